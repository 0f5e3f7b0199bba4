// Stand-in for media3's AnalyticsListener.EventTime: b timeline, d media period id.
package io.bidmachine.media3.exoplayer.analytics;

import io.bidmachine.media3.exoplayer.source.c0_2;

public class a_2 {

    public Object b;
    public c0_2 d;
}
