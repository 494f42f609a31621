/*
 * Stand-in for the channel SDK's signed-in user: who signed in, on which channel, with which
 * session token.
 */
package com.ixsdk.pay.login;

public class IXUser {

	private final String userId;
	private final String channel;
	private final String token;

	public IXUser(String userId, String channel, String token) {
		this.userId = userId;
		this.channel = channel;
		this.token = token;
	}

	@Override
	public String toString() {
		return "IXUser{userId=" + userId + ", channel=" + channel + ", token=" + token + "}";
	}
}
