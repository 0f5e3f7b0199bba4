// Holds one object in field a.
package io.bidmachine.iab.mraid;

public class m_2 {
  public final Object a;

  public m_2(Object a) { this.a = a; }
}
