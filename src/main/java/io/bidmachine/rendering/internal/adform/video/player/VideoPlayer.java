// A video player: h its callback, u its view.
package io.bidmachine.rendering.internal.adform.video.player;

import android.view.View;

import io.bidmachine.rendering.internal.adform.video.VideoAdCallback;

public abstract class VideoPlayer {

    public VideoAdCallback h;

    public abstract View u();
}
