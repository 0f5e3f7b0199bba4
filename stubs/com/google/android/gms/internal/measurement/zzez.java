// Stand-in for Play services' measurement client: a runs a task; b is whether measurement is enabled.
package com.google.android.gms.internal.measurement;

public class zzez {

    public volatile Boolean b;

    public void a(Runnable task) {
        task.run();
    }
}
