/*
 * Groups attribute IDs for TypedArray lookups. dk_ViewPagerIndicator holds both R$attr IDs, and
 * the constants 0 and 1 are positions in it.
 */
package com.galvivia.cjnyx.baidu;

public final class R$styleable {
        public static final int[] TextWithLine = {
        };
        public static final int[] dk_ViewPagerIndicator = {
            0x7f010000, 0x7f010001
        };
        public static final int dk_ViewPagerIndicator_dk_vpiIconPageIndicatorStyle=0;
        public static final int dk_ViewPagerIndicator_dk_vpiTabPageIndicatorStyle=1;
    }
