// Listener of an InternalGAM object's show.
package io.bidmachine.ads.networks.gam;

public interface d {
}
