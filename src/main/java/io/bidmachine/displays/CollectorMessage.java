// Log line about a header-bidding collector's timeout; its one caller passes kind 0.
package io.bidmachine.displays;

import io.bidmachine.utils.lazy.LazyValue;

final class CollectorMessage implements LazyValue {

    private final HeaderBiddingCollector collector;

    CollectorMessage(HeaderBiddingCollector collector, int kind) {
        this.collector = collector;
    }

    @Override
    public Object get() {
        return collector.adsType + " (" + collector.adContentType + ") - Header bidding timeout";
    }
}
