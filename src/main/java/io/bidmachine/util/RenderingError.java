// A rendering error and the cause it wraps.
package io.bidmachine.util;

public class RenderingError {

    public final Throwable a;

    public RenderingError(Throwable a) {
        this.a = a;
    }
}
