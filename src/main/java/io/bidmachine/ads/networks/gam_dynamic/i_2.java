// Show callback of a GAM-dynamic InternalAd.
package io.bidmachine.ads.networks.gam_dynamic;

public interface i_2 {
}
