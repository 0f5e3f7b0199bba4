// Stand-in for Play services' measurement task that turns measurement on or off.
package com.google.android.gms.internal.measurement;

public final class b7_2 implements Runnable {

    private final zzez client;
    private final boolean enabled;

    public b7_2(zzez client, boolean enabled) {
        this.client = client;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        client.b = enabled;
    }
}
