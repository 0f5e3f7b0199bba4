// Stand-in for media3's Consumer.
package io.bidmachine.media3.common.util;

public interface d {

    void accept(Object value);
}
