// Holds the advertising id source an init request reads.
package io.bidmachine;

public final class j2_2 {

    public final a0_2 a;

    public j2_2(a0_2 a) {
        this.a = a;
    }
}
