/*
 * Size limits of the byte pool; BytePool allocates new buffers of BUFFER_SIZE bytes.
 */
package jsonio;

public final class PoolLimits {
  public static final int BUFFER_SIZE = 8192;
  public static final int MAX_SIZE = 64 * 1024;
}
