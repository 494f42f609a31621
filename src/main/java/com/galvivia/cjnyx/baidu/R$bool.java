/*
 * Holds the ID of one boolean resource, for lookup with Resources.getBoolean.
 */
package com.galvivia.cjnyx.baidu;

public final class R$bool {
        public static final int bd_wallet_switch_global_debug=0x7f080000;
    }
