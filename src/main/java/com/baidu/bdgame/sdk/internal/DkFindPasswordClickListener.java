/*
 * Tapping DkLoginView's find-password text only moves focus to the focus holder (there is no
 * password recovery here).
 */
package com.baidu.bdgame.sdk.internal;

import android.view.View;

class DkFindPasswordClickListener implements View.OnClickListener {

    final DkLoginView owner;

    DkFindPasswordClickListener(DkLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.focusHolder.requestFocus();
    }
}
