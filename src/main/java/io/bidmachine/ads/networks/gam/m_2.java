// State of an InternalGAM object.
package io.bidmachine.ads.networks.gam;

public enum m_2 { Loading, Showing }
