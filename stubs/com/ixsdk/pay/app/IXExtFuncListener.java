/*
 * Stand-in for the channel SDK's listener for answers to extFunc requests.
 */
package com.ixsdk.pay.app;

import android.content.Intent;

public interface IXExtFuncListener {
	void onExtFuncCallback(int requestType, Intent data);
}
