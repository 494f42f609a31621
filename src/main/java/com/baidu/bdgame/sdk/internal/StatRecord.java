/*
 * One numbered login statistic event; immediate says whether it is to be reported at once.
 */
package com.baidu.bdgame.sdk.internal;

class StatRecord {
    final int event;
    final boolean immediate;

    StatRecord(int event, boolean immediate) {
        this.event = event;
        this.immediate = immediate;
    }

    @Override
    public String toString() {
        return "event " + event + (immediate ? " (immediate)" : "");
    }
}
