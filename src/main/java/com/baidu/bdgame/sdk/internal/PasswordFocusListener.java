/*
 * Focus on the password field of BaiduLoginView: the clear icon shows only while focused with
 * text, and gaining focus collapses an open history and resets the arrow icon.
 */
package com.baidu.bdgame.sdk.internal;

import android.view.View;

class PasswordFocusListener implements View.OnFocusChangeListener {

    final BaiduLoginView owner;

    PasswordFocusListener(BaiduLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        owner.clearPasswordButton.setVisibility(View.GONE);
        if (hasFocus && owner.passwordInput.length() > 0) {
            owner.clearPasswordButton.setVisibility(View.VISIBLE);
        }
        if (hasFocus) {
            if (owner.accountHistory != null
                    && owner.historyLayout.getVisibility() != View.GONE) {
                owner.historyLayout.setVisibility(View.GONE);
                owner.accountArrow.setImageResource(ResourceUtils.getDrawableId(
                        owner.viewController.getContext(), "bdp_account_icon_unfold_selector"));
            }
        }
    }
}
