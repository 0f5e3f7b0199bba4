// Stand-in for media3's event dispatcher: a window index, b media period id.
package io.bidmachine.media3.exoplayer.drm;

import io.bidmachine.media3.exoplayer.source.c0_2;

public class f_2 {

    public int a;
    public c0_2 b;
}
