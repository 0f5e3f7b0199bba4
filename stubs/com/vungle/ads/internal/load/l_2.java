// Stand-in for Vungle's ad loader callback: a receives the advertisement and its response.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.model.j3_2;
import com.vungle.ads.internal.network.o_2;

public interface l_2 {
    void a(j3_2 advertisement, o_2 response);
}
