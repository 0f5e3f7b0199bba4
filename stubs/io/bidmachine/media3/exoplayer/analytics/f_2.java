// Stand-in for media3's analytics collector: e its event times, d its period queue tracker, g its player.
package io.bidmachine.media3.exoplayer.analytics;

public class f_2 {

    public Object e;
    public final com.google.android.gms.internal.consent_sdk.z d = new com.google.android.gms.internal.consent_sdk.z();
    public io.bidmachine.media3.common.m0 g;
}
