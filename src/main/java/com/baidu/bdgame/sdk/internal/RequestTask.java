/*
 * Posts an ApiRequest's form to its URL in the background and tells the request's listener, if
 * any, the outcome on the main thread: code 0 and the response body for HTTP 200, the HTTP status
 * for any other answer, or -1 and the error when the server cannot be reached.
 */
package com.baidu.bdgame.sdk.internal;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class RequestTask extends AsyncTask<Void, Void, Integer> {
    private static final String TAG = "BDPlatformRequest";
    private static final int TIMEOUT_MILLIS = 15000;

    private final ApiRequest request;
    /**
     * Set on the background thread in doInBackground and read in onPostExecute on the main thread;
     * AsyncTask runs these in that order.
     */
    private String resultDesc;

    RequestTask(Context ctx, ApiRequest request) {
        this.request = request;
    }

    @Override
    protected Integer doInBackground(Void... unused) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Writing the body sends the POST; the UTF-8 bytes match the UTF-8 percent-encoding
            // that RequestParams.encode produces.
            OutputStream out = connection.getOutputStream();
            out.write(request.params.encode().getBytes("UTF-8"));
            out.close();
            int status = connection.getResponseCode();
            // getInputStream throws for statuses of 400 and up, so their body comes from
            // getErrorStream. That stream can be null, which leaves resultDesc null; for example,
            // a 404 reports code 404 with the server's error body.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            resultDesc = in == null ? null : read(in);
            Log.i(TAG, request.getUrl() + " answered " + status);
            // Only 200 maps to 0, the success code of ResultCallback; for example, a 204 reports
            // 204.
            return status == HttpURLConnection.HTTP_OK ? 0 : status;
        } catch (IOException e) {
            Log.w(TAG, request.getUrl() + " failed: " + e);
            // Also reached when the 15000 ms connect or read timeout expires; the description is
            // then the exception's text.
            resultDesc = e.toString();
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Integer resultCode) {
        if (request.listener != null) {
            request.listener.onResult(resultCode, resultDesc, null);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            body.write(buffer, 0, n);
        }
        in.close();
        // The bytes are decoded as UTF-8 whatever charset the response declares.
        return body.toString("UTF-8");
    }
}
