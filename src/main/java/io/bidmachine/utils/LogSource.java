// A log source: a is the tag its messages are written under.
package io.bidmachine.utils;

public final class LogSource {

    public final String a;

    public LogSource(String tag) {
        this.a = tag;
    }
}
