/*
 * Handles the saved-account list for DkLoginView: it prefills the form from the first account and
 * builds the history dropdown with the Dk select and remove listeners.
 */
package com.baidu.bdgame.sdk.internal;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

class DkAccountListCallback implements ResultCallback {
    final DkLoginView owner;

    DkAccountListCallback(DkLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int resultCode, String resultDesc, Object extraData) {
        List<AccountInfo> accountInfos = (List<AccountInfo>) extraData;
        handleAccountList(resultCode, resultDesc, accountInfos);
    }

    public void handleAccountList(int resultCode, String resultDesc, List<AccountInfo> accountInfos) {
        // A non-zero code, a null list or an empty list does nothing, leaving accountHistory null.
        if (resultCode == 0 && accountInfos != null && accountInfos.size() > 0) {
            // Prefills only when both fields are empty, so typed text is kept.
            if (TextUtils.isEmpty(owner.accountInput.getText())
                    && TextUtils.isEmpty(owner.passwordInput.getText())) {
                owner.selectedAccount = accountInfos.get(0);
                owner.accountInput.setText(owner.selectedAccount.getUsername());
                // Unlike AccountListCallback, only a non-empty credential token is required here,
                // not a secret. The placeholder is the first 12 characters of the username's hex
                // digest, and the full digest is stored as the field's tag.
                if (owner.selectedAccount.getCredential() != null
                        && !TextUtils.isEmpty(owner.selectedAccount.getCredential().getToken())) {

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
                    new DkAccountListEmptyListener(this));
            owner.accountHistory.setOnSelectListener(new DkAccountSelectedListener(this));
            owner.accountHistory.setOnRemoveListener(new DkAccountRemovedListener(this));
            owner.accountArrow.setVisibility(View.VISIBLE);
        }
    }
}
