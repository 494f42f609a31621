/*
 * Clears DkLoginView's password field.
 */
package com.baidu.bdgame.sdk.internal;

import android.view.View;

/**
 * Empties only the owning view's password text, leaving the account text, icons and history as
 * they are.
 */
class DkClearPasswordClickListener implements View.OnClickListener {

    final DkLoginView owner;

    DkClearPasswordClickListener(DkLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.passwordInput.setText("");
    }
}
