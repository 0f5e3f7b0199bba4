// Fixed values sent in ad requests.
package io.bidmachine;

import java.util.Arrays;
import java.util.List;

public final class Constants {

    public static final List<String> VIDEO_MIME_TYPES =
            Arrays.asList("video/mp4", "video/3gpp", "video/3gpp2", "video/x-m4v", "video/quicktime");
}
