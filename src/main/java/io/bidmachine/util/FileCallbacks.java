// Hands a resolved file to its callback.
package io.bidmachine.util;

import java.io.File;

public final class FileCallbacks {

    public static final FileCallbacks a = new FileCallbacks();

    public static void b(File file, FileCallback callback) {
        callback.a(file);
    }
}
