/*
 * Tells whether the Dk and 91 apps are installed, by looking their packages up in the
 * PackageManager; BaiduLoginView shows an other-login button only for an installed app.
 */
package com.baidu.bdgame.sdk.internal;

import android.content.Context;
import android.content.pm.PackageManager;

final class ThirdPartyChecker {

    static final String DK_PACKAGE = "com.dk.app";
    static final String PACKAGE_91 = "com.nd.app91";

    private ThirdPartyChecker() {
    }

    static boolean isDkInstalled(Context context) {
        return isInstalled(context, DK_PACKAGE);
    }

    static boolean is91Installed(Context context) {
        return isInstalled(context, PACKAGE_91);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
