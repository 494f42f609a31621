/*
 * With a loaded history, DkLoginView's arrow toggles the history and swaps the fold and unfold
 * icons; without one it only moves focus to the account field.
 */
package com.baidu.bdgame.sdk.internal;

import android.view.View;

class DkAccountArrowClickListener implements View.OnClickListener {

    final DkLoginView owner;

    DkAccountArrowClickListener(DkLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.accountHistory != null) {
            if (!owner.historyLayout.isShown()) {
                owner.historyLayout.setVisibility(View.VISIBLE);
                owner.accountArrow.setImageResource(ResourceUtils.getDrawableId(
                        owner.viewController.getContext(), "bdp_account_icon_fold_selector"));
            } else {
                owner.accountArrow.setImageResource(ResourceUtils.getDrawableId(
                        owner.viewController.getContext(), "bdp_account_icon_unfold_selector"));
                owner.historyLayout.setVisibility(View.GONE);
            }
        } else {
            owner.accountInput.requestFocus();
        }
    }
}
