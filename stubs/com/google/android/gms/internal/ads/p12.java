// Stand-in for media3's player holder (as shaded into gms): j its analytics collector.
package com.google.android.gms.internal.ads;

public class p12 {

    public Object j;
}
