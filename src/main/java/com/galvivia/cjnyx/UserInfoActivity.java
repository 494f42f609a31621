/*
 * Shows the user page in a WebView: Supergirl.userUrl with Supergirl.userID added as the query
 * parameter "userID". Leaving the screen sends "close" to the Lua function Supergirl.function
 * and releases it, once.
 */
package com.galvivia.cjnyx;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvivia.cjnyx.baidu.R;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class UserInfoActivity extends Activity {

	private boolean left;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_user_info);
		WebView web = findViewById(R.id.user_info_web);
		web.setWebViewClient(new WebViewClient());
		web.loadUrl(userPageUrl());
	}

	static String userPageUrl() {
		return Uri.parse(Supergirl.userUrl).buildUpon()
				.appendQueryParameter("userID", Supergirl.userID).build().toString();
	}

	@Override
	public void finish() {
		leave();
		super.finish();
	}

	@Override
	protected void onDestroy() {
		leave();
		super.onDestroy();
	}

	private void leave() {
		if (left)
			return;
		left = true;
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(Supergirl.function, "close");
		Cocos2dxLuaJavaBridge.releaseLuaFunction(Supergirl.function);
	}
}
