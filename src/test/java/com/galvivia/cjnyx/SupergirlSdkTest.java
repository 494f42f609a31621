/*
 * Checks Supergirl's SDK calls and its private SDK listeners channel by channel, the channel being
 * the system property "ixsdk.channel" set before the activity is built. start sets the property,
 * builds a new Supergirl and clears the log; pay wraps one payment call and hands back the last
 * SDK line, which records the goods id, name, count, fee and order. Listener callbacks are called
 * directly through reflection, the way the SDK would call them. resetChannel removes the property
 * after each test so that later test classes start without one.
 */
package com.galvivia.cjnyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.ixsdk.pay.login.IXUserActionListener;
import com.ixsdk.pay.pay.IXPayListener;
import com.ixsdk.pay.pay.IXPayResult;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SupergirlSdkTest {

	@After
	public void resetChannel() {
		System.clearProperty("ixsdk.channel");
	}

	private static Supergirl start(String channel) {
		// Set before building, so the new activity starts on this channel.
		System.setProperty("ixsdk.channel", channel);
		Supergirl game = Robolectric.buildActivity(Supergirl.class).setup().get();
		// Clearing after setup leaves only the lines the test's own calls produce.
		ShadowLog.clear();
		return game;
	}

	/** One of Supergirl's private SDK listeners, as the SDK holds it. */
	private static Object listener(String name) throws Exception {
		// get(null) reads a static field; a wrong name throws NoSuchFieldException and fails the
		// test.
		Field field = Supergirl.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(null);
	}

	private static String pay(String channel, String goodId, String goodName) {
		start(channel);
		Supergirl.YunfanWebPay("o1", goodId, goodName, "30", 11);
		// The last SDK line is the pay request, e.g. goods 3 named "300钻石" logs as "pay 3 钻石 x300
		// fee 30 order o1": the leading number of the name becomes the count.
		return Logs.sdk().get(Logs.sdk().size() - 1);
	}

	@Test
	public void loginGivesLuaTheUserThroughTheGlThreadOnListedChannels() {
		start("baidu");
		Supergirl.YunfanUserLogin("", "", 7);
		// On this channel the user reaches Lua only after the main looper runs; on the next
		// channel it arrives without idling and no "2001" request is sent.
		assertTrue(Logs.lua().isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Logs.lua().get(0).startsWith("call 7 IXUser{"));
		assertEquals("release 7", Logs.lua().get(1));

		start("uc");
		Supergirl.YunfanUserLogin("", "", 8);
		assertTrue(Logs.lua().get(0).startsWith("call 8 IXUser{"));
		assertFalse(Logs.requests().contains("2001"));
	}

	@Test
	public void huaweiLoginAsksTheRealNameStateAndANullUserIsAnError() throws Exception {
		start("huawei");
		Supergirl.YunfanUserLogin("", "", 7);
		// On this channel login sends exactly one request, "2001".
		assertEquals(Arrays.asList("2001"), Logs.requests());

		((IXUserActionListener) listener("mUserActionListener")).onLoginSuccess(null);
		assertEquals(Arrays.asList("call 7 error", "release 7"),
				Logs.lua().subList(Logs.lua().size() - 2, Logs.lua().size()));
	}

	@Test
	public void logoutReachesTheStoredLuaFunction() {
		start("baidu");
		// LuaFunction stores id 9 and answers "good"; the exit call with id 3 is then answered on
		// 9, as "call 9 logout" with no release.
		assertEquals("good", Supergirl.LuaFunction("", "", 9));
		Supergirl.YunfanUserExit("", "", 3);
		assertEquals(Arrays.asList("call 9 logout"), Logs.lua());
	}

	@Test
	public void unpaidAnswerReachesLuaExceptOnUc() {
		assertEquals("pay 3 钻石 x300 fee 30 order o1", pay("baidu", "3", "300钻石"));
		// On the first channel the pay call alone already gives Lua error and release for id 11;
		// on the second the same call leaves the Lua log empty.
		assertEquals(Arrays.asList("call 11 error", "release 11"), Logs.lua());

		pay("uc", "3", "300钻石");
		assertTrue(Logs.lua().isEmpty());
	}

	@Test
	public void goodsIdsFollowTheChannelRow() {
		// Goods ids are mapped per channel: goods 3 becomes 109130 on one channel, 201 becomes 1
		// on another, and 99, with no mapping, passes through unchanged.
		assertEquals("pay 109130 钻石 x300 fee 30 order o1", pay("cc", "3", "300钻石"));
		assertTrue(pay("coolpad", "201", "60钻石").startsWith("pay 1 "));
		assertTrue(pay("cc", "99", "60钻石").startsWith("pay 99 "));
	}

	@Test
	public void goodsNamesFollowTheChannelGroup() {
		// Names depend on the channel: "25元月卡" stays whole with count 1, "50元月卡" splits into 元月卡
		// x50, and on some channels "1月卡" becomes 钻石 x250.
		assertTrue(pay("sogou", "1", "1月卡").contains(" 月卡 x1 "));
		assertTrue(pay("sogou", "10", "25元月卡").contains(" 25元月卡 x1 "));
		assertTrue(pay("mzyw", "1", "1月卡").contains(" 钻石 x250 "));
		assertTrue(pay("baidu", "10", "25元月卡").contains(" 25元月卡 x1 "));
		assertTrue(pay("baidu", "11", "50元月卡").contains(" 元月卡 x50 "));
		assertTrue(pay("baidu", "1", "1月卡").contains(" 月卡 x1 "));

		// This channel sends request "4" first, so the pay line is the second SDK line rather than
		// the first.
		pay("tencent", "1", "1月卡");
		assertEquals(Arrays.asList("4"), Logs.requests());
		assertTrue(Logs.sdk().get(1).contains(" 钻石 x250 "));
	}

	@Test
	public void paidAndPendingAnswers() throws Exception {
		start("baidu");
		// The listener answers Lua on this static id, not on an id it is given, so it is set by
		// hand before the callbacks.
		Supergirl.YunfanFunctionID = 12;
		IXPayListener payListener = (IXPayListener) listener("mPayListener");
		// Pending only shows a toast; Lua hears nothing until success.
		payListener.onPending(new IXPayResult("o2", "3", 30));
		assertEquals("支付进行中.", ShadowToast.getTextOfLatestToast());
		assertTrue(Logs.lua().isEmpty());

		payListener.onSuccess(new IXPayResult("o2", "3", 30));
		assertEquals(Arrays.asList("call 12 IXPayResult{order=o2, goodsId=3, fee=30}", "release 12"),
				Logs.lua());
		assertEquals("支付成功.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void roleDataReachesTheSdk() {
		start("shoumeng");
		// The long form sends 1002 and the short form 1003; the create time given in milliseconds,
		// 1467101701123, is logged as 1467101701 seconds.
		Supergirl.YunfanSeedMes("1002", "r1", "韦小宝", "5", "2", "100", "7", "紫禁城",
				"1467101701123", "1467101800", "天地会", 1);
		Supergirl.YunfanSeedMes("r1", "韦小宝", "5", "2", "100", "7", "紫禁城", 1);
		Supergirl.callCRM();
		assertEquals(Arrays.asList("1002", "1003", "3001"), Logs.requests());
		assertTrue(Logs.sdk().get(0).contains("ixsdk_roleCreateTime=1467101701,"));
		assertTrue(Logs.sdk().get(1).contains("ixsdk_serverId=7"));

		start("baidu");
		// On this channel callCRM sends no request at all.
		Supergirl.callCRM();
		assertTrue(Logs.requests().isEmpty());
	}

	@Test
	public void deviceInfoAndLocation() {
		Supergirl game = start("baidu");
		shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE))
				.setDeviceId("860000000000001");
		// The answer is semicolon-separated name:value pairs, with the imei taken from the
		// telephony shadow and an empty getAllApp at the end.
		String info = Supergirl.AndroidMessager("", "", 0);
		assertTrue(info, info.startsWith("versionCode:1;versionName:1.0;imei:860000000000001;imsi:"));
		assertTrue(info.endsWith(";getAllApp:"));

		shadowOf(game.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager locations = (LocationManager) game.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(39.9);
		fix.setLongitude(116.4);
		shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		// With the permission, the provider on and a last known fix, GPS logs the latitude under
		// the tag "latitude".
		game.GPS();
		assertEquals("39.9", Logs.of("latitude").get(0));

		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		// With the provider off, a second GPS call leaves exactly one update listener registered.
		game.GPS();
		assertEquals(1, shadowOf(locations).getLocationUpdateListeners().size());
	}
}
