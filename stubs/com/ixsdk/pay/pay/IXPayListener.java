/*
 * Stand-in for the channel SDK's payment listener.
 */
package com.ixsdk.pay.pay;

public interface IXPayListener {
	void onSuccess(IXPayResult result);

	void onPending(IXPayResult result);

	void onFail(String error);
}
