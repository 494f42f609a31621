/*
 * Builds a StatRecord for a numbered login statistic event.
 */
package com.baidu.bdgame.sdk.internal;

class StatBuilders {
    private final int event;

    private StatBuilders(int event) {
        this.event = event;
    }

    static StatBuilders create(int event) {
        return new StatBuilders(event);
    }

    StatRecord build(boolean immediate) {
        return new StatRecord(event, immediate);
    }
}
