// Stand-in for media3's Timeline.Period.
package io.bidmachine.media3.common;

public class o0_2 {
}
