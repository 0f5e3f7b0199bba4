// A version as written, e.g. "2.1"; prints as that text.
package io.bidmachine.util.version;

public final class Version {

    private final String text;

    public Version(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
