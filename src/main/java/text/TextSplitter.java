// Splits text at a separator character.
package text;

public final class TextSplitter {
  private final char separator;

  public TextSplitter(char separator) { this.separator = separator; }

  // Index of the next separator at or after start, or -1.
  int separatorIndex(CharSequence text, int start) {
    for (int i = start; i < text.length(); i++) if (text.charAt(i) == separator) return i;
    return -1;
  }
}
