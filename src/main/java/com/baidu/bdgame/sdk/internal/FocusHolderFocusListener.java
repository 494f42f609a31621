/*
 * When BaiduLoginView's hidden focus holder takes focus, the history collapses and the arrow
 * returns to its unfold icon.
 */
package com.baidu.bdgame.sdk.internal;

import android.view.View;

class FocusHolderFocusListener implements View.OnFocusChangeListener {

    final BaiduLoginView owner;

    FocusHolderFocusListener(BaiduLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            owner.accountArrow.setImageResource(ResourceUtils.getDrawableId(
                    owner.viewController.getContext(), "bdp_account_icon_unfold_selector"));
            owner.historyLayout.setVisibility(View.GONE);
        }
    }
}
