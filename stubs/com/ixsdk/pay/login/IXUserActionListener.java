/*
 * Stand-in for the channel SDK's login listener.
 */
package com.ixsdk.pay.login;

public interface IXUserActionListener {
	void onLoginSuccess(IXUser user);

	void onLogout();

	void onLoginFail(String error);
}
