// Callback of a video ad's player and media: onSourcePrepared stores a prepared source on the ad and
// tells its listener.
package io.bidmachine.rendering.internal.adform.video;

import io.bidmachine.rendering.model.t1_2;

public class VideoAdCallback {

    private final VideoAdForm ad;

    public VideoAdCallback(VideoAdForm ad) {
        this.ad = ad;
    }

    public void onSourcePrepared(t1_2 source) {
        ad.source = source;
        ad.listener.onLoaded(ad);
    }
}
