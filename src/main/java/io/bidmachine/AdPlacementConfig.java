// What a publisher asks of one placement: its format, optional id and custom parameters.
package io.bidmachine;

public final class AdPlacementConfig {

    private final AdFormat adFormat;
    private final String placementId;
    private final CustomParams customParams;

    public AdPlacementConfig(AdFormat adFormat, String placementId, CustomParams customParams) {
        this.adFormat = adFormat;
        this.placementId = placementId;
        this.customParams = customParams;
    }

    public AdFormat getAdFormat() {
        return adFormat;
    }

    public String getPlacementId() {
        return placementId;
    }

    public CustomParams getCustomParams() {
        return customParams;
    }
}
