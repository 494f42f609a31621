/*
 * Extracts a zip archive into outDir. replaceAll overwrites files already there, otherwise they
 * are kept. Each new whole percentage of entries, and "over" at the end, goes to Lua through
 * Supergirl.zipCompleteCallLua when the context is a Supergirl.
 */
package com.galvivia.cjnyx;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipExtractorTask extends AsyncTask<Void, Integer, Integer> {

	private final String zipFile;
	private final String outDir;
	private final Context context;
	private final boolean replaceAll;

	public ZipExtractorTask(String zipFile, String outDir, Context context, boolean replaceAll) {
		this.zipFile = zipFile;
		this.outDir = outDir;
		this.context = context;
		this.replaceAll = replaceAll;
	}

	/** Returns the number of files written, or -1 when the archive cannot be read. */
	@Override
	protected Integer doInBackground(Void... params) {
		int written = 0;
		try {
			ZipFile zip = new ZipFile(zipFile);
			try {
				File dir = new File(outDir);
				int count = zip.size();
				int done = 0;
				int last = -1;
				Enumeration<? extends ZipEntry> entries = zip.entries();
				while (entries.hasMoreElements()) {
					ZipEntry entry = entries.nextElement();
					File out = new File(dir, entry.getName());
					if (entry.isDirectory()) {
						out.mkdirs();
					} else if (replaceAll || !out.exists()) {
						out.getParentFile().mkdirs();
						InputStream in = zip.getInputStream(entry);
						OutputStream os = new FileOutputStream(out);
						try {
							byte[] buffer = new byte[8192];
							int n;
							while ((n = in.read(buffer)) != -1)
								os.write(buffer, 0, n);
						} finally {
							os.close();
							in.close();
						}
						written++;
					}
					done++;
					int percent = done * 100 / count;
					if (percent != last) {
						last = percent;
						publishProgress(percent);
					}
				}
			} finally {
				zip.close();
			}
		} catch (Exception e) {
			Log.d("ZipExtractorTask", "extract failed: " + zipFile, e);
			return -1;
		}
		return written;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		if (context instanceof Supergirl)
			((Supergirl) context).zipCompleteCallLua(String.valueOf(values[0]));
	}

	@Override
	protected void onPostExecute(Integer written) {
		Log.d("ZipExtractorTask", "files written: " + written);
		if (context instanceof Supergirl)
			((Supergirl) context).zipCompleteCallLua("over");
	}
}
