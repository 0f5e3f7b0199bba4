// Stand-in for Vungle's AnalyticsClient: b queues an SDK error with its log entry.
package com.vungle.ads.internal;

import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.s_2;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsClient {

    public static final List<Object[]> a = new ArrayList<>();

    public static void b(Sdk.SDKError.Reason reason, String message, s_2 entry) {
        a.add(new Object[] {reason, message, entry});
    }
}
