// Stand-in for Vungle's download listener.
package com.vungle.ads.internal.downloader;

public interface e {
    void a(l_2 request);
}
