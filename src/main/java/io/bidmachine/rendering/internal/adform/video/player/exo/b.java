// The ExoPlayer-based video player, drawn on a texture view.
package io.bidmachine.rendering.internal.adform.video.player.exo;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

public class b extends io.bidmachine.rendering.internal.adform.video.player.b {

    private final TextureView view;

    public b(Context context) {
        this.view = new TextureView(context);
    }

    @Override
    public View u() {
        return view;
    }
}
