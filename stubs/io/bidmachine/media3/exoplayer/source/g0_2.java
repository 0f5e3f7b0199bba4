// Stand-in for media3's MediaSourceEventListener: k is told of a downstream format change.
package io.bidmachine.media3.exoplayer.source;

public interface g0_2 {

    void k(int windowIndex, c0_2 mediaPeriodId, y_2 loadData);
}
