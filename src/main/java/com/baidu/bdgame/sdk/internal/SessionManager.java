/*
 * Holds the single in-process login session, forwards account-history storage calls to
 * AccountRepository, and tells the host app about session changes through broadcasts limited to
 * its own package. Callers get the shared instance and call init to load the login mode and drop
 * any session, then report each login through onSessionChanged. logout, signOut, clear and
 * resetSession each drop the session but with different side effects. Methods that read or replace
 * the session field are synchronized on the instance, while the repository pass-throughs are not.
 */
package com.baidu.bdgame.sdk.internal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class SessionManager {
    public static final String SHARE_KEY_EXTRA = "com.baidu.platformsdk.intent.share.key" ;
    public static final String SHARE_ACTION = "com.baidu.platformsdk.intent.share" ;
    /**
     * A null session means logged out: isLoggedIn, getToken, getUserName and dispatchEvent all
     * branch on this field.
     */
    private Session session ;
    private AccountRepository accountRepository ;
    /**
     * Held weakly so the manager does not keep the listener alive; once it is collected,
     * dispatchEvent quietly drops events.
     */
    private WeakReference<SessionEventListener> callbackRef ;
    /**
     * Starts from LoginService.defaultLoginMode and is replaced only when init reads
     * LoginService.getLoginMode.
     */
    private int loginMode = LoginService.defaultLoginMode ;

    /**
     * Package-private, so code outside the package reaches the manager only through getInstance.
     */
    SessionManager() {
        accountRepository = new AccountRepository() ;
    }

    public static SessionManager getInstance() {
        return InstanceHolder.INSTANCE ;
    }

    public int getLoginMode() {
        return loginMode ;
    }

    public static void setDebugMode(Context ctx, boolean isDebugMode) {
        SdkPreferences.putDebugMode(ctx, isDebugMode);
    }

    private static void handleShareKey(Context ctx, String shareKey) {
        Intent intent = new Intent();
        intent.setAction(SHARE_ACTION);
        intent.putExtra(SHARE_KEY_EXTRA, shareKey);
        intent.setPackage(ctx.getPackageName());
        ctx.sendBroadcast(intent);
    }

    private static void startShareFlow(Context ctx, String shareKey) {
        RequestParams shareInfo = RequestParams.create(ctx, shareKey) ;
        ApiRequest request = new ApiRequest(ctx, shareInfo, null) ;
        new RequestTask(ctx, request).execute();
    }

    /**
     * Broadcasts only when a session existed, so calling logout twice sends a single logout
     * broadcast.
     */
    private void clearLoginSession(Context ctx) {
        if (session != null) {
            session = null;
            broadcastLogout(ctx);
        }
    }

    /**
     * Uses the same action as broadcastLogin but result code -1003, so receivers tell the two
     * apart by result_code. setPackage keeps delivery inside the host app.
     */
    private static void broadcastLogout(Context ctx) {
        Intent intent = new Intent();
        intent.setAction("com.baidu.platformsdk.intent.login");
        intent.putExtra("result_code", -1003);
        intent.putExtra("result_desc", ctx.getString(ResourceUtils.getString(ctx, "bdp_passport_logut")));
        intent.setPackage(ctx.getPackageName());
        ctx.sendBroadcast(intent);
    }

    private static void broadcastLogin(Context ctx) {
        Intent intent = new Intent();
        intent.setAction("com.baidu.platformsdk.intent.login");
        intent.putExtra("result_code", 0);
        intent.putExtra("result_desc", ctx.getString(ResourceUtils.getString(ctx, "bdp_passport_login")));
        intent.setPackage(ctx.getPackageName());
        ctx.sendBroadcast(intent);
    }

    private static void broadcastGuestUpgrade(Context ctx) {
        Intent intent = new Intent();
        intent.setAction("com.baidu.platformsdk.intent.guest2fullmember");
        intent.setPackage(ctx.getPackageName());
        ctx.sendBroadcast(intent);
    }

    private static void broadcastConvertAccount(Context ctx) {
        Intent intent = new Intent();
        intent.setAction("com.baidu.platformsdk.intent.convert2baiduaccount");
        intent.setPackage(ctx.getPackageName());
        ctx.sendBroadcast(intent);
    }

    public AccountInfo queryAccount(Context ctx, UserInfo user) {
        return accountRepository.query(ctx, user);
    }

    public List listAccounts(Context ctx, int accountType) {
        return accountRepository.list(ctx, accountType);
    }

    /**
     * The order is required: loginMode must be loaded before the repository is initialised with
     * it. resetSession then discards any earlier session without sending a broadcast.
     */
    public void init(Context ctx) {
        loginMode = LoginService.getLoginMode(ctx);
        accountRepository.init(ctx, loginMode);
        resetSession(ctx);
    }

    public void updateAccountExtra(Context ctx, int accountType, String extra) {
        accountRepository.updateExtra(ctx, accountType, extra);
    }

    public void recordAccount(Context ctx, UserInfo user, long recordTime) {
        accountRepository.record(ctx, user, recordTime);
    }

    /**
     * Picks exactly one broadcast, and only when the previous session belongs to the same user id.
     * Guest upgrade applies when the old session is a guest, matches the new one, and the new one
     * is a full member. Otherwise a change of account type value from non-zero to 0 counts as a
     * conversion; for example 2 then 0 gives the convert broadcast. A first login or a different
     * user always gets the login broadcast. newSession must not be null, because it is
     * dereferenced after assignment.
     */
    public synchronized void onSessionChanged(Context ctx, Session newSession) {
        boolean guestUpgrade = false;
        boolean guestConvert = false;
        if (session != null && session.getUserId().equals(newSession.getUserId())) {
            if (session.isGuest() && session.matches(newSession) && newSession.isFullMember()) {
                guestUpgrade = true;
            } else {
                if (session.getAccountType().getValue() != 0 && newSession.getAccountType().getValue() == 0) {
                    guestUpgrade = false;
                    guestConvert = true;
                }
            }
        }

        // Replaced before broadcasting, so getSession returns the new session to anyone acting on
        // the broadcast once the lock is released.
        session = newSession;
        if (guestUpgrade) {
            broadcastGuestUpgrade(ctx);
        } else if (guestConvert) {
            broadcastConvertAccount(ctx);
        } else {
            broadcastLogin(ctx);
        }

        // Share-key handling runs only for account type 0, full members, and a non-empty share
        // key.
        if (session.getAccountType().getValue() == 0 &&
                session.isFullMember() &&
                !TextUtils.isEmpty(session.getShareKey())) {
            handleShareKey(ctx, session.getShareKey());
        }
    }

    /**
     * Events are dropped when no one is logged in, no listener is set, or the listener has been
     * collected.
     */
    public synchronized void dispatchEvent(Context ctx, String event) {
        if (session != null && callbackRef != null) {
            SessionEventListener cb = callbackRef.get();
            if (cb != null) {
                cb.onEvent(ctx, event) ;
            }
        }
    }

    public synchronized void setCallback(SessionEventListener cb) {
        if (cb == null) {
            callbackRef = null;
        } else {
            callbackRef = new WeakReference<>(cb);
        }
    }

    public synchronized void setToken(String token) {
        if (session != null) {
            session.setToken(token);
        }
    }

    public synchronized void logout(Context ctx) {
        clearLoginSession(ctx);
    }

    public void removeAccount(Context ctx, UserInfo user) {
        accountRepository.remove(ctx, user);
    }

    public void removeAccountWithTime(Context ctx, UserInfo user, long recordTime) {
        accountRepository.removeWithTime(ctx, user, recordTime);
    }

    /**
     * Saves newSession through the repository and records its account type value in
     * SdkPreferences; the in-memory session field is left unchanged.
     */
    public void switchSession(Context ctx, Session newSession) {
        setDebugMode(ctx, persistSession(ctx, newSession));
        SdkPreferences.putAccountType(ctx, newSession.getAccountType().getValue());
    }

    public boolean clearAccounts(Context ctx, int accountType) {
        return accountRepository.clear(ctx, accountType);
    }

    /**
     * Unlike logout, sends no broadcast. It also empties AuthCache and detaches the
     * LoginStateManager listener.
     */
    public synchronized void clear(Context ctx) {
        AuthCache.clear(ctx);
        LoginStateManager.getInstance().setListener(null);
        if (session != null) {
            session = null;
        }
    }

    public synchronized boolean isLoggedIn() {
        return session != null;
    }

    public boolean persistSession(Context ctx, Session newSession) {
        return accountRepository.save(ctx, newSession, StorageOptions.getDefault()) ;
    }

    public synchronized Session getSession() {
        return session;
    }

    /**
     * Debug mode is set to false whether or not anyone is logged in. The request built from the
     * current token must start before clearLoginSession, because that call nulls the session.
     * Returns true only if a session existed.
     */
    public synchronized boolean signOut(Context ctx) {
        boolean result = false;
        setDebugMode(ctx, false);
        if (session != null) {
            startShareFlow(ctx, session.getToken());
            clearLoginSession(ctx);
            result = true;
        }
        return result;
    }

    public synchronized String getToken() {
        return session == null ? null : session.getToken();
    }

    /**
     * Silent drop: no broadcast is sent. The result tells whether a session was present.
     */
    public synchronized boolean resetSession(Context ctx) {
        boolean result = false;
        if (session != null) {
            session = null;
            result = true;
        }
        return result;
    }

    public AccountInfo getLastAccount(Context ctx) {
        return accountRepository.getLastAccount(ctx);
    }

    public synchronized String getUserName() {
        return session == null ? null : session.getUserName();
    }

    public AccountInfo getDefaultAccount(Context ctx) {
        return accountRepository.getDefaultAccount(ctx);
    }

    // lazily created single instance
    private static class InstanceHolder {
        /**
         * The JVM initialises the holder class on the first getInstance call, which creates the
         * instance exactly once without explicit locking.
         */
        static final SessionManager INSTANCE = new SessionManager();
    }
}
