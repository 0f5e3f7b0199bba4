// The ad formats a network adapter serves.
package io.bidmachine;

public enum AdsFormat { Banner, Interstitial, Rewarded }
