// Stand-in for the Play services preferences builder: copies the message before its first change.
package com.google.android.gms.internal.ads;

public final class m31 extends av1 {

    private boolean copied;

    m31(n31 message) {
        super(message);
    }

    @Override
    public void b() {
        if (!copied) {
            b = new n31(((n31) b).D());
            copied = true;
        }
    }
}
