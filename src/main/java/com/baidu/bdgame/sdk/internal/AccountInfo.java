/*
 * One account saved on the device, as AccountRepository reads it back: its name, its stored
 * credential, the secret the Baidu form needs beside the token, and whether the name is a phone
 * number.
 */
package com.baidu.bdgame.sdk.internal;

public class AccountInfo {
    private final UserInfo credential;

    AccountInfo(UserInfo credential) {
        this.credential = credential;
    }

    public String getUsername() {
        return credential.getUsername();
    }

    public UserInfo getCredential() {
        return credential;
    }

    public String getSecret() {
        return credential.getSecret();
    }

    /**
     * A name of 11 digits is a mobile number, so the account is bound to that phone.
     */
    public boolean isPhoneBound() {
        return credential.getUsername() != null && credential.getUsername().matches("\\d{11}");
    }
}
