/*
 * Clear icon of the account field in BaiduLoginView: empties account and password (the watchers
 * refresh the login button) and swaps the clear icon for the arrow.
 */
package com.baidu.bdgame.sdk.internal;

import android.view.View;

class ClearAccountClickListener implements View.OnClickListener {

    final BaiduLoginView owner;

    ClearAccountClickListener(BaiduLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.accountInput.setText("");
        owner.passwordInput.setText("");
        owner.accountArrow.setVisibility(View.VISIBLE);
        owner.clearAccountButton.setVisibility(View.GONE);
    }
}
