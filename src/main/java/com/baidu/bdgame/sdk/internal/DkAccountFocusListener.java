/*
 * On focus, DkLoginView's account field shows the clear icon when it holds text, else the arrow
 * (and the history, once accounts have loaded); losing focus hides both icons.
 */
package com.baidu.bdgame.sdk.internal;

import android.view.View;

class DkAccountFocusListener implements View.OnFocusChangeListener {

    final DkLoginView owner;

    DkAccountFocusListener(DkLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        owner.clearAccountButton.setVisibility(View.GONE);
        owner.accountArrow.setVisibility(View.GONE);
        if (hasFocus) {
            if (owner.accountInput.length() > 0) {
                owner.clearAccountButton.setVisibility(View.VISIBLE);
            } else {
                owner.accountArrow.setVisibility(View.VISIBLE);
                if (owner.accountHistory != null) {
                    owner.historyLayout.setVisibility(View.VISIBLE);
                }
            }
            owner.notifyHost();
        }
    }
}
