/*
 * Looks up the app's resource ids by name, so the SDK's code needs no R class of its own.
 */
package com.baidu.bdgame.sdk.internal;

import android.content.Context;

public class ResourceUtils {

    private static int getIdentifier(Context ctx, String name, String type) {
        return ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
    }

    public static int getLayoutId(Context ctx, String name) {
        return getIdentifier(ctx, name, "layout");
    }

    public static int getId(Context ctx, String name) {
        return getIdentifier(ctx, name, "id");
    }

    public static int getDrawableId(Context ctx, String name) {
        return getIdentifier(ctx, name, "drawable");
    }

    /**
     * The id of the string resource, not its text.
     */
    public static int getString(Context ctx, String name) {
        return getIdentifier(ctx, name, "string");
    }
}
