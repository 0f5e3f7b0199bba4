// Stand-in for media3's ExoPlayerImpl: j returns its current timeline.
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.m0;

public class x_2 extends m0 {

    public Object a;

    public Object j() {
        return a;
    }
}
