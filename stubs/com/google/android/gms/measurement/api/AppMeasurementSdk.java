// Stand-in for Play services' AppMeasurementSdk: client is its measurement client.
package com.google.android.gms.measurement.api;

import com.google.android.gms.internal.measurement.zzez;

public final class AppMeasurementSdk {

    public final zzez client;

    public AppMeasurementSdk(zzez client) {
        this.client = client;
    }
}
