// Stand-in for RuStore imaging's request dispatcher: a hands the request to its target.
package ru.rustore.sdk.imaging.internal;

import ru.rustore.sdk.imaging.model.ImageRequest;

public class h_2 {

    public static void a(h_2 dispatcher, ImageRequest request, a_2 target) {
        target.a(request);
    }
}
