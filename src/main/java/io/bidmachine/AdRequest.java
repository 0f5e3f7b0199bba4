// Ad request building: setMaskedIfv sets the session's masked vendor id, setIfv its vendor id on the
// request extension.
package io.bidmachine;

import android.text.TextUtils;

import io.bidmachine.internal.SignalMasker;
import io.bidmachine.protobuf.RequestExtension;
import io.bidmachine.protobuf.sdk.MaskedSignals;

public final class AdRequest {

    public static void setMaskedIfv(RequestSession session, MaskedSignals.Builder signals, SignalMasker masker) {
        String ifv = (String) session.ids.vendorId;
        if (!TextUtils.isEmpty(ifv)) {
            signals.setIfv(w7.a_2.L(masker.mask(StringUtils.toUtf8Bytes(ifv))));
        }
    }

    public static void setIfv(RequestSession session, RequestExtension.Builder extension) {
        String ifv = (String) session.ids.vendorId;
        if (!TextUtils.isEmpty(ifv)) {
            extension.setIfv(ifv);
        }
    }
}
