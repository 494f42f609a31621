/*
 * Plays the intro video (Supergirl.mediaPath) in a VideoView; used up to API 20. When the video
 * ends or cannot play, Lua hears "ok" on the "callBack" id, once.
 */
package com.galvivia.cjnyx;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.VideoView;

import com.galvivia.cjnyx.baidu.R;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class PlayMedia extends Activity implements MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener {

	private VideoView video;
	private int callBack;
	/**
	 * done lets end() run its body once, even if the catch path, onError and onCompletion all
	 * fire. This keeps the Lua function from being called or released twice.
	 */
	private boolean done;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_play_media);
		// Without the extra, the id is 0.
		callBack = getIntent().getIntExtra("callBack", 0);
		video = findViewById(R.id.video_view);
		video.setOnCompletionListener(this);
		video.setOnErrorListener(this);
		try {
			video.setVideoURI(Uri.parse(Supergirl.mediaPath));
			video.start();
		} catch (Exception e) {
			Log.d("PlayMedia", "cannot play " + Supergirl.mediaPath, e);
			// When setup fails, end() finishes the activity from inside onCreate and still reports
			// "ok".
			end();
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		end();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Log.d("PlayMedia", "error " + what + " " + extra);
		end();
		// Returning true marks the error as handled, so MediaPlayer does not also call
		// onCompletion.
		return true;
	}

	@Override
	protected void onDestroy() {
		// This also runs when the user leaves before end(). In that case playback stops, but Lua
		// is never called.
		video.stopPlayback();
		super.onDestroy();
	}

	private void end() {
		if (done)
			return;
		done = true;
		video.stopPlayback();
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callBack, "ok");
		Cocos2dxLuaJavaBridge.releaseLuaFunction(callBack);
		finish();
	}
}
