/*
 * Cleans up account names typed into the login forms.
 */
package com.baidu.bdgame.sdk.internal;

class AccountTools {
    static String normalize(String account) {
        return account.trim();
    }
}
