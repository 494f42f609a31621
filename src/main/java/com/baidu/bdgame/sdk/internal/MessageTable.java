/*
 * The StatRecord of a numbered login statistic event, not reported at once.
 */
package com.baidu.bdgame.sdk.internal;

class MessageTable {
    static StatRecord get(int event) {
        return StatBuilders.create(event).build(false);
    }
}
