// File helpers: resolveInFilesDir resolves a path against the app's files folder.
package io.bidmachine.util;

import android.content.Context;

import java.io.File;

public final class FileUtils {

    public static File resolveInFilesDir(Context context, String path) {
        return new File(context.getFilesDir(), path);
    }
}
