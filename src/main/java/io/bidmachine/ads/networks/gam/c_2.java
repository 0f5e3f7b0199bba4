// Show listener of an InternalGAM object; a holds the ad's callback holder.
package io.bidmachine.ads.networks.gam;

public class c_2 implements d {

    public final Object a;

    public c_2(Object a) {
        this.a = a;
    }
}
