// Signal masking switch, read before device signals are masked.
package io.bidmachine.util;

public final class q_2 {

    public static final q_2 instance = new q_2();
}
