// Stand-in for Vungle's download request.
package com.vungle.ads.internal.downloader;

public class l_2 {
}
