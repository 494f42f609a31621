/*
 * Tells whether one-key registration can be offered: it needs a SIM card in the ready state.
 */
package com.baidu.bdgame.sdk.internal;

import android.content.Context;
import android.telephony.TelephonyManager;

final class OneKeyChecker {

    private OneKeyChecker() {
    }

    static boolean isSupported(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
