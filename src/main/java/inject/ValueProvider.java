/*
 * Supplies an untyped Object through its single method, get.
 */
package inject;

public interface ValueProvider {
  Object get();
}
