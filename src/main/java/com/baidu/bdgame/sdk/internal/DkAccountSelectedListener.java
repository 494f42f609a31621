/*
 * Applies a saved account picked from DkLoginView's history dropdown with the same token-only
 * placeholder rule as DkAccountListCallback, then collapses the dropdown and resets the arrow
 * icon.
 */
package com.baidu.bdgame.sdk.internal;

import android.text.TextUtils;
import android.view.View;

class DkAccountSelectedListener implements OnAccountSelectListener {
    final DkAccountListCallback parent;

    DkAccountSelectedListener(DkAccountListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAccountSelected(AccountInfo accountInfo) {
        parent.owner.selectedAccount = accountInfo;
        parent.owner.accountInput.setText(accountInfo.getUsername());
        if (parent.owner.selectedAccount.getCredential() != null
                && !TextUtils.isEmpty(parent.owner.selectedAccount.getCredential()
                .getToken())) {
            String md5 = Digests.hexDigest(accountInfo.getUsername().getBytes());
            parent.owner.passwordInput.setText(md5.substring(0, 12));
            parent.owner.passwordInput.setTag(md5);
        } else {
            // Without a token the password is cleared, so the user has to type it.
            parent.owner.passwordInput.setText("");
        }
        parent.owner.historyLayout.setVisibility(View.GONE);
        parent.owner.accountArrow.setImageResource(ResourceUtils.getDrawableId(parent.owner.viewController.getContext(),
                "bdp_account_icon_unfold_selector"));
    }
}
