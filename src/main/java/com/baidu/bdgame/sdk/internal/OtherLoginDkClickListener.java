/*
 * Dk login button of BaiduLoginView: tells the LoginListener set through setListener, if any.
 */
package com.baidu.bdgame.sdk.internal;

import android.view.View;

class OtherLoginDkClickListener implements View.OnClickListener {

    final BaiduLoginView owner;

    OtherLoginDkClickListener(BaiduLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onOtherLoginDk();
        }
    }
}
