/*
 * Handles the saved-account list for BaiduLoginView: it prefills the form from the first account,
 * then builds the history dropdown with select and remove listeners that write back into the
 * view's fields.
 */
package com.baidu.bdgame.sdk.internal;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

class AccountListCallback implements ResultCallback {

    final BaiduLoginView owner;

    AccountListCallback(BaiduLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int resultCode, String resultDesc, Object extraData) {
        List<AccountInfo> accountInfos = (List<AccountInfo>) extraData;
        handleAccountList(resultCode, resultDesc, accountInfos);
    }

    public void handleAccountList(int resultCode, String resultDesc, List<AccountInfo> accountInfos) {
        // A non-zero code, a null list or an empty list does nothing, so accountHistory stays null
        // and the arrow keeps the visibility the layout gave it.
        if (resultCode == 0 && accountInfos != null && accountInfos.size() > 0) {
            // Prefills only when both fields are empty, so text the user already typed is kept;
            // the dropdown is built either way.
            if (TextUtils.isEmpty(owner.accountInput.getText())
                    && TextUtils.isEmpty(owner.passwordInput.getText())) {
                owner.selectedAccount = accountInfos.get(0);
                owner.accountInput.setText(owner.selectedAccount.getUsername());
                // A placeholder is used only when the account has a credential with a token and
                // also a secret. The field shows the first 12 characters of the username's hex
                // digest and keeps the full digest as its tag, which submitLogin checks later. The
                // digest must be at least 12 characters long or substring throws.
                if (owner.selectedAccount.getCredential() != null
                        && !TextUtils.isEmpty(owner.selectedAccount.getCredential()
                        .getToken()) && !TextUtils.isEmpty(owner.selectedAccount.getSecret())) {

                    String md5 = Digests
                            .hexDigest(owner.selectedAccount.getUsername().getBytes());
                    owner.passwordInput.setText(md5.substring(0, 12));
                    owner.passwordInput.setTag(md5);
                } else {
                    owner.passwordInput.setText("");
                }
            }
            owner.accountHistory = new AccountHistoryList(owner.viewController.getContext(),
                    accountInfos);
            owner.accountHistory.show(owner.historyLayout,
                    new AccountListEmptyListener(this));
            owner.accountHistory.setOnSelectListener(new AccountSelectedListener(this));
            owner.accountHistory.setOnRemoveListener(new AccountRemovedListener(this));
            owner.accountArrow.setVisibility(View.VISIBLE);
        }
    }
}
