/*
 * Keeps DkLoginView's login button, clear icon, arrow and history in step with the account text.
 * Unlike AccountLoginPanel's watcher it leaves selectedAccount and the password alone: the list
 * callbacks set the text before the password, and DkLoginClickListener compares the name instead.
 */
package com.baidu.bdgame.sdk.internal;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class DkAccountTextWatcher implements TextWatcher {

    final DkLoginView owner;

    DkAccountTextWatcher(DkLoginView owner) {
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
        // Icons change only while the field has focus: empty text shows the arrow and history,
        // other text shows the clear icon and hides history.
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
            owner.notifyHost();
        }
    }
}
