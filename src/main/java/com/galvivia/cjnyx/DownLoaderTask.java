/*
 * Downloads a file over HTTP into saveDir + saveName. Each new whole percentage goes to Lua
 * through Supergirl.zipCompleteCallLua (when the server gives a length); a finished download is
 * handed to Supergirl.showUnzipDialog(saveName, zipDir). A failed download is only logged.
 */
package com.galvivia.cjnyx;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One instance runs once as an AsyncTask: the download runs on a worker thread, while progress and
 * the result come back on the UI thread, which is where Supergirl is called.
 */
public class DownLoaderTask extends AsyncTask<Void, Integer, Boolean> {

	private final String url;
	private final String saveName;
	private final String saveDir;
	private final String zipDir;
	private final Supergirl activity;

	public DownLoaderTask(String url, String saveName, String saveDir, String zipDir,
			Supergirl activity) {
		this.url = url;
		this.saveName = saveName;
		this.saveDir = saveDir;
		this.zipDir = zipDir;
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		HttpURLConnection conn = null;
		try {
			// The path is built by plain string concatenation, so saveDir must end with its own
			// separator. For example, "/data/x/" + "a.zip" gives "/data/x/a.zip".
			File file = new File(saveDir + saveName);
			file.getParentFile().mkdirs();
			conn = (HttpURLConnection) new URL(url).openConnection();
			// The length is -1 when the server sends none, and then the length > 0 check below
			// skips every progress report.
			int length = conn.getContentLength();
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				long total = 0;
				int last = -1;
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					total += n;
					if (length > 0) {
						// total is a long, so total * 100 cannot overflow on large files. For
						// example, 4096 bytes of 10000 gives 40.
						int percent = (int) (total * 100 / length);
						// Only a change of the whole percentage is published, so each value from 0
						// to 100 reaches Lua at most once, however many 8192-byte reads it spans.
						if (percent != last) {
							last = percent;
							publishProgress(percent);
						}
					}
				}
			} finally {
				// Both streams are closed even when a read or write throws. The exception then
				// reaches the catch below.
				out.close();
				in.close();
			}
			return true;
		} catch (Exception e) {
			Log.d("DownLoaderTask", "download failed: " + url, e);
			// A false result makes onPostExecute do nothing, so Lua is never told that a download
			// failed.
			return false;
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		activity.zipCompleteCallLua(String.valueOf(values[0]));
	}

	@Override
	protected void onPostExecute(Boolean ok) {
		// ok cannot be null, because doInBackground returns only true or false.
		if (ok)
			activity.showUnzipDialog(saveName, zipDir);
	}
}
