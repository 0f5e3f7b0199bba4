// Holds one object in field a.
package io.bidmachine.iab.mraid;

public class ValueHolder {
  public final Object a;

  public ValueHolder(Object a) { this.a = a; }
}
