// Stand-in for a Play services message builder: b holds the message, b() readies it for change, c() builds.
package com.google.android.gms.internal.ads;

public abstract class av1 {

    public Object b;

    protected av1(Object message) {
        b = message;
    }

    public abstract void b();

    public Object c() {
        return b;
    }
}
