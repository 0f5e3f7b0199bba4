// Receives a resolved file.
package io.bidmachine.util;

import java.io.File;

public interface FileCallback {
    void onFileResolved(File file);
}
