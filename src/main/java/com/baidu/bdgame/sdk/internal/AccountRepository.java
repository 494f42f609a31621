/*
 * The accounts saved on the device. They live as one JSON array under the key "accounts" of the
 * SDK's preferences file (SdkPreferences.FILE); each entry is an object with username, type (0
 * Baidu, 1 Dk, 2 91), token, password, secret (any of those three may be missing), time (when it
 * was recorded, in milliseconds) and an optional extra. An account is identified by its username
 * and type, so recording it again replaces its entry. Lists are newest first; equal times list the
 * later recorded entry first.
 */
package com.baidu.bdgame.sdk.internal;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class AccountRepository {
    static final String KEY_ACCOUNTS = "accounts";
    private static final int ANY_TYPE = -1;

    /**
     * The account type getDefaultAccount picks from.
     */
    private int loginMode = LoginService.defaultLoginMode;

    void init(Context ctx, int loginMode) {
        this.loginMode = loginMode;
    }

    AccountInfo query(Context ctx, UserInfo user) {
        JSONArray accounts = load(ctx);
        int index = indexOf(accounts, user.getUsername(), user.getAccountType());
        return index < 0 ? null : toAccount(accounts.optJSONObject(index));
    }

    List<AccountInfo> list(Context ctx, int accountType) {
        List<AccountInfo> result = new ArrayList<AccountInfo>();
        for (JSONObject entry : newestFirst(load(ctx), accountType)) {
            result.add(toAccount(entry));
        }
        return result;
    }

    /**
     * True when the store was written.
     */
    boolean record(Context ctx, UserInfo user, long time) {
        JSONArray accounts = load(ctx);
        int index = indexOf(accounts, user.getUsername(), user.getAccountType());
        String extra = null;
        if (index >= 0) {
            extra = accounts.optJSONObject(index).optString("extra", null);
            accounts.remove(index);
        }
        accounts.put(toJson(user, time, extra));
        return store(ctx, accounts);
    }

    void remove(Context ctx, UserInfo user) {
        JSONArray accounts = load(ctx);
        int index = indexOf(accounts, user.getUsername(), user.getAccountType());
        if (index >= 0) {
            accounts.remove(index);
            store(ctx, accounts);
        }
    }

    /**
     * Removes the account only while its entry still carries that record time.
     */
    void removeWithTime(Context ctx, UserInfo user, long time) {
        JSONArray accounts = load(ctx);
        int index = indexOf(accounts, user.getUsername(), user.getAccountType());
        if (index >= 0 && accounts.optJSONObject(index).optLong("time") == time) {
            accounts.remove(index);
            store(ctx, accounts);
        }
    }

    /**
     * Removes every account of the type; true when the store was written.
     */
    boolean clear(Context ctx, int accountType) {
        JSONArray accounts = load(ctx);
        JSONArray kept = new JSONArray();
        for (int i = 0; i < accounts.length(); i++) {
            if (accounts.optJSONObject(i).optInt("type") != accountType) {
                kept.put(accounts.optJSONObject(i));
            }
        }
        return store(ctx, kept);
    }

    /**
     * Sets the extra of the newest account of the type; nothing happens when there is none.
     */
    void updateExtra(Context ctx, int accountType, String extra) {
        JSONArray accounts = load(ctx);
        List<JSONObject> entries = newestFirst(accounts, accountType);
        if (entries.size() > 0) {
            try {
                entries.get(0).put("extra", extra);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            store(ctx, accounts);
        }
    }

    /**
     * Records the session's account now, keeping the password and secret already stored for it;
     * a Baidu session's share key (its bduss) becomes the secret. True when the store was written.
     */
    boolean save(Context ctx, Session session, StorageOptions options) {
        int type = session.getAccountType().getValue();
        AccountInfo old = query(ctx, new UserInfo(session.getUserName(), type, null, null, null));
        String password = old == null ? null : old.getCredential().getPassword();
        String secret = session.getShareKey() != null ? session.getShareKey()
                : old == null ? null : old.getSecret();
        String token = options.keepToken ? session.getToken() : null;
        return record(ctx, new UserInfo(session.getUserName(), type, token, password, secret),
                System.currentTimeMillis());
    }

    AccountInfo getLastAccount(Context ctx) {
        List<JSONObject> entries = newestFirst(load(ctx), ANY_TYPE);
        return entries.size() > 0 ? toAccount(entries.get(0)) : null;
    }

    /**
     * The newest account of the login mode's type, or null.
     */
    AccountInfo getDefaultAccount(Context ctx) {
        List<JSONObject> entries = newestFirst(load(ctx), loginMode);
        return entries.size() > 0 ? toAccount(entries.get(0)) : null;
    }

    private static JSONArray load(Context ctx) {
        try {
            return new JSONArray(SdkPreferences.get(ctx).getString(KEY_ACCOUNTS, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private static boolean store(Context ctx, JSONArray accounts) {
        return SdkPreferences.get(ctx).edit().putString(KEY_ACCOUNTS, accounts.toString()).commit();
    }

    private static int indexOf(JSONArray accounts, String username, int accountType) {
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject entry = accounts.optJSONObject(i);
            if (entry.optString("username").equals(username) && entry.optInt("type") == accountType) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Entries of the type (every entry for ANY_TYPE), newest first. The entries are the array's
     * own objects, so changing one changes the array.
     */
    private static List<JSONObject> newestFirst(JSONArray accounts, int accountType) {
        List<JSONObject> entries = new ArrayList<JSONObject>();
        for (int i = accounts.length() - 1; i >= 0; i--) {
            JSONObject entry = accounts.optJSONObject(i);
            if (accountType == ANY_TYPE || entry.optInt("type") == accountType) {
                entries.add(entry);
            }
        }
        // A stable sort, so among equal times the later recorded entry stays first.
        Collections.sort(entries, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(b.optLong("time"), a.optLong("time"));
            }
        });
        return entries;
    }

    private static AccountInfo toAccount(JSONObject entry) {
        return new AccountInfo(new UserInfo(entry.optString("username"), entry.optInt("type"),
                entry.optString("token", null), entry.optString("password", null),
                entry.optString("secret", null)));
    }

    private static JSONObject toJson(UserInfo user, long time, String extra) {
        JSONObject entry = new JSONObject();
        try {
            entry.put("username", user.getUsername());
            entry.put("type", user.getAccountType());
            entry.put("token", user.getToken());
            entry.put("password", user.getPassword());
            entry.put("secret", user.getSecret());
            entry.put("time", time);
            entry.put("extra", extra);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return entry;
    }
}
