/*
 * Focus on the verify-code field of BaiduLoginView: the clear icon shows only while focused with
 * text, and gaining focus collapses an open history and resets the arrow icon.
 */
package com.baidu.bdgame.sdk.internal;

import android.view.View;

class VerifyCodeFocusListener implements View.OnFocusChangeListener {

    final BaiduLoginView owner;

    VerifyCodeFocusListener(BaiduLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        owner.clearVerifyCodeButton.setVisibility(View.GONE);
        if (hasFocus && owner.verifyCodeInput.length() > 0) {
            owner.clearVerifyCodeButton.setVisibility(View.VISIBLE);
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
