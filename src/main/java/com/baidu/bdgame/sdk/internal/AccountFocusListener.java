/*
 * Focus on the account field of BaiduLoginView: hides both icons, then on focus shows the clear
 * icon for non-empty text, or the arrow (and the history once accounts have loaded) for empty text.
 */
package com.baidu.bdgame.sdk.internal;

import android.view.View;

class AccountFocusListener implements View.OnFocusChangeListener {

    final BaiduLoginView owner;

    AccountFocusListener(BaiduLoginView owner) {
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
        }
    }
}
