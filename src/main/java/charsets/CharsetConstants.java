package charsets;

import java.nio.charset.Charset;

public final class CharsetConstants {
  public static final Charset DEFAULT = Charset.defaultCharset();
}
