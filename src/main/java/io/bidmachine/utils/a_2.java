// An SDK error: its message and the cause it wraps.
package io.bidmachine.utils;

public class a_2 {

    public final String a;
    public final Throwable b;

    public a_2(String message, Throwable cause) {
        this.a = message;
        this.b = cause;
    }

    public static a_2 e(String message, Throwable cause) {
        return new a_2(message, cause);
    }
}
