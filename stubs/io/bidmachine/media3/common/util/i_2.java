// Stand-in for media3's ListenerSet.IterationFinishedEvent.
package io.bidmachine.media3.common.util;

import io.bidmachine.media3.common.n_2;

public interface i_2 {

    void b(Object listener, n_2 flags);
}
