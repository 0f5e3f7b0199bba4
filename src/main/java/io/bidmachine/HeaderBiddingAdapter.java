// A network adapter that can collect header-bidding parameters for one of its ad units.
package io.bidmachine;

import io.bidmachine.unified.AdRequestParameters;
import io.bidmachine.utils.AdError;

import java.util.Map;

public interface HeaderBiddingAdapter extends NetworkAdapter {

    void collectHeaderBiddingParams(ContextProvider contextProvider,
                                    AdRequestParameters parameters,
                                    NetworkAdUnit networkAdUnit,
                                    Callback callback);

    interface Callback {

        void onCollectFinished(Map<String, String> params);

        void onCollectFail(AdError error);
    }
}
