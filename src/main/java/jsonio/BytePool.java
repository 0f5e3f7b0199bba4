// Shared pool of read buffers; size counts half the bytes of each array it holds.
package jsonio;

import java.util.ArrayDeque;

public final class BytePool {
  public static final BytePool INSTANCE = new BytePool();
  public final ArrayDeque<byte[]> arrays = new ArrayDeque<>();
  public int size;

  public synchronized byte[] take() {
    byte[] array = arrays.pollLast();
    if (array == null) return new byte[PoolLimits.BUFFER_SIZE];
    size -= array.length / 2;
    return array;
  }
}
