// State of a GAM-dynamic InternalAd.
package io.bidmachine.ads.networks.gam_dynamic;

public enum InternalAdState { Loading, Showing }
