/*
 * Watches the account field of BaiduLoginView: refreshes the login button on every change and,
 * while the field is focused, shows the arrow and history for empty text or the clear icon
 * otherwise. It leaves selectedAccount alone; submitLogin compares the typed name instead.
 */
package com.baidu.bdgame.sdk.internal;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class AccountTextWatcher implements TextWatcher {

    final BaiduLoginView owner;

    AccountTextWatcher(BaiduLoginView owner) {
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
        // Icons change only while the field has focus, so text set from code while unfocused
        // leaves them alone.
        boolean isAccountEmpty = TextUtils.isEmpty(s);
        if (owner.accountInput.isFocused()) {
            owner.accountArrow.setVisibility(View.GONE);
            if (isAccountEmpty) {
                owner.accountArrow.setVisibility(View.VISIBLE);
                owner.clearAccountButton.setVisibility(View.GONE);
                owner.historyLayout.setVisibility(View.VISIBLE);
            } else {
                owner.historyLayout.setVisibility(View.GONE);
                owner.clearAccountButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
