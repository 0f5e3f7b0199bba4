// Holds one object.
package io.bidmachine.iab.mraid;

public class ValueHolder {
  /**
   * Set once in the constructor; null is accepted.
   */
  public final Object value;

  public ValueHolder(Object value) { this.value = value; }
}
