/*
 * Wraps one z0_2 value in a public final field set once at construction.
 */
package holders;

import io.bidmachine.z0_2;

public final class ContextHolder {
  public final z0_2 source;

  public ContextHolder(z0_2 source) { this.source = source; }
}
