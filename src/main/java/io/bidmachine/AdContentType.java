// Kinds of ad content a display factory builds placements for.
package io.bidmachine;

public enum AdContentType {
    Video
}
