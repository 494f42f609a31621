/*
 * Clears DkLoginView's account and password (the text watchers refresh the login button) and
 * swaps the clear icon for the arrow.
 */
package com.baidu.bdgame.sdk.internal;

import android.view.View;

class DkClearAccountClickListener implements View.OnClickListener {

    final DkLoginView owner;

    DkClearAccountClickListener(DkLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.accountInput.setText("");
        owner.passwordInput.setText("");
        owner.accountArrow.setVisibility(View.VISIBLE);
        owner.clearAccountButton.setVisibility(View.GONE);
    }
}
