// A log source: the tag its messages are written under.
package io.bidmachine.utils;

public final class LogSource {

    public final String tag;

    public LogSource(String tag) {
        this.tag = tag;
    }
}
