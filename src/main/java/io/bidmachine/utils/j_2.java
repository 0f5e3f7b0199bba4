// A log source: a is the tag its messages are written under.
package io.bidmachine.utils;

public final class j_2 {

    public final String a;

    public j_2(String tag) {
        this.a = tag;
    }
}
