// Stand-in for a media3 extractor payload.
package io.bidmachine.media3.extractor;

public class i_2 {
}
