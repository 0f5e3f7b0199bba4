// Stand-in for media3's AnalyticsListener.
package io.bidmachine.media3.exoplayer.analytics;

public interface b {
}
