/*
 * Builds the placement part of an ad request and turns returned ads into ad models for one content
 * type. Subclasses supply buildPlacement and createAd. Subclasses call collectHeaderBidding while
 * building: it asks every initialized header-bidding adapter for ad units, waits on a shared latch
 * up to a timeout, and appends each created NetworkAdUnit to the caller's list. createPlacement
 * then packs a placement config together with any collected units. createHeaderBiddingAd lets
 * returned ads carrying header-bidding data take precedence as HeaderBiddingDisplayAd.
 */
package io.bidmachine.displays;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.Message;
import com.google.protobuf.StringValue;
import com.google.protobuf.Struct;
import com.explorestack.protobuf.adcom.Ad;

import io.bidmachine.AdContentType;
import io.bidmachine.AdFormat;
import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdsType;
import io.bidmachine.BidMachineTrackingObject;
import io.bidmachine.ContextProvider;
import io.bidmachine.CustomParams;
import io.bidmachine.HeaderBiddingAdapter;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.NetworkAdapter;
import io.bidmachine.NetworkConfig;
import io.bidmachine.NetworkRegistry;
import io.bidmachine.TrackEventType;
import io.bidmachine.core.Logger;
import io.bidmachine.core.UiThread;
import io.bidmachine.models.AdModel;
import io.bidmachine.protobuf.headerbidding.HeaderBiddingAd;
import io.bidmachine.protobuf.headerbidding.HeaderBiddingPlacement;
import io.bidmachine.protobuf.sdk.Placement;
import io.bidmachine.tracking.TrackingObject;
import io.bidmachine.unified.AdRequestParameters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import mapping.ProtoMapper;

public abstract class AbstractDisplayFactory {

    /**
     * Fixed per subclass and handed to createNetworkAdUnitList and to every collector, so adapters
     * build units for this content type only.
     */
    public final AdContentType contentType;
    public final HeaderBiddingHelper headerBiddingHelper;

    public AbstractDisplayFactory(AdContentType contentType) {
        this.contentType = contentType;
        headerBiddingHelper = new HeaderBiddingHelper();
    }

