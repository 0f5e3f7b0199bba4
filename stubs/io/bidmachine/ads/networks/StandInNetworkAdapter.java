// Stand-in for a header-bidding ad network SDK's adapter: answers with the ad unit's configured params.
package io.bidmachine.ads.networks;

import io.bidmachine.ContextProvider;
import io.bidmachine.HeaderBiddingAdapter;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.unified.AdRequestParameters;

public class StandInNetworkAdapter implements HeaderBiddingAdapter {

    private final String key;
    private volatile boolean initialized;

    public StandInNetworkAdapter(String key) {
        this.key = key;
    }

    public void initialize(ContextProvider contextProvider) {
        initialized = true;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public boolean isInitialized(ContextProvider contextProvider) {
        return initialized;
    }

    @Override
    public void collectHeaderBiddingParams(ContextProvider contextProvider, AdRequestParameters parameters,
                                           NetworkAdUnit networkAdUnit, Callback callback) {
        callback.onCollectFinished(networkAdUnit.getParams());
    }
}
