// Finds the header-bidding data a returned ad carries among its extensions.
package io.bidmachine.displays;

import com.explorestack.protobuf.adcom.Ad;
import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;

import io.bidmachine.core.Logger;
import io.bidmachine.protobuf.headerbidding.HeaderBiddingAd;

public final class HeaderBiddingHelper {

    /**
     * Scans the extensions in order and returns the first HeaderBiddingAd that unpacks; one that
     * fails to parse is logged and the scan goes on.
     */
    public static HeaderBiddingAd getHeaderBiddingAd(Ad ad) {
        for (Any ext : ad.getExtProtoList()) {
            if (ext.is(HeaderBiddingAd.class)) {
                try {
                    return ext.unpack(HeaderBiddingAd.class);
                } catch (InvalidProtocolBufferException e) {
                    Logger.log(e);
                }
            }
        }
        // Reached when no extension is a HeaderBiddingAd or every matching one failed to parse.
        return null;
    }
}
