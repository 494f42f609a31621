/*
 * Receives the passport's fast registration for BaiduLoginView: the new account name goes into
 * the account field and the form signs in with the passport session; a failure shows the message.
 */
package com.baidu.bdgame.sdk.internal;

import android.widget.Toast;

import com.baidu.sapi2.SapiCallback;

class FastRegisterCallback implements SapiCallback {

    final BaiduLoginView owner;

    FastRegisterCallback(BaiduLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int code, String message, Object data) {
        if (code == SapiCallback.SUCCESS) {
            owner.accountInput.setText((String) data);
            owner.loginWithSession();
        } else {
            Toast.makeText(owner.viewController.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
