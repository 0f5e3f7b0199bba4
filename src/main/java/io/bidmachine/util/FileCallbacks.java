// Hands a resolved file to its callback.
package io.bidmachine.util;

import java.io.File;

public final class FileCallbacks {

    public static final FileCallbacks instance = new FileCallbacks();

    public static void deliver(File file, FileCallback callback) {
        callback.onFileResolved(file);
    }
}
