// A rendering error and the cause it wraps.
package io.bidmachine.util;

public class RenderingError {

    public final Throwable cause;

    public RenderingError(Throwable cause) {
        this.cause = cause;
    }
}
