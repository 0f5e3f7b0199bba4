// An SDK error: its message and the cause it wraps; a network error also has the kind it is based
// on (d, such as p) and the network's code (c).
package io.bidmachine.utils;

public class SdkError {

    public static final SdkError p = new SdkError("Network error", null);

    public final String a;
    public final Throwable b;
    public final int c;
    public final SdkError d;

    public SdkError(String message, Throwable cause) {
        this.a = message;
        this.b = cause;
        this.c = 0;
        this.d = null;
    }

    public SdkError(SdkError base, int code, String message) {
        this.a = message;
        this.b = null;
        this.c = code;
        this.d = base;
    }

    public static SdkError c(String message) {
        return new SdkError(message, null);
    }

    public static SdkError e(String message, Throwable cause) {
        return new SdkError(message, cause);
    }
}
