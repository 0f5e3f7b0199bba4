// Stand-in for media3's ListenerSet.Event.
package io.bidmachine.media3.common.util;

public interface h_2 {

    void invoke(Object listener);
}
