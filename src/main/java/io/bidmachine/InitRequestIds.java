// Holds the advertising id source an init request reads.
package io.bidmachine;

public final class InitRequestIds {

    public final AdvertisingIdStore a;

    public InitRequestIds(AdvertisingIdStore a) {
        this.a = a;
    }
}
