/*
 * Plays the intro video (Supergirl.mediaPath) with a MediaPlayer on a SurfaceView; used from API
 * 21. When the video ends or cannot play, Lua hears "ok" on the "callBack" id, once.
 */
package com.galvivia.cjnyx;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.galvivia.cjnyx.baidu.R;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class VideoSurfaceDemo extends Activity implements SurfaceHolder.Callback,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

	private MediaPlayer player;
	private int callBack;
	/**
	 * done blocks a second callback to Lua. It also stops a recreated surface from starting a new
	 * player after end().
	 */
	private boolean done;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_video);
		callBack = getIntent().getIntExtra("callBack", 0);
		SurfaceView surface = findViewById(R.id.video_surface);
		// The player is built in surfaceCreated rather than here, because setDisplay needs a
		// holder whose surface exists.
		surface.getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// After end() has run, a surface that is created again must not restart the video on a
		// finishing activity.
		if (done)
			return;
		player = new MediaPlayer();
		player.setOnCompletionListener(this);
		player.setOnErrorListener(this);
		try {
			player.setDataSource(this, Uri.parse(Supergirl.mediaPath));
			player.setDisplay(holder);
			// prepare() is synchronous and blocks the UI thread until the media is ready. A bad
			// source throws into the catch below.
			player.prepare();
			player.start();
		} catch (Exception e) {
			Log.d("VideoSurfaceDemo", "cannot play " + Supergirl.mediaPath, e);
			end();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// When the surface is lost, for example in the background, the player is freed. Because
		// done stays false, a new surfaceCreated builds a fresh player and plays from the start.
		releasePlayer();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		end();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Log.d("VideoSurfaceDemo", "error " + what + " " + extra);
		end();
		// true tells MediaPlayer the error is handled, so onCompletion does not follow.
		return true;
	}

	@Override
	protected void onDestroy() {
		// releasePlayer nulls the field, so calling it again after surfaceDestroyed or end() does
		// nothing.
		releasePlayer();
		super.onDestroy();
	}

	private void end() {
		if (done)
			return;
		done = true;
		// The player is freed before Lua is notified and the activity finishes.
		releasePlayer();
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callBack, "ok");
		Cocos2dxLuaJavaBridge.releaseLuaFunction(callBack);
		finish();
	}

	private void releasePlayer() {
		if (player != null) {
			player.release();
			player = null;
		}
	}
}
