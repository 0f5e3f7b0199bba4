// A video ad form: i its context, x its video view, y its player, f its config (l: load through the
// media repository e_3 with cache config d), z_2 its source, g its listener.
package io.bidmachine.rendering.internal.adform.video;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import io.bidmachine.rendering.internal.adform.video.player.VideoPlayer;
import io.bidmachine.rendering.model.t1_2;
import io.bidmachine.util.RenderingError;

public class VideoAdForm {

    public final Context i;
    public final Config f;
    public final Listener g;
    public Object e_3;
    public Object d;
    public VideoView x;
    public VideoPlayer y;
    public t1_2 z_2;

    public VideoAdForm(Context context, Config config, Listener listener) {
        this.i = context;
        this.f = config;
        this.g = listener;
    }

    public void F(RenderingError error) {
        g.b(this, error);
    }

    public static class Config {
        public boolean l;
    }

    public interface Listener {
        void c(VideoAdForm ad);

        void b(VideoAdForm ad, RenderingError error);
    }

    public static class VideoView extends FrameLayout {

        public VideoView(Context context) {
            super(context);
        }

        public void y(View playerView) {
            addView(playerView);
        }
    }
}
