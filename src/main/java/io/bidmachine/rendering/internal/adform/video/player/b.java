// A video player: h its callback, u its view.
package io.bidmachine.rendering.internal.adform.video.player;

import android.view.View;

import io.bidmachine.rendering.internal.adform.video.c_2;

public abstract class b {

    public c_2 h;

    public abstract View u();
}
