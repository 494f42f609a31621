/*
 * Receives a captcha image for BaiduLoginView: the image goes into the verify-code view and the
 * loading animation stops.
 */
package com.baidu.bdgame.sdk.internal;

import android.graphics.Bitmap;

import com.baidu.sapi2.SapiCallback;

class CaptchaCallback implements SapiCallback {

    final BaiduLoginView owner;

    CaptchaCallback(BaiduLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int code, String message, Object data) {
        if (code == SapiCallback.SUCCESS) {
            owner.verifyCodeImage.setImageBitmap((Bitmap) data);
        }
        owner.setVerifyCodeLoading(false);
    }
}
