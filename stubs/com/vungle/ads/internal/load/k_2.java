// Stand-in for Vungle's base ad loader: a hands the advertisement and response to the loader.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.model.j3_2;
import com.vungle.ads.internal.network.o_2;

public final class k_2 {

    public static void a(l_2 loader, j3_2 advertisement, o_2 response) {
        loader.a(advertisement, response);
    }
}
