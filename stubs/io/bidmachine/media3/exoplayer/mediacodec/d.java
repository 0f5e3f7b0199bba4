// Stand-in for media3's MediaCodec adapter.
package io.bidmachine.media3.exoplayer.mediacodec;

public class d {
}
