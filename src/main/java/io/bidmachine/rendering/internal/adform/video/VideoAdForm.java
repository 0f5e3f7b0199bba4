// A video ad form: its context, video view, player, config (whether to load through the media
// repository, with its cache config), source and listener.
package io.bidmachine.rendering.internal.adform.video;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import io.bidmachine.rendering.internal.adform.video.player.VideoPlayer;
import io.bidmachine.rendering.model.t1_2;
import io.bidmachine.util.RenderingError;

/**
 * State shared by its callback and player: VideoAdCallback stores the prepared source here, then
 * tells the listener.
 */
public class VideoAdForm {

    public final Context context;
    public final Config config;
    public final Listener listener;
    public Object mediaRepository;
    public Object cacheConfig;
    public VideoView videoView;
    public VideoPlayer player;
    /**
     * Null until onSourcePrepared sets it, which happens just before listener.onLoaded, so the
     * listener can read it there.
     */
    public t1_2 source;

    public VideoAdForm(Context context, Config config, Listener listener) {
        this.context = context;
        this.config = config;
        this.listener = listener;
    }

    /**
     * Errors reach the same listener given at construction.
     */
    public void reportError(RenderingError error) {
        listener.onError(this, error);
    }

    public static class Config {
        /**
         * False unless set; a new Config means no media repository.
         */
        public boolean useMediaRepository;
    }

    public interface Listener {
        void onLoaded(VideoAdForm ad);

        void onError(VideoAdForm ad, RenderingError error);
    }

    public static class VideoView extends FrameLayout {

        public VideoView(Context context) {
            super(context);
        }

        /**
         * Added with FrameLayout's default layout params, which fill the parent in both
         * directions.
         */
        public void addPlayerView(View playerView) {
            addView(playerView);
        }
    }
}
