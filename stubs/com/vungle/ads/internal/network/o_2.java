// Stand-in for Vungle's network response.
package com.vungle.ads.internal.network;

public class o_2 {
}
