// An SDK error: its message and the cause it wraps; a network error also has the kind it is based
// on (d, such as p) and the network's code (c).
package io.bidmachine.utils;

public class a_2 {

    public static final a_2 p = new a_2("Network error", null);

    public final String a;
    public final Throwable b;
    public final int c;
    public final a_2 d;

    public a_2(String message, Throwable cause) {
        this.a = message;
        this.b = cause;
        this.c = 0;
        this.d = null;
    }

    public a_2(a_2 base, int code, String message) {
        this.a = message;
        this.b = null;
        this.c = code;
        this.d = base;
    }

    public static a_2 c(String message) {
        return new a_2(message, null);
    }

    public static a_2 e(String message, Throwable cause) {
        return new a_2(message, cause);
    }
}
