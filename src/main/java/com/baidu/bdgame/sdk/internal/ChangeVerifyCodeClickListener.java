/*
 * Refresh icon of BaiduLoginView's verify-code row: shows the loading animation and asks for a
 * new captcha image.
 */
package com.baidu.bdgame.sdk.internal;

import android.view.View;

class ChangeVerifyCodeClickListener implements View.OnClickListener {

    final BaiduLoginView owner;

    ChangeVerifyCodeClickListener(BaiduLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.setVerifyCodeLoading(true);
        owner.fetchCaptcha();
    }
}
