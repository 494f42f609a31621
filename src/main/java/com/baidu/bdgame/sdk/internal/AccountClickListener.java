/*
 * Click handler that logs in with one fixed saved account by calling loginWithAccount on the login
 * view, which it reaches through the callback's owner.
 */
package com.baidu.bdgame.sdk.internal;

import android.view.View;

class AccountClickListener implements View.OnClickListener {

    final AccountInfoCallback callback;
    final AccountInfo account;

    AccountClickListener(AccountInfoCallback callback, AccountInfo account) {
        this.callback = callback;
        this.account = account;
    }

    @Override
    public void onClick(View v) {
        callback.owner.loginWithAccount(account);
    }
}
