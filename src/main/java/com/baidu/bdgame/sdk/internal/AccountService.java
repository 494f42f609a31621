/*
 * Saved-account and sign-in calls of the login forms. Every answer comes synchronously, on the
 * caller's thread. A sign-in makes a new Session, hands it to SessionManager.onSessionChanged,
 * records the account (newest) on the device, keeps the token in AuthCache and answers code 0
 * with the session; a refused sign-in answers FAILURE with the reason and no data.
 */
package com.baidu.bdgame.sdk.internal;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public class AccountService {
    public static final int SUCCESS = 0;
    public static final int FAILURE = -1;

    /**
     * Answers the newest saved account of any type, or null.
     */
    public static void loadAccount(Context ctx, ResultCallback cb) {
        cb.onResult(SUCCESS, null, SessionManager.getInstance().getLastAccount(ctx));
    }

    /**
     * Answers the saved accounts of the type, newest first.
     */
    public static void loadAccounts(Context ctx, int accountType, ResultCallback cb) {
        cb.onResult(SUCCESS, null, SessionManager.getInstance().listAccounts(ctx, accountType));
    }

    public static void removeAccount(Context ctx, UserInfo credential) {
        SessionManager.getInstance().removeAccount(ctx, credential);
    }

    /**
     * Signs a saved account in again: with its stored token, which the new session keeps, or else
     * with its stored password, which gets a fresh token. A credential with neither is refused.
     */
    public static void login(Context ctx, String username, UserInfo credential, ResultCallback cb) {
        if (credential == null
                || (TextUtils.isEmpty(credential.getToken()) && TextUtils.isEmpty(credential.getPassword()))) {
            cb.onResult(FAILURE, ctx.getString(ResourceUtils.getString(ctx, "bdp_error_no_credential")), null);
            return;
        }
        String token = TextUtils.isEmpty(credential.getToken()) ? newToken() : credential.getToken();
        signIn(ctx, username, credential.getAccountType(), token, credential.getPassword(),
                credential.getSecret(), cb);
    }

    /**
     * Signs a Baidu account in from the passport's session: the bduss becomes the account's secret
     * and the session's share key.
     */
    public static void loginWithBduss(Context ctx, String username, String bduss, ResultCallback cb) {
        if (TextUtils.isEmpty(bduss)) {
            cb.onResult(FAILURE, ctx.getString(ResourceUtils.getString(ctx, "bdp_error_no_bduss")), null);
            return;
        }
        signIn(ctx, username, Session.AccountType.BAIDU.getValue(), newToken(), null, bduss, cb);
    }

    /**
     * The steps every sign-in shares once its credential is accepted, ending with the success
     * answer; the user id is the hex digest of the name.
     */
    static void signIn(Context ctx, String username, int accountType, String token,
            String password, String secret, ResultCallback cb) {
        Session.AccountType type = Session.AccountType.forValue(accountType);
        Session session = new Session(Digests.hexDigest(username.getBytes()), username, token, type,
                false, type == Session.AccountType.BAIDU ? secret : null);
        SessionManager.getInstance().onSessionChanged(ctx, session);
        SessionManager.getInstance().recordAccount(ctx,
                new UserInfo(username, accountType, token, password, secret), System.currentTimeMillis());
        AuthCache.put(ctx, token);
        cb.onResult(SUCCESS, ctx.getString(ResourceUtils.getString(ctx, "bdp_passport_login")), session);
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
