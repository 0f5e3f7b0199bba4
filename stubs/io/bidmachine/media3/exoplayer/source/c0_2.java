// Stand-in for media3's MediaPeriodId.
package io.bidmachine.media3.exoplayer.source;

public class c0_2 {
}
