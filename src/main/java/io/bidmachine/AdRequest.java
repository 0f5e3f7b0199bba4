// Ad request building: n sets the session's masked vendor id, b its vendor id on the request extension.
package io.bidmachine;

import android.text.TextUtils;

import io.bidmachine.internal.x0_2;
import io.bidmachine.protobuf.RequestExtension;
import io.bidmachine.protobuf.sdk.MaskedSignals;

public final class AdRequest {

    public static void n(c2_2 session, MaskedSignals.Builder signals, x0_2 masker) {
        String ifv = (String) session.n.b;
        if (!TextUtils.isEmpty(ifv)) {
            signals.setIfv(w7.a_2.L(masker.a(f2_2.L(ifv))));
        }
    }

    public static void b(c2_2 session, RequestExtension.Builder extension) {
        String ifv = (String) session.n.b;
        if (!TextUtils.isEmpty(ifv)) {
            extension.setIfv(ifv);
        }
    }
}
