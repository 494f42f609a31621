/*
 * Register entry (the create-account text in register mode) of BaiduLoginView: tells the LoginListener set through setListener, if any.
 */
package com.baidu.bdgame.sdk.internal;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {

    final BaiduLoginView owner;

    RegisterClickListener(BaiduLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onRegister();
        }
    }
}
