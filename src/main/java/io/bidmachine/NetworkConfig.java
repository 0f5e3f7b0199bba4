// A network's configuration: its key and the ad units configured for it.
package io.bidmachine;

import io.bidmachine.unified.AdRequestParameters;

import java.util.ArrayList;
import java.util.List;

public final class NetworkConfig {

    private final String networkKey;
    /**
     * Units keep the order they were added in, and duplicates stay because withAdUnit appends
     * without checking.
     */
    private final List<NetworkAdUnit> adUnits = new ArrayList<>();

    public NetworkConfig(String networkKey) {
        this.networkKey = networkKey;
    }

    public String getNetworkKey() {
        return networkKey;
    }

    /**
     * Returns this same config so additions chain, as in new
     * NetworkConfig(key).withAdUnit(a).withAdUnit(b).
     */
    public NetworkConfig withAdUnit(NetworkAdUnit adUnit) {
        adUnits.add(adUnit);
        return this;
    }

    // The configured units for this ad type and content type.
    public List<NetworkAdUnit> createNetworkAdUnitList(AdsType adsType,
                                                       AdRequestParameters parameters,
                                                       AdContentType contentType,
                                                       NetworkAdapter adapter) {
        // A fresh list is built on each call; parameters and adapter are not read, and no match
        // gives an empty list.
        List<NetworkAdUnit> result = new ArrayList<>();
        for (NetworkAdUnit adUnit : adUnits) {
            // Both enums must match, so an Interstitial/Video request skips a Rewarded/Video unit.
            if (adUnit.adsType == adsType && adUnit.contentType == contentType) {
                result.add(adUnit);
            }
        }
        return result;
    }
}
