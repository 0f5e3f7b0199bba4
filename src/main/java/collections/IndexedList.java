// Fixed list read by index.
package collections;

public final class IndexedList {
  private final Object[] items;
  public final int size;

  /**
   * The array is kept as passed, without a copy; size is fixed at its length.
   */
  public IndexedList(Object... items) {
    this.items = items;
    size = items.length;
  }

  /**
   * An index outside 0..size-1 throws ArrayIndexOutOfBoundsException.
   */
  public Object get(int index) { return items[index]; }
}
