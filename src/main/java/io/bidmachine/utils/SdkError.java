// An SDK error: its message and the cause it wraps; a network error also has the kind it is based
// on (such as networkError) and the network's code.
package io.bidmachine.utils;

public class SdkError {

    public static final SdkError networkError = new SdkError("Network error", null);

    public final String message;
    public final Throwable cause;
    public final int code;
    public final SdkError base;

    public SdkError(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
        this.code = 0;
        this.base = null;
    }

    public SdkError(SdkError base, int code, String message) {
        this.message = message;
        this.cause = null;
        this.code = code;
        this.base = base;
    }

    public static SdkError fromMessage(String message) {
        return new SdkError(message, null);
    }

    public static SdkError fromThrowable(String message, Throwable cause) {
        return new SdkError(message, cause);
    }
}
