// Stand-in for media3's PlaybackSessionManager: c names the session of a media period.
package io.bidmachine.media3.exoplayer.analytics;

import io.bidmachine.media3.exoplayer.source.c0_2;

public interface PlaybackSessionManager {

    String c(Object timeline, c0_2 mediaPeriodId);
}
