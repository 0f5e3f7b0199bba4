// Creates the InternalAd of a format for a waterfall ad unit, or null when it can't.
package io.bidmachine.ads.networks.gam_dynamic;

import adloading.AdUnitLoadCallback;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public interface InternalAdFactory {
    InternalAd createAd(Object networkParams, Object requestParams, AdsFormat format, Waterfall.Configuration.AdUnit adUnit, AdUnitLoadCallback callback);
}
