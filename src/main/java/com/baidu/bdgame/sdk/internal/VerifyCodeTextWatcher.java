/*
 * Watches the verify-code field of BaiduLoginView: refreshes the login button on every change and,
 * while the field is focused, shows the clear icon only for non-empty text.
 */
package com.baidu.bdgame.sdk.internal;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class VerifyCodeTextWatcher implements TextWatcher {

    final BaiduLoginView owner;

    VerifyCodeTextWatcher(BaiduLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        owner.updateLoginButtonState();
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (owner.verifyCodeInput.isFocused()) {
            if (TextUtils.isEmpty(s)) {
                owner.clearVerifyCodeButton.setVisibility(View.GONE);
            } else {
                owner.clearVerifyCodeButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
