// Revenue of a paid GAM-dynamic ad: its value in the currency's units and the currency code.
package io.bidmachine.ads.networks.gam_dynamic;

public final class Revenue {

    public final double value;
    public final String currency;

    public Revenue(double value, String currency) {
        this.value = value;
        this.currency = currency;
    }
}
