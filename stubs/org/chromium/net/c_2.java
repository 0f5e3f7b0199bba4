// Stand-in for Chromium net's upload file-channel provider.
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface c_2 {
  FileChannel b() throws IOException;
}
