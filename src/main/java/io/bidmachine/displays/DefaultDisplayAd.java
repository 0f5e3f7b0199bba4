// Ad model for an ad shown from its own markup; kind tells which content it displays.
package io.bidmachine.displays;

import com.explorestack.protobuf.adcom.Ad;

import io.bidmachine.models.AdModel;

public final class DefaultDisplayAd extends AdModel {

    public final int kind;

    public DefaultDisplayAd(Ad ad, int kind) {
        super(ad);
        this.kind = kind;
    }
}
