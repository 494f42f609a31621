/*
 * Checks what building Supergirl does at start and how lifecycle steps reach the SDK, read back
 * with Logs.requests as request codes in order. The log is not cleared after setup here, so the
 * start-up codes "10", "3", "11" lead each list. The channel property is removed after each test
 * because shoumengStartsNoAnalytics sets it, and the channel chosen at start would otherwise carry
 * over.
 */
package com.galvivia.cjnyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.WindowManager;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SupergirlStartTest {

	@After
	public void resetChannel() {
		System.clearProperty("ixsdk.channel");
	}

	@Test
	public void startRegistersSdkFillsVersionsAndSetsAlarm() {
		Supergirl game = Robolectric.buildActivity(Supergirl.class).setup().get();

		// With no channel property, start sends these three requests and Channelname takes the
		// value checked next.
		assertEquals(Arrays.asList("10", "3", "11"), Logs.requests());
		assertEquals("baidu", Supergirl.Channelname);
		assertTrue(ShadowLog.getLogsForTag("UMeng").size() > 0);
		assertEquals("1", Supergirl.versionCode);
		assertEquals("1.0", Supergirl.versionName);
		assertEquals("com.galvivia.cjnyx.baidu", Supergirl.versionPackage);
		// The keep-screen-on bit must be set in the window flags after setup.
		assertTrue((game.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) game
				.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		// Start also schedules a repeating alarm every 1000 ms.
		assertEquals(1000, alarm.getIntervalMs());
	}

	@Test
	public void mediaPathFollowsScreenSize() {
		// The qualifiers change the screen size before the activity is built, and each size yields
		// a different mediaPath.
		RuntimeEnvironment.setQualifiers("w720dp-h1280dp-mdpi");
		Robolectric.buildActivity(Supergirl.class).setup();
		assertTrue(Supergirl.mediaPath.endsWith("/2130838132"));

		RuntimeEnvironment.setQualifiers("w480dp-h854dp-mdpi");
		Robolectric.buildActivity(Supergirl.class).setup();
		// The second size is checked in full, showing the android.resource scheme with the package
		// name in front of the resource number.
		assertEquals("android.resource://com.galvivia.cjnyx.baidu/2130838133", Supergirl.mediaPath);
	}

	@Test
	public void shoumengStartsNoAnalytics() {
		System.setProperty("ixsdk.channel", "shoumeng");
		// Pause and resume run too, so resuming adds no analytics log on this channel either.
		Robolectric.buildActivity(Supergirl.class).setup().pause().resume();
		assertEquals(0, ShadowLog.getLogsForTag("UMeng").size());
	}

	@Test
	public void lifecycleReachesTheSdkInOrder() {
		ActivityController<Supergirl> controller = Robolectric.buildActivity(Supergirl.class)
				.create().start().resume();
		controller.pause().stop().restart().resume();
		controller.newIntent(new Intent("x"));
		controller.get().onWindowFocusChanged(true);
		Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(landscape);
		controller.get().onActivityResult(7, 8, null);
		controller.pause().stop().destroy();

		// Fifteen codes for fifteen lifecycle calls, in call order; the configuration change adds
		// one code, so the activity is not rebuilt for it.
		assertEquals(Arrays.asList("10", "3", "11", "12", "0", "2", "3", "11", "1", "4", "5", "14",
				"12", "0", "13"), Logs.requests());
		// The last three requests follow the activity result, so its line is fourth from the end
		// and carries codes 7 and 8.
		String result = Logs.sdk().get(Logs.sdk().size() - 4);
		assertTrue(result, result.contains("ixsdk_requestCode=7") && result.contains("ixsdk_resultCode=8"));
		assertTrue(Logs.sdk().toString().contains("ixsdk_hasFocus=true"));
	}
}
