/*
 * 91 login button of BaiduLoginView: tells the LoginListener set through setListener, if any.
 */
package com.baidu.bdgame.sdk.internal;

import android.view.View;

class OtherLogin91ClickListener implements View.OnClickListener {

    final BaiduLoginView owner;

    OtherLogin91ClickListener(BaiduLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onOtherLogin91();
        }
    }
}
