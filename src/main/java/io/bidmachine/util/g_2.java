// Receives a resolved file.
package io.bidmachine.util;

import java.io.File;

public interface g_2 {
    void a(File file);
}
