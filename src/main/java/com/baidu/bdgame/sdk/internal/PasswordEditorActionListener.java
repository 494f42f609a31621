/*
 * The keyboard's done key on BaiduLoginView's password field logs in as the login button does.
 */
package com.baidu.bdgame.sdk.internal;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class PasswordEditorActionListener implements TextView.OnEditorActionListener {

    final BaiduLoginView owner;

    PasswordEditorActionListener(BaiduLoginView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            owner.submitLogin();
            return true;
        }
        return false;
    }
}
