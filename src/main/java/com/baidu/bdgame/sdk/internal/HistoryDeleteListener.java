/*
 * Deletes one saved account when its row's delete icon is tapped. It removes the account from the
 * shared list, redraws the rows, removes it from storage by credential through AccountService,
 * then notifies the remove listener if one is set.
 */
package com.baidu.bdgame.sdk.internal;

import android.view.View;

class HistoryDeleteListener implements View.OnClickListener {

    final AccountHistoryList owner;
    final AccountInfo account;

    HistoryDeleteListener(AccountHistoryList owner, AccountInfo account) {
        this.owner = owner;
        this.account = account;
    }

    @Override
    public void onClick(View v) {
        owner.accounts.remove(account);
        owner.renderItems();
        AccountService.removeAccount(owner.context, account.getCredential());
        if (owner.removeListener != null) {
            owner.removeListener.onAccountRemoved(account);
        }
    }
}
