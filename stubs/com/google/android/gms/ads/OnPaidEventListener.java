// Stand-in for Google Mobile Ads' OnPaidEventListener: told of an ad's paid value.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
