/*
 * The signed-in user held by SessionManager: user id, name, token, account type, whether it is a
 * guest, and the share key (the bduss of a Baidu sign-in, else null).
 */
package com.baidu.bdgame.sdk.internal;

public class Session {

    /**
     * The kind of account; getValue is the number the forms and the account store use.
     */
    public enum AccountType {
        BAIDU(0), DK(1), NINETY_ONE(2);

        private final int value;

        AccountType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        static AccountType forValue(int value) {
            for (AccountType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            throw new IllegalArgumentException("account type " + value);
        }
    }

    private final String userId;
    private final String userName;
    private String token;
    private final AccountType accountType;
    private final boolean guest;
    private final String shareKey;

    public Session(String userId, String userName, String token, AccountType accountType,
            boolean guest, String shareKey) {
        this.userId = userId;
        this.userName = userName;
        this.token = token;
        this.accountType = accountType;
        this.guest = guest;
        this.shareKey = shareKey;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public boolean isGuest() {
        return guest;
    }

    public boolean isFullMember() {
        return !guest;
    }

    /**
     * The same user on the same kind of account.
     */
    public boolean matches(Session other) {
        return userId.equals(other.userId) && accountType == other.accountType;
    }

    public String getShareKey() {
        return shareKey;
    }
}
