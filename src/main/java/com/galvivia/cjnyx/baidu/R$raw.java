/*
 * Holds the ID of one raw resource, opened as a stream through Resources.openRawResource.
 */
package com.galvivia.cjnyx.baidu;

public final class R$raw {
        public static final int bdp_error=0x7f060000;
    }