    /**
     * Blocks the calling thread until every task counts the latch down or the timeout passes.
     * Returns a builder with the units that arrived in time, or null when no adapter qualified or
     * none produced a unit. networkAdUnits receives every attempted unit, including timed-out
     * ones, so it can be longer than the returned unit list.
     */
    @Nullable
    public final HeaderBiddingPlacement.Builder collectHeaderBidding(@NonNull ContextProvider contextProvider,
                                                                     @NonNull AdRequestParameters parameters,
                                                                     @NonNull AdsType adsType,
                                                                     @NonNull Collection<NetworkConfig> networkConfigs,
                                                                     @NonNull List<NetworkAdUnit> networkAdUnits,
                                                                     int timeoutSeconds) {
        // Create tasks for collect header bidding networks
        List<HeaderBiddingCollector> tasks = new ArrayList<>();
        for (NetworkConfig networkConfig : networkConfigs) {
            // A key with no adapter, an adapter without header-bidding support, or one not yet
            // initialized skips the whole config and adds nothing to networkAdUnits.
            NetworkAdapter networkAdapter = NetworkRegistry.getAdapter(networkConfig.getNetworkKey());
            if (networkAdapter instanceof HeaderBiddingAdapter && networkAdapter.isInitialized(contextProvider)) {
                // Each unit gets its own collector, so configs yielding 2 and 1 units give three
                // tasks and a latch count of 3.
                for (NetworkAdUnit networkAdUnit : networkConfig.createNetworkAdUnitList(adsType,
                        parameters,
                        contentType,
                        networkAdapter)) {
                    networkAdUnits.add(networkAdUnit);
                    tasks.add(new HeaderBiddingCollector(contextProvider,
                            (HeaderBiddingAdapter) networkAdapter,
                            adsType,
                            contentType,
                            parameters,
                            networkAdUnit));
                }
            }
        }

        if (!tasks.isEmpty()) {
            // Track header bidding networks preparation
            TrackingObject tracking = new BidMachineTrackingObject();
            // Paired with the eventFinish in the finally block, so the prepare event is closed
            // even if collecting or waiting throws.
            tracking.eventStart(TrackEventType.HeaderBiddingNetworksPrepare);
            try {
                // Run all tasks and wait result
                CountDownLatch latch = new CountDownLatch(tasks.size());
                for (HeaderBiddingCollector task : tasks) {
                    task.collect(latch);
                }
                // A timeoutSeconds of 0 or -3 waits 10 seconds; a value of 5 waits 5.
                long timeout = timeoutSeconds > 0 ? timeoutSeconds : 10;
                try {
                    // The boolean result is ignored and an interrupt is only logged, so processing
                    // continues with whatever results exist at that moment.
                    latch.await(timeout, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Logger.log(e);
                }
                // Collect all result from tasks
                ArrayList<HeaderBiddingPlacement.AdUnit> adUnitArrayList = null;
                for (HeaderBiddingCollector task : tasks) {
                    // adUnit is read once per task; a task still running at this point counts as
                    // failed even if it finishes right after.
                    HeaderBiddingPlacement.AdUnit adUnit = task.adUnit;
                    if (adUnit != null) {
                        if (adUnitArrayList == null) {
                            adUnitArrayList = new ArrayList<>();
                        }
                        adUnitArrayList.add(adUnit);
                    } else {
                        // A task without a unit that is not marked finished is treated as timed
                        // out: a deferred log entry is written under its adapter key, the task is
                        // marked finished, and its latch is counted down once.
                        if (!task.finished && !task.finished) {
                            Logger.logDeferred(task.adapter.getKey(), new CollectorMessage(task, 0));
                            task.finished = true;
                            task.latch.countDown();
                        }
                    }
                }

                // Unused read of the UI handler
                Handler handler = UiThread.handler;
                if (adUnitArrayList != null && !adUnitArrayList.isEmpty()) {
                    return HeaderBiddingPlacement.newBuilder().addAllAdUnits(adUnitArrayList);
                }
            } finally {
                tracking.eventFinish(TrackEventType.HeaderBiddingNetworksPrepare, adsType, null, null);
            }
        }
        return null;
    }

    @Nullable
    public abstract AdModel createAd(Ad ad);

    public abstract Message.Builder buildPlacement(ContextProvider contextProvider,
                                                   AdRequestParameters parameters,
                                                   AdsType adsType,
                                                   Collection<NetworkConfig> networkConfigs,
                                                   List<NetworkAdUnit> networkAdUnits,
                                                   @Nullable AdPlacementConfig placementConfig,
                                                   int timeoutSeconds);

    /**
     * Static, so it needs no factory state. For example, a null or empty placement id and custom
     * params that add no fields both leave those fields unset, and a null header-bidding builder
     * leaves hbPlacement unset.
     */
    public static Placement createPlacement(@NonNull AdPlacementConfig placementConfig,
                                            @Nullable HeaderBiddingPlacement.Builder headerBiddingPlacementBuilder) {
        Placement.Builder builder = Placement.newBuilder();

        AdFormat adFormat = placementConfig.getAdFormat();
        builder.setAdFormat(ProtoMapper.toProtoAdFormat(adFormat));
        builder.setAdType(adFormat.getAdsType().getName());
        String placementId = placementConfig.getPlacementId();
        if (!TextUtils.isEmpty(placementId)) {
            builder.setPlacementId(StringValue.of(placementId));
        }
        CustomParams customParams = placementConfig.getCustomParams();
        if (customParams != null) {
            Struct.Builder structBuilder = Struct.newBuilder();
            customParams.fillStructBuilder(structBuilder);
            if (structBuilder.getFieldsCount() > 0) {
                builder.setCustomData(structBuilder);
            }
        }
        if (headerBiddingPlacementBuilder != null) {
            builder.setHbPlacement(headerBiddingPlacementBuilder);
        }
        return builder.build();
    }

    /**
     * Null means the ad has no header-bidding payload and the subclass builds its normal model.
     * Client params are copied before server params, so a key present in both keeps the server
     * value.
     */
    @Nullable
    public final HeaderBiddingDisplayAd createHeaderBiddingAd(@NonNull Ad ad) {
        HeaderBiddingAd headerBiddingAd = HeaderBiddingHelper.getHeaderBiddingAd(ad);
        if (headerBiddingAd != null) {
            HeaderBiddingDisplayAd headerBiddingDisplayAd = new HeaderBiddingDisplayAd(ad);
            headerBiddingDisplayAd.getParams().putAll(headerBiddingAd.getClientParamsMap());
            headerBiddingDisplayAd.getParams().putAll(headerBiddingAd.getServerParamsMap());
            return headerBiddingDisplayAd;
        }
        return null;
    }

}
