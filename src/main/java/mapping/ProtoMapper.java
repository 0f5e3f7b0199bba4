// Maps SDK types to their protobuf forms.
package mapping;

import io.bidmachine.AdFormat;

public final class ProtoMapper {

    /**
     * Only the two video formats have protobuf counterparts here, and every other AdFormat value
     * maps to AD_FORMAT_INVALID instead of throwing. A null adFormat throws NullPointerException
     * at the switch.
     */
    public static io.bidmachine.protobuf.sdk.AdFormat toProtoAdFormat(AdFormat adFormat) {
        switch (adFormat) {
            case InterstitialVideo:
                return io.bidmachine.protobuf.sdk.AdFormat.AD_FORMAT_INTERSTITIAL_VIDEO;
            case RewardedVideo:
                return io.bidmachine.protobuf.sdk.AdFormat.AD_FORMAT_REWARDED_VIDEO;
            default:
                return io.bidmachine.protobuf.sdk.AdFormat.AD_FORMAT_INVALID;
        }
    }
}
