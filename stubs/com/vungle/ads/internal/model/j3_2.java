// Stand-in for Vungle's advertisement payload.
package com.vungle.ads.internal.model;

public class j3_2 {
}
