/*
 * Find-password text of BaiduLoginView: only moves focus to the hidden focus holder.
 */
package com.baidu.bdgame.sdk.internal;

import android.view.View;

class FindPasswordClickListener implements View.OnClickListener {

    final BaiduLoginView owner;

    FindPasswordClickListener(BaiduLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.focusHolder.requestFocus();
    }
}
