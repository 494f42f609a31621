/*
 * Shows the game's disclaimer and one button; the button sends "ok" to the Lua id in the
 * "callBack" extra, releases it and closes the screen.
 */
package com.galvivia.cjnyx;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.galvivia.cjnyx.baidu.R;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class Disclaimer extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_disclaimer);
		final int callBack = getIntent().getIntExtra("callBack", 0);
		findViewById(R.id.disclaimer_ok).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.setEnabled(false);
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callBack, "ok");
				Cocos2dxLuaJavaBridge.releaseLuaFunction(callBack);
				finish();
			}
		});
	}
}
