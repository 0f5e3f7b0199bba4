// Iterates the pieces of text between the splitter's separators, empty pieces included.
package text;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SplitIterator implements Iterator<String> {
  public final Object owner;
  private final TextSplitter splitter;
  private final CharSequence text;
  /**
   * Start of the next piece, beginning at 0. It becomes -1 once the last piece is returned, which
   * ends iteration.
   */
  private int start;

  public SplitIterator(Object owner, TextSplitter splitter, CharSequence text) {
    this.owner = owner;
    this.splitter = splitter;
    this.text = text;
  }

  @Override public boolean hasNext() { return start >= 0; }

  @Override public String next() {
    if (start < 0) throw new NoSuchElementException();
    int end = splitter.separatorIndex(text, start);
    String piece = text.subSequence(start, end < 0 ? text.length() : end).toString();
    // Steps past the one-character separator. When none is left, iteration ends, so "a," yields
    // "a" and then a final empty piece, and empty text yields one empty piece.
    start = end < 0 ? -1 : end + 1;
    return piece;
  }
}
