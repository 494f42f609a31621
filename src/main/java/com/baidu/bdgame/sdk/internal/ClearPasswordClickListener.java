/*
 * Clear icon of BaiduLoginView's password field: empties the password.
 */
package com.baidu.bdgame.sdk.internal;

import android.view.View;

class ClearPasswordClickListener implements View.OnClickListener {

    final BaiduLoginView owner;

    ClearPasswordClickListener(BaiduLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.passwordInput.setText("");
    }
}
