// Hands a resolved file to its callback.
package io.bidmachine.util;

import java.io.File;

public final class o_2 {

    public static final o_2 a = new o_2();

    public static void b(File file, g_2 callback) {
        callback.a(file);
    }
}
