// String helpers: toUtf8Bytes gives a string's UTF-8 bytes, trimSlashes a path without surrounding
// blanks and slashes.
package io.bidmachine;

import java.nio.charset.StandardCharsets;

public final class StringUtils {

    public static byte[] toUtf8Bytes(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }

    public static String trimSlashes(String path) {
        String trimmed = path.trim();
        int start = 0;
        int end = trimmed.length();
        while (start < end && trimmed.charAt(start) == '/') start++;
        while (end > start && trimmed.charAt(end - 1) == '/') end--;
        return trimmed.substring(start, end);
    }
}
