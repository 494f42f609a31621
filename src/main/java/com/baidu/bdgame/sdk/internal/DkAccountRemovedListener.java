/*
 * When a history entry of DkLoginView is deleted, clears account and password only if the deleted
 * username exactly equals the account field's raw text.
 */
package com.baidu.bdgame.sdk.internal;

class DkAccountRemovedListener implements OnAccountRemoveListener {
    final DkAccountListCallback parent;

    DkAccountRemovedListener(DkAccountListCallback parent) {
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
