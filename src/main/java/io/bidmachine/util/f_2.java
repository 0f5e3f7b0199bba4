// A rendering error and the cause it wraps.
package io.bidmachine.util;

public class f_2 {

    public final Throwable a;

    public f_2(Throwable a) {
        this.a = a;
    }
}
