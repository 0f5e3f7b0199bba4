// Stand-in for media3's MediaLoadData: b track type, c format, d selection reason.
package io.bidmachine.media3.exoplayer.source;

import io.bidmachine.media3.common.p_2;

public class y_2 {

    public int b;
    public p_2 c;
    public int d;
}
