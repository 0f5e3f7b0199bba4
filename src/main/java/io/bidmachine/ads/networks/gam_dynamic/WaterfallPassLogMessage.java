// Log message of a waterfall pass: kind 2 a unit skipped for the cached ad, 3 a unit whose
// InternalAd could not be created.
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.utils.lazy.LazyValue;

public final class WaterfallPassLogMessage implements LazyValue {

    private final WaterfallPass loader;
    private final int kind;

    public WaterfallPassLogMessage(WaterfallPass loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return kind == 2
                ? loader.format + ": cached ad is good enough, skipping the remaining ad units"
                : loader.format + ": can't create InternalAd";
    }
}
