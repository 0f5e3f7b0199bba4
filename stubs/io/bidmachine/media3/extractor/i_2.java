// Stand-in for a shaded media3 holder: b_3 a function to hand values to, c its owner.
package io.bidmachine.media3.extractor;

public class i_2 {

    public final Object b_3;
    public final Object c;

    public i_2() {
        this(null, null);
    }

    public i_2(Object b_3, Object c) {
        this.b_3 = b_3;
        this.c = c;
    }
}
