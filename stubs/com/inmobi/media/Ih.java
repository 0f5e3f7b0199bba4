// Stand-in for InMobi's screenshot request: a stores the PixelCopy result and hands the request to its callback.
package com.inmobi.media;

import kotlin.jvm.internal.PropertyReference1;

public class Ih {
    public int copyResult;

    public static void a(PropertyReference1 callback, Ih request, int copyResult) {
        request.copyResult = copyResult;
        callback.invoke(request);
    }
}
