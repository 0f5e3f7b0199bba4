/*
 * Null check that throws a NullPointerException with no message.
 */
package util;

public final class Checks {
  public static void checkNotNull(Object value) {
    if (value == null) throw new NullPointerException();
  }
}
