/*
 * Receives the passport's answer to BaiduLoginView's typed login: success signs in with the
 * passport session; a required captcha shows the verify-code row and fetches an image; an
 * ambiguous account asks for the login type; anything else shows the message.
 */
package com.baidu.bdgame.sdk.internal;

import android.widget.Toast;

import com.baidu.sapi2.SapiCallback;

class LoginResultCallback implements SapiCallback {

    final BaiduLoginView owner;

    LoginResultCallback(BaiduLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int code, String message, Object data) {
        if (code == SapiCallback.SUCCESS) {
            owner.loginWithSession();
        } else if (code == SapiCallback.CAPTCHA_REQUIRED) {
            owner.setVerifyCodeVisible(true);
            owner.setVerifyCodeLoading(true);
            owner.fetchCaptcha();
        } else if (code == SapiCallback.AMBIGUOUS_ACCOUNT) {
            owner.showLoginTypeDialog();
        } else {
            Toast.makeText(owner.viewController.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
