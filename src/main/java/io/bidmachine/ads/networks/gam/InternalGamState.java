// State of an InternalGAM object.
package io.bidmachine.ads.networks.gam;

public enum InternalGamState { Loading, Showing }
