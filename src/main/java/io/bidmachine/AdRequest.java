// Ad request building: n sets the session's masked vendor id, b its vendor id on the request extension.
package io.bidmachine;

import android.text.TextUtils;

import io.bidmachine.internal.SignalMasker;
import io.bidmachine.protobuf.RequestExtension;
import io.bidmachine.protobuf.sdk.MaskedSignals;

public final class AdRequest {

    public static void n(RequestSession session, MaskedSignals.Builder signals, SignalMasker masker) {
        String ifv = (String) session.n.b;
        if (!TextUtils.isEmpty(ifv)) {
            signals.setIfv(w7.a_2.L(masker.a(StringUtils.L(ifv))));
        }
    }

    public static void b(RequestSession session, RequestExtension.Builder extension) {
        String ifv = (String) session.n.b;
        if (!TextUtils.isEmpty(ifv)) {
            extension.setIfv(ifv);
        }
    }
}
