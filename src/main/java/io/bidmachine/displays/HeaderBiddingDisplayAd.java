/*
 * Ad model that reports itself as header bidding by making isHeaderBidding return true.
 */
package io.bidmachine.displays;

import com.explorestack.protobuf.adcom.Ad;

import io.bidmachine.models.AdModel;

public final class HeaderBiddingDisplayAd extends AdModel {

    public HeaderBiddingDisplayAd(Ad ad) {
        super(ad);
    }

    @Override
    public boolean isHeaderBidding() {
        return true;
    }
}
