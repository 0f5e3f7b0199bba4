// Stand-in for media3's analytics collector: e its event times.
package io.bidmachine.media3.exoplayer.analytics;

public class f_2 {

    public Object e;
}
