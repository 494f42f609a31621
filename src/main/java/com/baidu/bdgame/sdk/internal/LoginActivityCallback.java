/*
 * Registered on the LoginActivity by BaiduLoginView's typed login: when the activity reports a
 * successful sign-in, the form signs in with the passport session.
 */
package com.baidu.bdgame.sdk.internal;

class LoginActivityCallback implements ResultCallback {

    final BaiduLoginView owner;

    LoginActivityCallback(BaiduLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int resultCode, String resultDesc, Object extraData) {
        if (resultCode == 0) {
            owner.loginWithSession();
        }
    }
}
