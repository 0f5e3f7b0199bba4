/*
 * Asks one header-bidding adapter, on a background thread, for the params of one network ad unit.
 * On success it keeps them as an AdUnit; either way it marks itself finished and counts the latch
 * down once. A failure is logged under the adapter key.
 */
package io.bidmachine.displays;

import io.bidmachine.AdContentType;
import io.bidmachine.AdsType;
import io.bidmachine.ContextProvider;
import io.bidmachine.HeaderBiddingAdapter;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.core.Logger;
import io.bidmachine.protobuf.headerbidding.HeaderBiddingPlacement;
import io.bidmachine.unified.AdRequestParameters;
import io.bidmachine.utils.AdError;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class HeaderBiddingCollector implements HeaderBiddingAdapter.Callback {

    /**
     * One cached pool shared by every collector; each collect call submits one task, and idle
     * threads are reused.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    final ContextProvider contextProvider;
    final HeaderBiddingAdapter adapter;
    final AdsType adsType;
    final AdContentType adContentType;
    final AdRequestParameters parameters;
    final NetworkAdUnit networkAdUnit;
    /**
     * Stays null until a successful callback sets it; volatile so the thread waiting on the latch
     * sees it once the latch opens.
     */
    volatile HeaderBiddingPlacement.AdUnit adUnit;
    volatile boolean finished;
    /**
     * Must be assigned before either callback runs, because finish counts it down; collect assigns
     * it before submitting the task.
     */
    CountDownLatch latch;

    HeaderBiddingCollector(ContextProvider contextProvider, HeaderBiddingAdapter adapter, AdsType adsType,
                           AdContentType adContentType, AdRequestParameters parameters,
                           NetworkAdUnit networkAdUnit) {
        this.contextProvider = contextProvider;
        this.adapter = adapter;
        this.adsType = adsType;
        this.adContentType = adContentType;
        this.parameters = parameters;
        this.networkAdUnit = networkAdUnit;
    }

    /**
     * Returns at once; the caller waits on the shared latch, and each collector counts it down
     * exactly once.
     */
    void collect(CountDownLatch latch) {
        this.latch = latch;
        executor.execute(() -> {
            try {
                // The adapter may answer on this thread or later on another, through
                // onCollectFinished or onCollectFail.
                adapter.collectHeaderBiddingParams(contextProvider, parameters, networkAdUnit, this);
            } catch (Throwable t) {
                // A throw from the adapter becomes a failure, so the latch still counts down and
                // the waiter is not blocked by this collector.
                onCollectFail(new AdError(String.valueOf(t)));
            }
        });
    }

    @Override
    public synchronized void onCollectFinished(Map<String, String> params) {
        // Only the first callback counts: a later success or failure is ignored, so the latch
        // never counts down twice for one collector. Synchronized makes this check and finish one
        // step.
        if (!finished) {
            // The bidder is the adapter key; every entry of params becomes a client param.
            adUnit = HeaderBiddingPlacement.AdUnit.newBuilder()
                    .setBidder(adapter.getKey())
                    .putAllClientParams(params)
                    .build();
            finish();
        }
    }

    @Override
    public synchronized void onCollectFail(AdError error) {
        if (!finished) {
            // The message text is built by the deferred logger only when it is written.
            Logger.logDeferred(adapter.getKey(), new TaskDispatcher(0, this, error));
            finish();
        }
    }

    /**
     * Reached only from the two synchronized callbacks, after the finished check.
     */
    private void finish() {
        finished = true;
        latch.countDown();
    }
}
