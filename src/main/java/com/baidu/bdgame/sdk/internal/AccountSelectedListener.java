/*
 * Applies a saved account picked from the history dropdown to BaiduLoginView, using the same
 * token-and-secret placeholder rule as AccountListCallback.
 */
package com.baidu.bdgame.sdk.internal;

import android.text.TextUtils;
import android.view.View;

class AccountSelectedListener implements OnAccountSelectListener {
    final AccountListCallback parent;

    AccountSelectedListener(AccountListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAccountSelected(AccountInfo accountInfo) {
        parent.owner.selectedAccount = accountInfo;
        parent.owner.accountInput.setText(accountInfo.getUsername());
        if (parent.owner.selectedAccount.getCredential() != null
                && !TextUtils.isEmpty(parent.owner.selectedAccount.getCredential()
                .getToken()) && !TextUtils.isEmpty(parent.owner.selectedAccount
                .getSecret())) {
            String md5 = Digests.hexDigest(accountInfo.getUsername().getBytes());
            parent.owner.passwordInput.setText(md5.substring(0, 12));
            parent.owner.passwordInput.setTag(md5);
        } else {
            // Without a usable token and secret the password is cleared, so the user must type it.
            parent.owner.passwordInput.setText("");
        }
        // Collapses the dropdown, resets the arrow to its unfold icon and hides the verify-code
        // row, which also recomputes the login button state.
        parent.owner.historyLayout.setVisibility(View.GONE);
        parent.owner.accountArrow.setImageResource(ResourceUtils.getDrawableId(parent.owner.viewController.getContext(),
                "bdp_account_icon_unfold_selector"));
        parent.owner.setVerifyCodeVisible(false);
    }
}
