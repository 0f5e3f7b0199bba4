// Stand-in for media3's MediaMetricsListener: c its session manager, p/q/r pending video/audio/text format updates.
package io.bidmachine.media3.exoplayer.analytics;

import com.google.android.gms.internal.ads.p02;
import com.google.android.gms.internal.ads.qa;

import io.bidmachine.media3.common.m0;

public class i_2 implements b {

    public PlaybackSessionManager c;
    public qa p;
    public qa q;
    public qa r;

    public void k(m0 player, p02 events) {
    }
}
