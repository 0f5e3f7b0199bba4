// Stand-in for media3's MediaPeriodQueueTracker: queue b, reading period e_3, its track groups f, current period d, period a.
package com.google.android.gms.internal.consent_sdk;

import io.bidmachine.media3.common.m0;
import io.bidmachine.media3.common.o0_2;
import io.bidmachine.media3.exoplayer.source.c0_2;

import y2.n0;

public class z {

    public Object a = new o0_2();
    public Object b;
    public Object d;
    public Object e_3;
    public Object f;
    public Object g;

    public static Object c(m0 player, n0 queue, c0_2 readingPeriod, o0_2 period) {
        return queue.isEmpty() ? readingPeriod : queue.get(0);
    }

    public void e(Object timeline) {
        this.g = timeline;
    }
}
