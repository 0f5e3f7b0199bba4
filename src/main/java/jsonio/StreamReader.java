// Reads a stream's text in a charset through a buffer taken from the shared pool.
package jsonio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class StreamReader {
  public final ByteBuffer buffer = ByteBuffer.wrap(BytePool.INSTANCE.take());
  private final InputStream in;
  private final Charset charset;

  public StreamReader(InputStream in, Charset charset) {
    this.in = in;
    this.charset = charset;
  }

  public String readText() throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] array = buffer.array();
    for (int n; (n = in.read(array)) != -1; ) out.write(array, 0, n);
    return out.toString(charset.name());
  }
}
