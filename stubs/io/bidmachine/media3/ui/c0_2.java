// Stand-in for media3's PlayerView surface holder: a attaches a surface view and a codec adapter to it.
package io.bidmachine.media3.ui;

import android.view.SurfaceView;

import io.bidmachine.media3.exoplayer.mediacodec.d;

public class c0_2 {

    public SurfaceView b;
    public d c;

    public static void a(c0_2 view, SurfaceView surfaceView, d codec) {
        view.b = surfaceView;
        view.c = codec;
    }
}
