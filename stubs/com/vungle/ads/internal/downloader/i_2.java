// Stand-in for Vungle's downloader: a hands the request to the listener it was given.
package com.vungle.ads.internal.downloader;

public class i_2 {

    public static void a(i_2 downloader, l_2 request, e listener) {
        listener.a(request);
    }
}
