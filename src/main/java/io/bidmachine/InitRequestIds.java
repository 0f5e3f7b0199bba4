// Holds the advertising id source an init request reads.
package io.bidmachine;

public final class InitRequestIds {

    public final AdvertisingIdStore advertisingIdStore;

    public InitRequestIds(AdvertisingIdStore advertisingIdStore) {
        this.advertisingIdStore = advertisingIdStore;
    }
}
