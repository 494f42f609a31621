/*
 * On focus, DkLoginView's password field shows its clear icon when it holds text and collapses
 * any open history; losing focus hides the clear icon.
 */
package com.baidu.bdgame.sdk.internal;

import android.view.View;

class DkPasswordFocusListener implements View.OnFocusChangeListener {

    final DkLoginView owner;

    DkPasswordFocusListener(DkLoginView owner) {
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
            owner.notifyHost();
        }
    }
}
