// Stand-in for the metrics listener's pending format update (as shaded into gms): format, reason, session id.
package com.google.android.gms.internal.ads;

import io.bidmachine.media3.common.p_2;

public final class qa {

    public final p_2 a;
    public final int b;
    public final String c;

    public qa(p_2 format, int reason, String sessionId, int flags) {
        this.a = format;
        this.b = reason;
        this.c = sessionId;
    }
}
