// Log line about a header-bidding collector: kind 0 for a timeout, otherwise a failure with its error.
package io.bidmachine.displays;

import io.bidmachine.utils.lazy.LazyValue;

final class CollectorMessage implements LazyValue {

    private final HeaderBiddingCollector collector;
    private final int kind;

    CollectorMessage(HeaderBiddingCollector collector, int kind) {
        this.collector = collector;
        this.kind = kind;
    }

    @Override
    public Object get() {
        String prefix = collector.adsType + " (" + collector.adContentType + ") - Header bidding ";
        return kind == 0 ? prefix + "timeout" : prefix + "collect fail - " + collector.error;
    }
}
