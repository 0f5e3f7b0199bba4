// Stand-in for Google Mobile Ads' ResponseInfo: prints as the response's description.
package com.google.android.gms.ads;

public final class ResponseInfo {

    private final String description;

    public ResponseInfo(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
