/*
 * Clear icon of BaiduLoginView's verify-code field: empties the code.
 */
package com.baidu.bdgame.sdk.internal;

import android.view.View;

class ClearVerifyCodeClickListener implements View.OnClickListener {

    final BaiduLoginView owner;

    ClearVerifyCodeClickListener(BaiduLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.verifyCodeInput.setText("");
    }
}
