/*
 * Receives the single saved account loaded by BaiduLoginView and configures the create-account
 * text. A phone-bound account turns it into a one-tap login through AccountClickListener; a null
 * or unbound account switches it to the register entry.
 */
package com.baidu.bdgame.sdk.internal;

class AccountInfoCallback implements ResultCallback {

    final BaiduLoginView owner;

    AccountInfoCallback(BaiduLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int resultCode, String resultDesc, Object extraData) {
        AccountInfo accountInfo = (AccountInfo) extraData;
        handleAccount(resultCode, resultDesc, accountInfo);
    }

    public void handleAccount(int resultCode, String resultDesc, AccountInfo accountInfo) {
        if (accountInfo != null && accountInfo.isPhoneBound()) {
            owner.createAccountText
                    .setOnClickListener(new AccountClickListener(this, accountInfo));
        } else {
            owner.showRegisterEntry();
        }
    }

}
