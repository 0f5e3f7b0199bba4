// One ad unit of a network for an ad type and content type, with the parameters configured for it.
package io.bidmachine;

import java.util.Map;

public final class NetworkAdUnit {

    public final AdsType adsType;
    public final AdContentType contentType;
    private final Map<String, String> params;

    public NetworkAdUnit(AdsType adsType, AdContentType contentType, Map<String, String> params) {
        this.adsType = adsType;
        this.contentType = contentType;
        this.params = params;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
