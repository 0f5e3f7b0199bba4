// The MediaPlayer-based video player, drawn on a surface view.
package io.bidmachine.rendering.internal.adform.video.player.media;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

import io.bidmachine.rendering.internal.adform.video.player.VideoPlayer;

/**
 * Draws on a SurfaceView, whose surface sits in its own window layer behind the view hierarchy.
 */
public class MediaPlayerImpl extends VideoPlayer {

    /**
     * Created once in the constructor, so getView returns the same SurfaceView on every call.
     */
    private final SurfaceView view;

    public MediaPlayerImpl(Context context) {
        this.view = new SurfaceView(context);
    }

    @Override
    public View getView() {
        return view;
    }
}
