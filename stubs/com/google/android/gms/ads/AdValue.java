// Stand-in for Google Mobile Ads' AdValue: a paid event's value in micros and its currency.
package com.google.android.gms.ads;

public final class AdValue {

    private final String currencyCode;
    private final long valueMicros;

    public AdValue(String currencyCode, long valueMicros) {
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
