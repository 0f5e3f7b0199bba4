// A returned ad and the parameters its display needs.
package io.bidmachine.models;

import com.explorestack.protobuf.adcom.Ad;

import java.util.HashMap;
import java.util.Map;

public class AdModel {

    public final Ad ad;
    private final Map<String, String> params = new HashMap<>();

    public AdModel(Ad ad) {
        this.ad = ad;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public boolean isHeaderBidding() {
        return false;
    }
}
