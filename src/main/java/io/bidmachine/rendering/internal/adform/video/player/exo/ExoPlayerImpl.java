// The ExoPlayer-based video player, drawn on a texture view.
package io.bidmachine.rendering.internal.adform.video.player.exo;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

import io.bidmachine.rendering.internal.adform.video.player.VideoPlayer;

public class ExoPlayerImpl extends VideoPlayer {

    /**
     * Created once in the constructor, so getView returns the same TextureView on every call.
     */
    private final TextureView view;

    /**
     * The context is used only to build the view.
     */
    public ExoPlayerImpl(Context context) {
        this.view = new TextureView(context);
    }

    @Override
    public View getView() {
        return view;
    }
}
