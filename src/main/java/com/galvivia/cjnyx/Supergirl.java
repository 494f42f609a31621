/*
 * Runs the Cocos2d-x game as an Android activity and links its Lua scripts to a channel login and
 * payment SDK reached through IXProxy. Lua calls the public static methods for login, logout,
 * payment, role data, dialogs and downloads. These methods store a Lua function id in a static
 * field, move to the UI thread through the static s_instance, and call the SDK. The SDK listeners
 * later return results to Lua through Cocos2dxLuaJavaBridge, using the stored id. Each lifecycle
 * callback passes an integer request code to IXProxy.extFunc. The channel name read in onCreate
 * selects analytics, goods ids and goods names, and no static entry point may run before onCreate
 * has set s_instance.
 */
package com.galvivia.cjnyx;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.galvivia.cjnyx.baidu.R;
import com.ixsdk.pay.IXProxy;
import com.ixsdk.pay.app.IXExitListener;
import com.ixsdk.pay.app.IXExtFuncListener;
import com.ixsdk.pay.login.IXUser;
import com.ixsdk.pay.login.IXUserActionListener;
import com.ixsdk.pay.login.IXUserGameData;
import com.ixsdk.pay.pay.IXPayListener;
import com.ixsdk.pay.pay.IXPayResult;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class Supergirl extends Cocos2dxActivity {

	/**
	 * CREATE_ROLE and KYONG_DT_CREATE_ROLE share 1001, and LEVEL_UP and KYONG_DT_LEVEL_UP share
	 * 1002, so code that switches on these values cannot tell the two of a pair apart.
	 */
	public static final int CREATE_ROLE = 1001;
	public static final int LEVEL_UP = 1002;
	public static final int LOGIN_GAME = 1003;
	public static final int EXIT_GAME = 1004;
	public static final int KYONG_DT_CREATE_ROLE = 1001;
	public static final int KYONG_DT_LEVEL_UP = 1002;

	/**
	 * Set in onCreate from the Cocos2d-x context, cast to Activity.
	 */
	public static Activity superContext;
	static String mediaPath;
	/**
	 * The one activity reference that every static entry point and listener uses. It stays null
	 * until onCreate runs, so any call before that fails with a NullPointerException.
	 */
	public static Supergirl s_instance;
	static {
		// Runs once when the class loads, before any instance exists, so the native "game" library
		// is bound before the Cocos2d-x base activity needs it.
		System.loadLibrary("game");
	}

	/**
	 * Filled once in onCreate from getPayChannel. Comparisons put the literal first, so a null
	 * channel just takes the non-matching branch.
	 */
	public static String Channelname;
	/**
	 * Filled in onCreate from PackageInfo and read by AndroidMessager. If the package lookup
	 * fails, only versionCode is set, to "nil".
	 */
	public static String versionCode;
	public static String versionName;
	public static String versionPackage;
	/**
	 * TestMethod3 stores these in static fields rather than in intent extras before it starts
	 * UserInfoActivity.
	 */
	static String userID = "";
	static String userUrl = "";
	static int function = 0;
	/**
	 * Lua function id stored by LuaFunction and called with "logout" from onLogout. It is never
	 * released in this class, so the same id serves repeated logouts.
	 */
	static int YunfanFunctionID_login = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come first: the Cocos2d-x base sets up its context and GL view here, and the
		// getContext call below relies on that.
		super.onCreate(savedInstanceState);

		// 保存当前实例
		s_instance = this;

		superContext = (Activity) getContext();

		// The listener is registered before the SDK gets its first lifecycle request code and
		// before the channel is queried, so early login events are not lost.
		IXProxy.getInstance()
				.setUserActionListener(mUserActionListener);
		IXProxy.getInstance().extFunc(this, null, 10, null);
		// Read once. Every later channel-dependent branch in the listeners reads this static copy.
		Supergirl.Channelname = IXProxy.getInstance().getPayChannel(this);

		// Analytics starts for every channel except the one compared here. onPause and onResume
		// use the same test, so the pause and resume calls stay paired with this init.
		if (!"shoumeng".equals(Supergirl.Channelname)) {
			UMGameAgent.setDebugMode(true);
			UMGameAgent.init(this);
			MobclickAgent.updateOnlineConfig(this);
			AnalyticsConfig.setChannel(IXProxy.getInstance().getPayChannel(this));
		}
		try {
			// Only versionName, versionCode and the package name are used from the result; the
			// GET_CONFIGURATIONS flag does not affect them.
			PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
			versionCode = String.valueOf(pinfo.versionCode);
			versionName = String.valueOf(pinfo.versionName);
			versionPackage = getPackageName();
			Log.d("versionCode", versionCode);
			Log.d("versionName", versionName);
			Log.d("versionPackage", versionPackage);
		} catch (PackageManager.NameNotFoundException e) {
			versionCode = "nil";
		}
		// Keeps the screen on for as long as this activity's window is visible.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		DisplayMetrics metric = new DisplayMetrics();
		// getWindowManager()获得窗口管理对象并设置显示属性
		getWindowManager().getDefaultDisplay().getMetrics(metric);// 从metric获得显示属性
		// 获取屏幕宽、高（以像素为单位）
		int width = metric.widthPixels;
		int height = metric.heightPixels;
		Log.d("屏幕宽", String.valueOf(width));
		Log.d("屏幕高", String.valueOf(height));
		// Both sides must exceed the limits. A 720x1280 screen takes the first resource id; a
		// 480x854 screen takes the second, because its width is not above 480.
		if (width > 480 && height > 800) {
			mediaPath = "android.resource://" + getPackageName()
					+ "/2130838132";
		} else {
			mediaPath = "android.resource://" + getPackageName()
					+ "/2130838133";
		}

		// Targets a service by action string with request code 0 and no flags. A later call with
		// an equal intent reuses the same PendingIntent.
		mAlarmSender = PendingIntent
				.getService(this, 0, new Intent(
						"com.galvivia.cjnyx.notificationService"), 0);
		long firstTime = SystemClock.elapsedRealtime();
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		// Fires at once and then repeats every 1000 ms on the elapsed-realtime clock, waking the
		// device; the platform may batch or stretch these deliveries.
		am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstTime, 1000, mAlarmSender);

	}

	/**
	 * Static, so onCreate, YunfanUserLogin and YunfanUserExit all register the same instance. It
	 * reports through YunfanFunctionID, which YunfanUserLogin sets just before login.
	 */
	private static IXUserActionListener mUserActionListener = new IXUserActionListener() {

		@Override
		public void onLoginSuccess(IXUser user) {
			Log.e("星云Out", "onLoginSuccess");

			// A null user still answers Lua, with "error", so the pending login callback is always
			// called and released.
			if (user != null) {
				Log.d("user", user.toString());
				// For the channels listed, the Lua call is posted to the GL thread. All other
				// channels call Lua directly on whatever thread the SDK used for this callback.
				if ("baidu".equals(Supergirl.Channelname)
						|| "4399".equals(Supergirl.Channelname)
						|| "anzhi".equals(Supergirl.Channelname)
						|| "zhuoyi".equals(Supergirl.Channelname)
						|| "yyh".equals(Supergirl.Channelname)
						|| "sogou".equals(Supergirl.Channelname)
						|| "huawei".equals(Supergirl.Channelname)
						|| "lvan".equals(Supergirl.Channelname)
						|| "cc".equals(Supergirl.Channelname)
						|| "pyw".equals(Supergirl.Channelname)
						|| "kaopu".equals(Supergirl.Channelname)
						|| "lbyx".equals(Supergirl.Channelname)
						|| "coolpad".equals(Supergirl.Channelname)
						|| "moge".equals(Supergirl.Channelname)
						|| "jugame".equals(Supergirl.Channelname)
						|| "tianhong".equals(Supergirl.Channelname)
						|| "djoy".equals(Supergirl.Channelname)
						|| "44937".equals(Supergirl.Channelname)
						|| "dianyou".equals(Supergirl.Channelname)
						|| "haima".equals(Supergirl.Channelname)
						|| "birui".equals(Supergirl.Channelname)
						|| "xlzs".equals(Supergirl.Channelname)
						|| "mzw".equals(Supergirl.Channelname)
						|| "kuaiya".equals(Supergirl.Channelname)
						|| "6kwan".equals(Supergirl.Channelname)
						|| "sguo".equals(Supergirl.Channelname)
						|| "lemeng".equals(Supergirl.Channelname)
						|| "letvs".equals(Supergirl.Channelname)
						|| "ttyy".equals(Supergirl.Channelname)
						|| "niua".equals(Supergirl.Channelname)
						|| "mumayi".equals(Supergirl.Channelname)) {

					// Taken as a final local because the runnable runs later on the GL thread.
					final String userName = user.toString();
					s_instance.runOnGLThread(new Runnable() {

						@Override
						public void run() {

							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
									YunfanFunctionID, userName);
							// The id is released after one call, so each new login must be
							// preceded by YunfanUserLogin storing a fresh id.
							Cocos2dxLuaJavaBridge.releaseLuaFunction(YunfanFunctionID);

						}
					});
				} else {
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
							YunfanFunctionID, user.toString());
					Cocos2dxLuaJavaBridge.releaseLuaFunction(YunfanFunctionID);
				}
				// For this one channel, the real-name check is requested only after Lua has the
				// login result.
				if ("huawei".equals(Supergirl.Channelname)) {
					Supergirl.checkRealNameAuth();
				}
			} else {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
						YunfanFunctionID, "error");
				Cocos2dxLuaJavaBridge.releaseLuaFunction(YunfanFunctionID);
			}

		}

		@Override
		public void onLogout() {
			Log.e("星云Out", "onLoginOut");

			// Posted to the UI thread and not released, so the same logout id can be called again.
			s_instance.runOnUiThread(new Runnable() {
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
							YunfanFunctionID_login, "logout");
				}
			});

		}

		@Override
		public void onLoginFail(String error) {
			// Only logged. Lua is not called, so the id stored by YunfanUserLogin stays pending.
			if (!TextUtils.isEmpty(error)) {
				Log.d("user", error);
			}

		}
	};

	/**
	 * Shares YunfanFunctionID with the login listener; YunfanWebPay overwrites that id just before
	 * each pay call.
	 */
	private static IXPayListener mPayListener = new IXPayListener() {
		@Override
		public void onSuccess(IXPayResult result) {

			showToast("支付成功.", Toast.LENGTH_SHORT);
			Log.d("PAYYES", result.toString());
			// Lua gets the result's string form, and the id is then released, ending this
			// payment's callback.
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(YunfanFunctionID,
					result.toString());
			Cocos2dxLuaJavaBridge.releaseLuaFunction(YunfanFunctionID);
			Log.d("调用", "onSuccess支付结果回调IXPayListener");
		}

		@Override
		public void onPending(IXPayResult result) {
			Log.d("PAYLOADING", result.toString());
			// Lua is not called on pending, so the payment id stays held until a success or
			// failure arrives. The toast is skipped for one channel.
			if (!IXProxy.getInstance().getPayChannel(s_instance)
					.equals("uc")) {

				showToast("支付进行中.", Toast.LENGTH_SHORT);
			}

		}

		@Override
		public void onFail(String error) {
			Log.d("PAYNONONONONO", error);
			// For the "uc" channel a failure reaches only the log, and Lua's payment callback
			// stays pending.
			if (!"uc".equals(Supergirl.Channelname)) {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
						YunfanFunctionID, "error");
				Cocos2dxLuaJavaBridge.releaseLuaFunction(YunfanFunctionID);
			}
		}
	};

	/**
	 * Always returns an empty string, so the getAllApp field in AndroidMessager ends empty.
	 */
	private static String getAllApp() {
		return "";
	}

	/**
	 * The three arguments are ignored. It builds a semicolon-separated key:value string, for
	 * example "versionCode:...;imei:...;...;getAllApp:". The TelephonyManager getters need the
	 * phone-state permission, and any null they return is concatenated as "null".
	 */
	public static String AndroidMessager(String name1, String name2, int luaCallbackFunction) {
		TelephonyManager telephonyManager = (TelephonyManager) s_instance
				.getSystemService(TELEPHONY_SERVICE);
		String imei = telephonyManager.getDeviceId();
		String imsi = telephonyManager.getSubscriberId();
		String mtype = android.os.Build.MODEL; // 手机型号
		String mtyb = android.os.Build.BRAND;// 手机品牌
		String numer = telephonyManager.getLine1Number(); // 手机号码，有的可得，有的不可得
		String str = "versionCode:" + versionCode + ";versionName:" + versionName
				+ ";" + "imei:" + imei + ";" + "imsi:" + imsi + ";" + "mtype:"
				+ mtype + ";" + "mtyb:" + mtyb + ";" + "numer:" + numer + ";"
				+ "getAllApp:" + getAllApp();
		return str;
	}

	/**
	 * Only stores the Lua id in luaCallbackFunction for logout events. It always returns "good".
	 */
	public static String LuaFunction(String name1, String name2, int luaCallbackFunction) {

		Supergirl.YunfanFunctionID_login = luaCallbackFunction;
		Log.d("YunfanFunctionID_login",
				String.valueOf(Supergirl.YunfanFunctionID_login));
		return "good";
	}

	/**
	 * Title and message are ignored. Build.VERSION.SDK is parsed as an integer: API 21 and above
	 * opens VideoSurfaceDemo, and for example API 19 opens PlayMedia. The Lua id travels in the
	 * "callBack" extra.
	 */
	public static void showAlertDialog(String title, String message,
			int luaCallbackFunction) {
		Intent in;
		if (Integer.parseInt(android.os.Build.VERSION.SDK) > 20)
			in = new Intent(s_instance, VideoSurfaceDemo.class);
		else
			in = new Intent(s_instance, PlayMedia.class);
		in.putExtra("callBack", luaCallbackFunction);
		s_instance.startActivity(in);
	}

	/**
	 * Title and message are ignored; only the Lua id is passed on, in the "callBack" extra.
	 */
	public static void gotoDisclaimer(String title, String message,
			int luaCallbackFunction) {

		Intent in = new Intent(s_instance, Disclaimer.class);
		in.putExtra("callBack", luaCallbackFunction);
		s_instance.startActivity(in);
	}

	/**
	 * The title argument is the URL, and message and the callback are ignored. If no activity
	 * handles the scheme, startActivity throws ActivityNotFoundException back to the Lua caller.
	 */
	public static void gotoSeverUrl(String title, String message,
			int luaCallbackFunction) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		Uri url = Uri.parse(title);
		intent.setData(url);
		s_instance.startActivity(intent);

	}

	public static void getCookie(String str) {
	}

	/**
	 * A null str only logs and leaves the earlier userID, userUrl and function values in place.
	 */
	@SuppressLint("ParserError")
	public static void TestMethod3(final String str, final String url,
			final int functionID) {
		Log.d("aaa", String.valueOf(str));

		if (str != null) {
			userID = str;
			userUrl = url;
			Log.d("qqqqq", str);
			Log.d("qqqqq", userUrl);
			Intent in = new Intent(s_instance, UserInfoActivity.class);
			s_instance.startActivity(in);
			// startActivity only queues the launch, so function is stored before the new
			// activity's code can run.
			function = functionID;
		} else {
			Log.d("qqqqq", "nil");

		}

	}

	/**
	 * Lua hears "ok" and the id is released only when OK is pressed. If the dialog is cancelled
	 * some other way, the id is never called.
	 */
	public static void Luatest(final String title, final String message,
			final int functionID) {

		s_instance.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				AlertDialog alertDialog = new AlertDialog.Builder(s_instance)
						.create(); // 创建警告窗口对象
				alertDialog.setTitle(title); // 为提示对话框设置标题
				alertDialog.setMessage(message); // 为提示对话框设置提示信息
				alertDialog.setButton("OK", new DialogInterface.OnClickListener() { // 为提示对话框设置按钮与事件监听器
					public void onClick(DialogInterface dialog, int which) {

						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
								functionID, "ok");
						Cocos2dxLuaJavaBridge.releaseLuaFunction(functionID);
					}
				});
				alertDialog.setIcon(R.drawable.ic_launcher); // 为提示对话框设置按钮标志
				alertDialog.show(); // 显示提示对话框

			}

		});

	}

	/**
	 * Reads the location only for logging. GPS is used when enabled; otherwise it registers a
	 * network listener with a 1000 ms and 0 m threshold and also reads the last network fix. Both
	 * branches need the location permission or the calls throw SecurityException.
	 */
	public void GPS() {
		LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		// 判断GPS模块是否开启，否则使用网络定位
		if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			double longitude;
			double latitude;
			Location location = locationManager
					.getLastKnownLocation(LocationManager.GPS_PROVIDER);

			if (location != null) {
				latitude = location.getLatitude(); // 纬度
				longitude = location.getLongitude(); // 经度
				Log.d("latitude", String.valueOf(latitude));
				Log.d("longitude", String.valueOf(longitude));
			}

		} else {
			LocationListener locationListener = new LocationListener() {

				public void onLocationChanged(Location location) {
					if (location != null) {
						Log.e("Map",
								"Location changed : Lat: "
										+ location.getLatitude() + " Lng: "
										+ location.getLongitude());

					}
				}

				public void onProviderDisabled(String provider) {
				}

				public void onProviderEnabled(String provider) {
					Log.d("qqqqq", "nil");
				}

				public void onStatusChanged(String provider, int status,
						Bundle extras) {
				}
			};

			locationManager.requestLocationUpdates(
					LocationManager.NETWORK_PROVIDER, 1000, 0,
					locationListener);
			Location location = locationManager
					.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (location != null) {
				double latitude = location.getLatitude(); // 纬度
				double longitude = location.getLongitude(); // 经度
				Log.d("latitude", String.valueOf(latitude));
				Log.d("longitude", String.valueOf(longitude));
			}

		}
	}

	/**
	 * The notification uses id 0, the same id clearNotification cancels. The ongoing and no-clear
	 * flags keep the user from swiping it away.
	 */
	private void showNotification() {

		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		int icon = R.drawable.ic_launcher;

		CharSequence tickerText = "超级女英雄";

		long when = System.currentTimeMillis();

		Notification notification = new Notification(icon, tickerText, when);

		// Ongoing plus no-clear flags; FLAG_SHOW_LIGHTS with ledARGB blue and ledOnMS 5000 define
		// the LED pattern.
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		notification.flags |= Notification.FLAG_NO_CLEAR;

		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.defaults = Notification.DEFAULT_LIGHTS;
		notification.ledARGB = Color.BLUE;
		notification.ledOnMS = 5000;

		CharSequence contentTitle = "超级女英雄";

		CharSequence contentText = "大事件一触即发，赶快开启大航海模式吧！我再说一遍刚快开启";

		// Tapping the notification reopens this activity through a PendingIntent with request code
		// 0.
		Intent notificationIntent = new Intent(this, Supergirl.class);

		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				notificationIntent, 0);

		notification.setLatestEventInfo(this, contentTitle, contentText,
				contentIntent);

		final int SIMPLE_NOTIFICATION_ID = 0;

		notificationManager.notify(SIMPLE_NOTIFICATION_ID, notification);

	}

	private void clearNotification() {

		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		notificationManager.cancel(0);

	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {

		// Only the first back press is handled; auto-repeat events from a held key are ignored, so
		// the exit flow starts only once.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStop() {

		super.onStop();
		// Each lifecycle callback calls super first and then passes a distinct integer request
		// code to extFunc, which the SDK interprets; this one passes 0.
		IXProxy.getInstance().extFunc(this, null, 0, null);
	}

	@Override
	protected void onPause() {
		super.onPause();
		IXProxy.getInstance().extFunc(this, null, 12, null);
		// Same channel test as onCreate, so analytics pause only runs where analytics was
		// initialized.
		if (!"shoumeng".equals(Supergirl.Channelname)) {
			UMGameAgent.onPause(this);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		IXProxy.getInstance().extFunc(this, null, 11, null);
		if (!"shoumeng".equals(Supergirl.Channelname)) {
			UMGameAgent.onResume(this);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		IXProxy.getInstance().extFunc(this, null, 3, null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		IXProxy.getInstance().extFunc(this, null, 13, null);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		IXProxy.getInstance().extFunc(this, null, 1, intent);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		IXProxy.getInstance().extFunc(this, null, 2, null);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The focus state goes to the SDK as the boolean extra "ixsdk_hasFocus".
		IXProxy.getInstance().extFunc(
				this,
				null,
				4,
				new Intent().putExtra("ixsdk_hasFocus", hasFocus));
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		IXProxy.getInstance().extFunc(this, null, 5, null);
	}

	private static void showMessage(String title, String message) {
		// Builds a dialog on s_instance, so it must be called on the UI thread.
		new AlertDialog.Builder(s_instance).setTitle(title).setMessage(message)
				.setPositiveButton("確定", null).show();
	}

	/**
	 * Shared by the download and unzip flow. A second download started before the first finishes
	 * overwrites it, and later progress goes to the newer Lua function.
	 */
	private static int downloadLuaCallbackFunction = 0;

	public static void showDownLoadDialog(final String downUrl,
			final String saveName, final String zipDir,
			final int luaCallbackFunction) {

		downloadLuaCallbackFunction = luaCallbackFunction;
		Log.d("-----hhh------", String.valueOf(downloadLuaCallbackFunction));
		// Posted to the UI thread so the task is created and started on the main looper.
		s_instance.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				doDownLoadWork(downUrl, saveName, zipDir);
			}
		});
	}

	public void showUnzipDialog(String zipName, String zipDir) {
		doZipExtractorWork(zipName, zipDir);
	}

	public static void doZipExtractorWork(String zipName, String zipDir) {

		try {
			// The archive path is plain concatenation, so zipDir must end with a separator. For
			// example, zipDir "/sdcard/game/" and zipName "res.zip" give "/sdcard/game/res.zip",
			// extracted into zipDir.
			ZipExtractorTask task = new ZipExtractorTask(zipDir + zipName, zipDir,
					s_instance, true);
			task.execute();

		} catch (Exception e) {
			Log.d("gsq", "ziperror");
		}

	}

	/**
	 * Values other than "over" are passed to Lua without releasing the id, so Lua can get repeated
	 * progress updates. "over" first blocks the calling thread for two seconds.
	 */
	public void zipCompleteCallLua(String value) {
		Log.d("-----CCC------", String.valueOf(downloadLuaCallbackFunction));
		try {
			if ("over".equals(value)) {
				Thread.sleep(2000);
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
						downloadLuaCallbackFunction, value);
				Cocos2dxLuaJavaBridge.releaseLuaFunction(downloadLuaCallbackFunction);
			} else {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
						downloadLuaCallbackFunction, value);
			}

		} catch (Exception e) {
			Log.d("-----EEE------", String.valueOf(downloadLuaCallbackFunction));
			e.printStackTrace();
		}

	}

	private static void doDownLoadWork(String downUrl, String saveName,
			String zipDir) {
		try {
			// zipDir is passed for both the save and the extract directory of the task.
			DownLoaderTask task = new DownLoaderTask(downUrl, saveName,
					zipDir, zipDir, s_instance);
			task.execute();

		} catch (Exception e) {
			Log.d("gsq", "downerror");
		}

	}

	private PendingIntent mAlarmSender;
	LocationManager locationManager;

	/**
	 * The SDK receives request code 6 and then decides the exit flow; haveExitUI chooses between
	 * the local confirm dialog and an immediate exit.
	 */
	@Override
	public void onBackPressed() {
		IXProxy.getInstance().extFunc(this, null, 6, null);
		IXProxy.getInstance().exit(this, new IXExitListener() {

			@Override
			public void onExit(Activity activity, boolean haveExitUI) {
				if (haveExitUI) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							Supergirl.this);
					builder.setMessage("确定要退出吗?");
					builder.setTitle("提示");
					builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							IXProxy.getInstance().destroy(Supergirl.this);
							finish();
							// System.exit ends the process right after finish, so later callbacks
							// such as onDestroy may not run.
							System.exit(0);
						}
					});

					builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

							dialog.dismiss();
						}
					});
					builder.create().show();
				} else {
					IXProxy.getInstance().destroy(Supergirl.this);
					finish();
					System.exit(0);
				}
			}
		});
	}

	/**
	 * Shared by login and payment: YunfanUserLogin, YunfanUserExit and YunfanWebPay each overwrite
	 * it, and the listeners read whatever value was stored last.
	 */
	static int YunfanFunctionID = 0;

	/**
	 * Row 0 holds the game's own goods ids, and rows 1 to 7 hold each channel's ids in the same
	 * columns. For example, id "3" is column 2, so the channel mapped to row 4 sends "109130".
	 */
	private static final String[][] GOOD_ID_ARRAY = {
			{ "1", "2", "3", "4", "5", "6", "7", "8", "200", "201" },
			{ "2", "3", "4", "5", "6", "7", "8", "9", "0", "1" },
			{ "55951", "55952", "55953", "55954", "55955", "55956", "55957",
					"55958", "55949", "55950" },
			{ "3", "4", "5", "6", "7", "8", "9", "10", "1", "2" },
			{ "109128", "109129", "109130", "109131", "109132", "109133",
					"109134", "109135", "0", "109126" },
			{ "2", "3", "4", "5", "6", "7", "8", "9", "0", "1" },
			{ "3", "4", "5", "6", "7", "8", "9", "10", "1", "2" },
			{ "3", "4", "5", "6", "7", "8", "9", "10", "1", "2" } };
	/**
	 * Indexed by getChannelGoodName. Its 11 entries are unrelated to the 10 columns of
	 * GOOD_ID_ARRAY.
	 */
	private static final String[] GOOD_NAME_ARRAY = { "1月卡", "60钻石", "300钻石",
			"500钻石", "1280钻石", "2880钻石", "5480钻石", "6480钻石", "20480钻石", "25元月卡",
			"50元月卡" };

	/**
	 * name1 and name2 are ignored. The id is stored on the UI thread just before login, so it is
	 * in place before any login callback can arrive.
	 */
	public static void YunfanUserLogin(String name1, String name2, int luaCallbackFunction) {

		s_instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				YunfanFunctionID = luaCallbackFunction;
				IXProxy.getInstance().setUserActionListener(
						mUserActionListener);
				IXProxy.getInstance().login(s_instance);

			}
		});
	}

	/**
	 * funcid becomes the dataType request code, and roleCTime keeps its first ten digits:
	 * "1467101701123" becomes 1467101701. A roleCTime shorter than ten characters throws on the UI
	 * thread.
	 */
	public static void YunfanSeedMes(String funcid, String roleid, String name,
			String lv, String vip, String diamond, String id, String sever,
			String roleCTime, String roleLevelMTime, String partyName, int luaCallbackFunction) {

		s_instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				JSONObject json = new JSONObject();
				try {
					json.put("roleId", roleid);
					json.put("rolename", name);
					json.put("roleLevel", lv);
					json.put("balance", diamond);
					json.put("vipLevel", vip);
					json.put("partyName", partyName);
					json.put("zoneId", id);
					json.put("zoneName", sever);
					json.put("roleCTime", Long.parseLong(roleCTime.substring(0, 10)));
					// Stored as a string; setPlayerData reads it with optLong, which parses
					// numeric strings and gives 0 for anything else.
					json.put("roleLevelMTime", roleLevelMTime);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				setPlayerData(Integer.parseInt(funcid), json);
				Log.d("调用", "成功发送用户数据YunfanSeedMes");

			}
		});
	}

	/**
	 * lv, diamond, vip and id go through Integer.parseInt, so a non-numeric value throws on the UI
	 * thread. Both times are the current epoch seconds, and the request code is LOGIN_GAME.
	 */
	public static void YunfanSeedMes(String roleid, String name, String lv,
			String vip, String diamond, String id, String sever, int luaCallbackFunction) {

		s_instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				Bundle mPlayerData = new Bundle();
				mPlayerData.putString("ixsdk_roleId", roleid);
				mPlayerData.putString("ixsdk_roleName", name);
				mPlayerData.putInt("ixsdk_roleLevel",
						Integer.parseInt(lv));
				mPlayerData.putLong("ixsdk_roleCreateTime",
						System.currentTimeMillis() / 1000L);
				mPlayerData.putLong("ixsdk_roleLevelUpTime",
						System.currentTimeMillis() / 1000L);
				mPlayerData.putInt("ixsdk_balance",
						Integer.parseInt(diamond));
				mPlayerData.putInt("ixsdk_vipLevel",
						Integer.parseInt(vip));
				mPlayerData
						.putInt("ixsdk_serverId", Integer.parseInt(id));
				mPlayerData.putString("ixsdk_serverName", sever);
				mPlayerData.putString("ixsdk_partyName", "天地会");
				IXProxy.getInstance().extFunc(
						Supergirl.s_instance,
						null,
						LOGIN_GAME,
						new Intent().putExtras(mPlayerData));

				Log.d("调用", "成功发送用户数据YunfanSeedMes");

			}
		});
	}

	/**
	 * Stores luaCallbackFunction in YunfanFunctionID, but onLogout reports to
	 * YunfanFunctionID_login, which only LuaFunction sets.
	 */
	public static void YunfanUserExit(String name1, String name2, int luaCallbackFunction) {

		s_instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				YunfanFunctionID = luaCallbackFunction;

				IXProxy.getInstance().setUserActionListener(
						mUserActionListener);
				IXProxy.getInstance().logout(s_instance);
				Log.d("调用", "成功登出YunfanUserExit");

			}
		});
	}

	public static void YunfanWebPay(String orderID, String goodID,
			String goodName, String goodPrice, int luaCallbackFunction) {

		s_instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// For the "tencent" channel, request code 4 with an empty intent is sent to the
				// SDK before paying.
				if (IXProxy.getInstance().getPayChannel(s_instance)
						.equals("tencent")) {
					Intent intent = new Intent();
					IXProxy.getInstance().extFunc(s_instance, null, 4, intent);
				}

				YunfanFunctionID = luaCallbackFunction;
				String goodsId = getChannelGoodId(goodID);

				String name = getChannelGoodName(goodName);
				// Needs the "name=...&count=..." form. For example, "name=钻石&count=60" gives
				// goodname "钻石" and count 60. A name without "=" and "&" throws here.
				String goodname = name.substring(name.indexOf("=") + 1,
						name.indexOf("&"));
				int goodcount = Integer
						.parseInt(name.substring(name.lastIndexOf("=") + 1));
				// goodPrice must be a plain integer string; it is passed to the SDK unchanged as
				// fee.
				int fee = Integer.parseInt(goodPrice);

				IXProxy.getInstance().pay(s_instance, goodsId, goodname,
						goodcount, fee, orderID, null, mPayListener);
				Log.d("调用", "网游支付YunfanWebPay");

			}
		});
	}

	/**
	 * Returns null if the asset is missing or cannot be decoded. Otherwise it returns the bitmap
	 * re-encoded as PNG, where the quality value 100 has no effect.
	 */
	private byte[] getAssetsImageBytes(Context context, String assetsShotPath) {
		byte[] pic = null;
		try {
			InputStream is = context.getAssets().open(assetsShotPath);
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);// 格式自己改
			pic = baos.toByteArray();
		} catch (Exception e) {
		}
		return pic;
	}

	/**
	 * Maps the channel to a GOOD_ID_ARRAY row, then finds goodId's column in row 0. An unlisted
	 * channel or an unmatched id returns goodId unchanged.
	 */
	private static String getChannelGoodId(String goodId) {
		String payChannelId = IXProxy.getInstance().getPayChannel(s_instance);
		int payChannelInt = 0;

		if (payChannelId.equals("coolpad"))
			payChannelInt = 1;
		else if (payChannelId.equals("lenovo"))
			payChannelInt = 2;
		else if (payChannelId.equals("yyh"))
			payChannelInt = 3;
		else if (payChannelId.equals("cc"))
			payChannelInt = 4;
		else if (payChannelId.equals("niua"))
			payChannelInt = 5;
		else if (payChannelId.equals("pyw"))
			payChannelInt = 6;
		else if (payChannelId.equals("qianbao"))
			payChannelInt = 7;

		if (payChannelInt > 0) {
			for (int i = 0; i < GOOD_ID_ARRAY[0].length; ++i) {
				if (goodId.equals(GOOD_ID_ARRAY[0][i]))
					return GOOD_ID_ARRAY[payChannelInt][i];
			}
		}

		return goodId;
	}

	/**
	 * Turns a display name into the "name=...&count=..." form that YunfanWebPay splits apart.
	 */
	private static String getChannelGoodName(String goodName) {
		String payChannelId = IXProxy.getInstance().getPayChannel(s_instance);

		if (payChannelId.equals("sogou") || payChannelId.equals("pyw")
				|| payChannelId.equals("uucun")
				|| payChannelId.equals("tencent")
				|| payChannelId.equals("shandou")
				|| payChannelId.equals("shoumeng")
				|| payChannelId.equals("pingan") || payChannelId.equals("xlzs")
				|| payChannelId.equals("kaopu") || payChannelId.equals("2yl")
				|| payChannelId.equals("mjzy") || payChannelId.equals("mzyw")) {
			// For the channels listed above, diamond packs match exact names only. A name none of
			// the branches match falls through and is returned unchanged, which YunfanWebPay
			// cannot parse.
			if (goodName.equals(GOOD_NAME_ARRAY[1]))
				return "name=钻石&count=60";
			else if (goodName.equals(GOOD_NAME_ARRAY[2]))
				return "name=钻石&count=300";
			else if (goodName.equals(GOOD_NAME_ARRAY[3]))
				return "name=钻石&count=500";
			else if (goodName.equals(GOOD_NAME_ARRAY[4]))
				return "name=钻石&count=1280";
			else if (goodName.equals(GOOD_NAME_ARRAY[5]))
				return "name=钻石&count=2880";
			else if (goodName.equals(GOOD_NAME_ARRAY[6]))
				return "name=钻石&count=5480";
			else if (goodName.equals(GOOD_NAME_ARRAY[7]))
				return "name=钻石&count=6480";
			else if (goodName.equals(GOOD_NAME_ARRAY[8]))
				return "name=钻石&count=20480";

			// Within that group, these channels sell month cards as diamonds; the rest get card
			// names with their own counts.
			if (payChannelId.equals("shandou")
					|| payChannelId.equals("tencent") || payChannelId.equals("mzyw")) {
				if (goodName.equals(GOOD_NAME_ARRAY[0]))
					return "name=钻石&count=250";
				else if (goodName.equals(GOOD_NAME_ARRAY[9]))
					return "name=钻石&count=250";
				else if (goodName.equals(GOOD_NAME_ARRAY[10]))
					return "name=钻石&count=500";
			} else {
				if (goodName.equals(GOOD_NAME_ARRAY[0]))
					return "name=月卡&count=1";
				else if (goodName.equals(GOOD_NAME_ARRAY[9]))
					return "name=25元月卡&count=1";
				else if (goodName.equals(GOOD_NAME_ARRAY[10]))
					return "name=元月卡&count=50";
			}
		} else {
			// Other channels use substring tests. For example, "1280钻石" becomes
			// "name=钻石&count=1280". Month cards map as in the list above: "25元月卡" is tested
			// before "元月卡", and "元月卡" before "月卡", so "50元月卡" gives count 50 and "1月卡" gives
			// "name=月卡&count=1".
			if (goodName.contains("钻石")) {
				String str = goodName.replace("钻石", "");
				return "name=钻石&count=" + str;
			} else if (goodName.contains("25元月卡")) {
				return "name=25元月卡&count=1";
			} else if (goodName.contains("元月卡")) {
				return "name=元月卡&count=50";
			} else if (goodName.contains("月卡")) {
				return "name=月卡&count=1";
			}
		}

		return goodName;
	}

	private static void showToast(String msg, int duration) {
		// Uses s_instance, so it must run on a thread with a Looper.
		Toast.makeText(s_instance, msg, duration).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null result intent is replaced so the request and result codes can still be attached
		// for the SDK.
		if (data == null) {
			data = new Intent();
		}
		data.putExtra("ixsdk_requestCode", requestCode);
		data.putExtra("ixsdk_resultCode", resultCode);
		IXProxy.getInstance().extFunc(this, null, 14, data);
	}

	/**
	 * Does nothing for any channel other than the one compared here. dataType is passed straight
	 * through as the extFunc request code.
	 */
	private void setKyongPlayerData(int dataType, IXUserGameData playerData) {
		if (IXProxy.getInstance().getPayChannel(this).equals("kyong")) {
			Intent data = new Intent();
			data.putExtra("roleId",
					playerData.getUserRoleId());
			data.putExtra("rolename",
					playerData.getUserRoleName());
			data.putExtra("roleLevel",
					playerData.getUserRoleLevel());
			data.putExtra("balance",
					playerData.getUserBalance());
			data.putExtra("vipLevel",
					playerData.getUserVipLevel());
			data.putExtra("partyName",
					playerData.getUserPartyName());
			data.putExtra("zoneId",
					playerData.getUserZoneId());
			data.putExtra("zoneName",
					playerData.getUserZoneName());
			IXProxy.getInstance().extFunc(this, null, dataType, data);
		}
	}

	/**
	 * The opt getters return empty strings or 0 for missing keys, so a partial JSON object never
	 * throws here. Missing values are simply sent as defaults.
	 */
	public static void setPlayerData(int dataType, JSONObject json) {
		Bundle mPlayerData = new Bundle();
		mPlayerData.putString("ixsdk_roleId", json.optString("roleId"));
		mPlayerData
				.putString("ixsdk_roleName", json.optString("rolename"));
		mPlayerData.putInt("ixsdk_roleLevel", json.optInt("roleLevel"));
		mPlayerData.putLong("ixsdk_roleCreateTime",
				json.optLong("roleCTime"));
		mPlayerData.putLong("ixsdk_roleLevelUpTime",
				json.optLong("roleLevelMTime"));
		mPlayerData.putInt("ixsdk_balance", json.optInt("balance"));
		mPlayerData.putInt("ixsdk_vipLevel", json.optInt("vipLevel"));
		mPlayerData.putInt("ixsdk_serverId", json.optInt("zoneId"));
		mPlayerData.putString("ixsdk_serverName",
				json.optString("zoneName"));
		mPlayerData.putString("ixsdk_partyName",
				json.optString("partyName"));
		IXProxy.getInstance()
				.extFunc(s_instance, null, dataType,
						new Intent().putExtras(mPlayerData));
	}

	// 根据真名认证结果获取提示
	static void checkRealNameAuth() {

		// The same code, 2001, is used for the request and checked in the callback. A missing
		// extra reads as 0, and only states 3, 4 and 5 show a toast.
		IXProxy.getInstance().extFunc(s_instance, new IXExtFuncListener() {
			@Override
			public void onExtFuncCallback(int requestType, Intent data) {
				if (requestType == 2001
						&& data != null) {
					int authState = data.getIntExtra(
							"ixsdk_authstate", 0);
					switch (authState) {
					case 3:
						Toast.makeText(s_instance,
								"游戏时常超过3小时，请注意休息!", Toast.LENGTH_LONG)
								.show();
						break;
					case 4:
						Toast.makeText(s_instance, "游戏将在半小时后关闭!",
								Toast.LENGTH_LONG).show();
						break;
					case 5:
						Toast.makeText(s_instance, "游戏5小时后可以正常开启",
								Toast.LENGTH_LONG).show();
						break;
					}
				}
			}
		}, 2001, null);
	}

	public static void callCRM() {
		// Runs on the UI thread and reaches the SDK only for the one channel compared here; on any
		// other channel it does nothing.
		s_instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (IXProxy.getInstance().getPayChannel(s_instance)
						.equals("shoumeng")) {
					IXProxy.getInstance().extFunc(s_instance, null, 3001, null);
				}
			}
		});
	}

	/**
	 * Sends one fixed set of role values, not the game's data, with dataType as the request code.
	 */
	private void setPlayerExtData(int dataType) {
		Bundle mPlayerData = new Bundle();
		mPlayerData.putString("ixsdk_roleId", "4391763487");
		mPlayerData.putString("ixsdk_roleName", "韦小宝");
		mPlayerData.putInt("ixsdk_roleLevel", 1);
		mPlayerData.putLong("ixsdk_roleCreateTime", 1467101701);
		mPlayerData.putLong("ixsdk_roleLevelUpTime", 1467101701);
		mPlayerData.putInt("ixsdk_balance", 25);
		mPlayerData.putInt("ixsdk_vipLevel", 2);
		mPlayerData.putInt("ixsdk_serverId", 1);
		mPlayerData.putString("ixsdk_serverName", "紫禁城");
		mPlayerData.putString("ixsdk_partyName", "天地会");
		IXProxy.getInstance().extFunc(this, null, dataType,
				new Intent().putExtras(mPlayerData));
	}

	private String getOperatorName() {
		String name = "";
		// Codes 0, 1 and 2 map to three fixed names; any other code falls back to the default
		// label.
		int operatorCode = IXProxy.getInstance().getOperatorCode(getApplication());
		switch (operatorCode) {
			case 0:
				name = "中国移动";
				break;
			case 1:
				name = "中国联通";
				break;
			case 2:
				name = "中国电信";
				break;
			default:
				name = "未知";
				break;
		}
		return name;
	}

}
