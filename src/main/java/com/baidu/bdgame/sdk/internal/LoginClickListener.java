/*
 * Login button of BaiduLoginView: a saved credential or the typed input, as submitLogin decides.
 */
package com.baidu.bdgame.sdk.internal;

import android.view.View;

class LoginClickListener implements View.OnClickListener {

    final BaiduLoginView owner;

    LoginClickListener(BaiduLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.submitLogin();
    }
}
