/*
 * Stand-in for the channel login and payment SDK (a sign-in and billing service, not rebuilt here).
 * It logs each request code the game sends, signs in a user made for this device and channel,
 * never takes a payment (every pay call answers unpaid), and lets the game show its own exit
 * dialog. The channel is a setting: the system property "ixsdk.channel", "baidu" by default.
 */
package com.ixsdk.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.ixsdk.pay.app.IXExitListener;
import com.ixsdk.pay.app.IXExtFuncListener;
import com.ixsdk.pay.login.IXUser;
import com.ixsdk.pay.login.IXUserActionListener;
import com.ixsdk.pay.pay.IXPayListener;

import java.util.UUID;

public class IXProxy {

	static final String TAG = "IXProxy";
	private static final IXProxy INSTANCE = new IXProxy();

	private IXUserActionListener userActionListener;

	public static IXProxy getInstance() {
		return INSTANCE;
	}

	public void setUserActionListener(IXUserActionListener listener) {
		userActionListener = listener;
	}

	public void extFunc(Activity activity, IXExtFuncListener listener, int requestCode, Intent data) {
		Log.i(TAG, "extFunc " + requestCode + (data == null ? "" : " " + data.getExtras()));
	}

	public String getPayChannel(Context context) {
		return System.getProperty("ixsdk.channel", "baidu");
	}

	public void login(Activity activity) {
		String deviceId = Settings.Secure.getString(activity.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		String channel = getPayChannel(activity);
		String userId = UUID.nameUUIDFromBytes((channel + ":" + deviceId).getBytes()).toString();
		Log.i(TAG, "login " + userId);
		userActionListener.onLoginSuccess(new IXUser(userId, channel, UUID.randomUUID().toString()));
	}

	public void logout(Activity activity) {
		Log.i(TAG, "logout");
		userActionListener.onLogout();
	}

	public void pay(Activity activity, String goodsId, String goodsName, int count, int fee,
			String order, String ext, IXPayListener listener) {
		Log.i(TAG, "pay " + goodsId + " " + goodsName + " x" + count + " fee " + fee + " order " + order);
		listener.onFail("unpaid: no billing service in this stand-in");
	}

	public void exit(Activity activity, IXExitListener listener) {
		listener.onExit(activity, true);
	}

	public void destroy(Activity activity) {
		Log.i(TAG, "destroy");
	}

	/**
	 * 0 China Mobile, 1 China Unicom, 2 China Telecom, -1 any other SIM operator.
	 */
	public int getOperatorCode(Context context) {
		String op = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
				.getSimOperator();
		if ("46000".equals(op) || "46002".equals(op) || "46007".equals(op)) {
			return 0;
		} else if ("46001".equals(op) || "46006".equals(op)) {
			return 1;
		} else if ("46003".equals(op) || "46005".equals(op) || "46011".equals(op)) {
			return 2;
		}
		return -1;
	}
}
