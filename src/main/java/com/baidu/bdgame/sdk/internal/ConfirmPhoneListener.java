/*
 * Button of BaiduLoginView's login-type dialog saying the entry is a phone number: logs in with the
 * typed input as that type.
 */
package com.baidu.bdgame.sdk.internal;

import android.content.DialogInterface;

import com.baidu.sapi2.dto.LoginDTO;

class ConfirmPhoneListener implements DialogInterface.OnClickListener {

    final BaiduLoginView owner;
    final DialogBuilder dialogBuilder;

    ConfirmPhoneListener(BaiduLoginView owner, DialogBuilder dialogBuilder) {
        this.owner = owner;
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.loginWithInput(LoginDTO.LoginType.PHONE);
    }
}
