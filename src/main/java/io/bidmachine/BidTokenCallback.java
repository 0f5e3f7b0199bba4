// Receives a bid token.
package io.bidmachine;

public interface BidTokenCallback {
    void onBidTokenReceived(String bidToken);
}
