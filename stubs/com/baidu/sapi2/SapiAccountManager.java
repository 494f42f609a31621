/*
 * Stand-in for the Baidu passport SDK's (com.baidu.sapi2) account manager: the process's one
 * passport, its account service, and the session values of the last sign-in ("bduss").
 */
package com.baidu.sapi2;

import java.util.HashMap;
import java.util.Map;

public class SapiAccountManager {
    private static final SapiAccountManager INSTANCE = new SapiAccountManager();

    private final Map<String, String> session = new HashMap<String, String>();
    private final SapiAccountService accountService = new SapiAccountService(this);

    public static SapiAccountManager getInstance() {
        return INSTANCE;
    }

    /**
     * The value of the last sign-in under the key, or null before any sign-in.
     */
    public synchronized String getSession(String key) {
        return session.get(key);
    }

    synchronized void putSession(String key, String value) {
        session.put(key, value);
    }

    public SapiAccountService getAccountService() {
        return accountService;
    }
}
