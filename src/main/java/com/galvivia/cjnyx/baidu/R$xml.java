/*
 * Holds the ID of one XML resource, parsed through Resources.getXml.
 */
package com.galvivia.cjnyx.baidu;

public final class R$xml {
        public static final int nfc_tech_filter=0x7f050000;
    }
