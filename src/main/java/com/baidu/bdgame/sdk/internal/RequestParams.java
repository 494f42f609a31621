/*
 * The form of one platform API request: the path under the API's base URL and the form fields.
 * create builds the share request that signOut sends: the share key (the session's token) and the
 * app's package name, posted to "share".
 */
package com.baidu.bdgame.sdk.internal;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

class RequestParams {
    final String path;
    final Map<String, String> fields = new LinkedHashMap<String, String>();

    RequestParams(String path) {
        this.path = path;
    }

    static RequestParams create(Context ctx, String shareKey) {
        RequestParams params = new RequestParams("share");
        params.fields.put("share_key", shareKey);
        params.fields.put("package", ctx.getPackageName());
        return params;
    }

    /**
     * The fields as an application/x-www-form-urlencoded body; a null value is sent empty.
     */
    String encode() {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> field : fields.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=');
                if (field.getValue() != null) {
                    body.append(URLEncoder.encode(field.getValue(), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return body.toString();
    }
}
