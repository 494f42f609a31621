/*
 * Holds the IDs of two theme attributes, which R$styleable lists again.
 */
package com.galvivia.cjnyx.baidu;

public final class R$attr {
        public static final int dk_vpiIconPageIndicatorStyle=0x7f010000;
        public static final int dk_vpiTabPageIndicatorStyle=0x7f010001;
    }
