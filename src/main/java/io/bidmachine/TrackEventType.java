// Kinds of events the SDK tracks.
package io.bidmachine;

public enum TrackEventType {
    AnrReport,
    CrashReport,
    HeaderBiddingNetworksPrepare,
    AdUnitLoadStart,
}
