/*
 * Starts the game or the login forms in Robolectric and prints what they do; not part of the test
 * suite (surefire's name patterns skip it). See README: mvn -q test -Dtest=Launch#game (or
 * #loginForms).
 */
package com.galvivia.cjnyx;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.platformsdk.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void game() {
		ShadowLog.stream = System.out;
		ActivityController<Supergirl> game = Robolectric.buildActivity(Supergirl.class).setup();
		Supergirl.YunfanUserLogin("", "", 1);
		shadowOf(Looper.getMainLooper()).idle();
		Supergirl.YunfanWebPay("order-1", "3", "300钻石", "30", 2);
		game.pause().stop().destroy();
	}

	@Test
	public void loginForms() {
		for (String form : new String[] { "baidu", "dk", "91" }) {
			LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
					new Intent().putExtra(LoginActivity.EXTRA_FORM, form)).setup().get();
			System.out.println("== " + form + " form");
			print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
		}
	}

	/** Each shown view with an id: its name, and its text or hint where it has one. */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
			String line = view.getResources().getResourceEntryName(view.getId());
			if (view instanceof TextView) {
				TextView text = (TextView) view;
				line += ": " + (text.length() > 0 ? text.getText() : "(" + text.getHint() + ")")
						+ (view.isEnabled() ? "" : " [disabled]");
			}
			System.out.println(line);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
