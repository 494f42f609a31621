/*
 * One-key register button of BaiduLoginView: starts a fast registration.
 */
package com.baidu.bdgame.sdk.internal;

import android.view.View;

class OneKeyRegisterClickListener implements View.OnClickListener {

    final BaiduLoginView owner;

    OneKeyRegisterClickListener(BaiduLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fastRegister();
    }
}
