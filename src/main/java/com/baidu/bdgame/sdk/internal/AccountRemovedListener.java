/*
 * After a history entry is deleted, clears the account and password fields only if the deleted
 * username exactly equals the raw text in the account field; any other deletion leaves the form
 * untouched.
 */
package com.baidu.bdgame.sdk.internal;

class AccountRemovedListener implements OnAccountRemoveListener {
    final AccountListCallback parent;

    AccountRemovedListener(AccountListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAccountRemoved(AccountInfo accountInfo) {
        String currentAccount = parent.owner.accountInput.getText().toString();
        if (accountInfo.getUsername().equals(currentAccount)) {
            parent.owner.accountInput.setText("");
            parent.owner.passwordInput.setText("");
        }
    }
}
