/*
 * The saved credential of one user: name and account type (0 Baidu, 1 Dk, 2 91) find the user in
 * the account store; token, password and secret (the Baidu passport's bduss) sign the user in
 * again. Any of the last three may be null.
 */
package com.baidu.bdgame.sdk.internal;

public class UserInfo {
    private final String username;
    private final int accountType;
    private final String token;
    private final String password;
    private final String secret;

    public UserInfo(String username, int accountType, String token, String password, String secret) {
        this.username = username;
        this.accountType = accountType;
        this.token = token;
        this.password = password;
        this.secret = secret;
    }

    public String getUsername() {
        return username;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getToken() {
        return token;
    }

    public String getPassword() {
        return password;
    }

    public String getSecret() {
        return secret;
    }
}
