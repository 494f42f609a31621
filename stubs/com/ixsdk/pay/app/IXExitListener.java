/*
 * Stand-in for the channel SDK's exit listener: told whether the game shows its own exit dialog.
 */
package com.ixsdk.pay.app;

import android.app.Activity;

public interface IXExitListener {
	void onExit(Activity activity, boolean haveExitUI);
}
