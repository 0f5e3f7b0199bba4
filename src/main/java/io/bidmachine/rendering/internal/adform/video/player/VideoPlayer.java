// A video player: its callback and its view.
package io.bidmachine.rendering.internal.adform.video.player;

import android.view.View;

import io.bidmachine.rendering.internal.adform.video.VideoAdCallback;

public abstract class VideoPlayer {

    public VideoAdCallback callback;

    public abstract View getView();
}
