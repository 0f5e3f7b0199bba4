// A full-screen rendered ad and the listener of its view events.
package io.bidmachine.rendering.ad.fullscreen;

import com.google.android.gms.internal.ads.p02;

public class FullscreenAd {

    public p02 listener;
}
