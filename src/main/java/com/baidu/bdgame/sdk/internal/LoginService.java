/*
 * Sign-in of the Dk and 91 forms, through the Baidu passport with the typed account and password
 * (as a user name). On the passport's success it signs in as AccountService does and saves the
 * password with the account; otherwise it answers the passport's code and message. The login
 * mode is the account type the SDK starts with: the one last switched to, else defaultLoginMode.
 */
package com.baidu.bdgame.sdk.internal;

import android.content.Context;

import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.SapiCallback;
import com.baidu.sapi2.dto.LoginDTO;

public class LoginService {
    public static int defaultLoginMode = Session.AccountType.BAIDU.getValue();

    public static int getLoginMode(Context ctx) {
        return SdkPreferences.getAccountType(ctx, defaultLoginMode);
    }

    public static void login(final Context ctx, final int accountType, final String account,
            final String password, final ResultCallback cb) {
        LoginDTO dto = new LoginDTO();
        dto.account = account;
        dto.password = password;
        dto.loginType = LoginDTO.LoginType.USERNAME;
        SapiAccountManager.getInstance().getAccountService().login(new SapiCallback() {
            @Override
            public void onResult(int code, String message, Object data) {
                if (code == SapiCallback.SUCCESS) {
                    AccountService.signIn(ctx, account, accountType, AccountService.newToken(),
                            password, null, cb);
                } else {
                    cb.onResult(code, message, null);
                }
            }
        }, dto);
    }
}
