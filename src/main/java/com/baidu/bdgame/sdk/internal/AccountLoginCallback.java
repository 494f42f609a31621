/*
 * Receives an AccountService login result for BaiduLoginView (saved credential or passport
 * session): success finishes the login; a failure hides the loading status and shows the reason.
 */
package com.baidu.bdgame.sdk.internal;

import android.widget.Toast;

class AccountLoginCallback implements ResultCallback {

    final BaiduLoginView owner;

    AccountLoginCallback(BaiduLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int resultCode, String resultDesc, Object extraData) {
        if (resultCode == 0) {
            owner.finishLogin(true);
        } else {
            owner.viewController.loadStatusHide();
            Toast.makeText(owner.viewController.getContext(), resultDesc, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
