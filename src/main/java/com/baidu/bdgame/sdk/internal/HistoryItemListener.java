/*
 * Forwards a tap on a history row to the list's select listener with that row's account; with no
 * listener set, the tap does nothing.
 */
package com.baidu.bdgame.sdk.internal;

import android.view.View;

class HistoryItemListener implements View.OnClickListener {

    final AccountHistoryList owner;
    final AccountInfo account;

    HistoryItemListener(AccountHistoryList owner, AccountInfo account) {
        this.owner = owner;
        this.account = account;
    }

    @Override
    public void onClick(View v) {
        if (owner.selectListener != null) {
            owner.selectListener.onAccountSelected(account);
        }
    }
}
