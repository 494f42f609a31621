/*
 * Logs DkLoginView in. While the password field still holds the placeholder of the selected saved
 * account (its tag is the digest of the typed name, and that name is the account's), the stored
 * credential signs in through AccountService; otherwise the typed account and password go to
 * LoginService as a Dk (type 1) login. Success sets the activity's result the way
 * BaiduLoginView.finishLogin does; failure hides the loading and shows why.
 */
package com.baidu.bdgame.sdk.internal;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

class DkLoginClickListener implements View.OnClickListener {

    final DkLoginView owner;

    DkLoginClickListener(DkLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        final Context context = owner.viewController.getContext();
        String username = AccountTools.normalize(owner.accountInput.getEditableText().toString());
        String md5 = Digests.hexDigest(username.getBytes());
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onResult(int resultCode, String resultDesc, Object extraData) {
                owner.viewController.loadStatusHide();
                if (resultCode == 0) {
                    owner.viewController.setFinishActivityCallbackResult(0,
                            context.getString(ResourceUtils.getString(context, "bdp_passport_login")),
                            null);
                } else {
                    Toast.makeText(context, resultDesc, Toast.LENGTH_SHORT).show();
                }
            }
        };
        owner.viewController.loadStatusShow(ResourceUtils.getString(context,
                "bdp_dialog_loading_login"));
        if (owner.selectedAccount != null
                && username.equals(owner.selectedAccount.getUsername())
                && md5.equals(owner.passwordInput.getTag())) {
            AccountService.login(context, username, owner.selectedAccount.getCredential(),
                    callback);
        } else {
            LoginService.login(context, 1, username,
                    owner.passwordInput.getEditableText().toString(), callback);
        }
    }
}
