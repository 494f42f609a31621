/*
 * Stand-in for the Baidu passport SDK's (com.baidu.sapi2) login request: account, password,
 * captcha text and how the account is to be read.
 */
package com.baidu.sapi2.dto;

public class LoginDTO {
    public String account;
    public String password;
    public String captcha;
    public LoginType loginType;

    /**
     * MERGE lets the passport decide between phone number and user name; PHONE and USERNAME fix it.
     */
    public enum LoginType {
        MERGE, PHONE, USERNAME
    }
}
