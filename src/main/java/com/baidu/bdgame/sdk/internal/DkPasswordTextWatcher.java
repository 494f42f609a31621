/*
 * Keeps DkLoginView's login button and, while the field has focus, the password clear icon in
 * step with the password text.
 */
package com.baidu.bdgame.sdk.internal;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class DkPasswordTextWatcher implements TextWatcher {

    final DkLoginView owner;

    DkPasswordTextWatcher(DkLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // onTextChanged runs before afterTextChanged, so the login button is refreshed on every
        // edit, including text set from code while another field has focus.
        owner.updateLoginButtonState();
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean isPasswordEmpty = TextUtils.isEmpty(s);
        // A focused check keeps a programmatic change from showing the clear icon on an unfocused
        // field, and only edits made while focused call notifyHost.
        if (owner.passwordInput.isFocused()) {
            if (isPasswordEmpty) {
                owner.clearPasswordButton.setVisibility(View.GONE);
            } else {
                owner.clearPasswordButton.setVisibility(View.VISIBLE);
            }
            owner.notifyHost();
        }
    }
}
