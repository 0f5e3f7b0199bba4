/*
 * Builds video placements for requests and turns returned video ads into ad models. buildPlacement
 * fills a fixed fullscreen interstitial video placement sized to the screen and runs the inherited
 * header-bidding collection. It then attaches the placement config, the collected units, or both,
 * as an extension. createAd prefers a header-bidding model and otherwise wraps the video markup in
 * a DefaultDisplayAd.
 */
package io.bidmachine.displays;

import android.content.Context;
import android.util.Size;

import androidx.annotation.Nullable;

import com.google.protobuf.Any;
import com.google.protobuf.Message;
import com.explorestack.protobuf.adcom.Ad;
import com.explorestack.protobuf.adcom.ApiFramework;
import com.explorestack.protobuf.adcom.LinearityMode;
import com.explorestack.protobuf.adcom.Placement;
import com.explorestack.protobuf.adcom.PlacementPosition;
import com.explorestack.protobuf.adcom.SizeUnit;
import com.explorestack.protobuf.adcom.VideoCreativeType;
import com.explorestack.protobuf.adcom.VideoPlacementType;

import io.bidmachine.AdContentType;
import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdsType;
import io.bidmachine.Constants;
import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.NetworkConfig;
import io.bidmachine.models.AdModel;
import io.bidmachine.protobuf.headerbidding.HeaderBiddingPlacement;
import io.bidmachine.unified.AdRequestParameters;
import io.bidmachine.util.DisplayUtils;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class VideoDisplayFactory extends AbstractDisplayFactory {

    /**
     * Copied into the placement's skip flag on every buildPlacement call.
     */
    public final boolean skippable;

    public VideoDisplayFactory(boolean skippable) {
        super(AdContentType.Video);
        this.skippable = skippable;
    }

    @Override
    @Nullable
    public final AdModel createAd(Ad ad) {
        // Ads without a video object yield null before any header-bidding check.
        if (!ad.hasVideo()) {
            return null;
        }
        // A header-bidding ad is returned as it is, without storing the video markup.
        HeaderBiddingDisplayAd headerBiddingDisplayAd = createHeaderBiddingAd(ad);
        if (headerBiddingDisplayAd == null) {
            Ad.Video video = ad.getVideo();
            AdModel displayAd = new DefaultDisplayAd(ad, 0);
            String adm = video.getAdm();
            // The markup is stored under creativeAdm only when non-empty; otherwise the key is
            // removed, so the params never hold an empty markup.
            if (adm != null && adm.length() != 0) {
                displayAd.getParams().put("creativeAdm", adm);
            } else {
                displayAd.getParams().remove("creativeAdm");
            }
            return displayAd;
        }
        return headerBiddingDisplayAd;
    }

    @Override
    public final Message.Builder buildPlacement(ContextProvider contextProvider,
                                                AdRequestParameters parameters,
                                                AdsType adsType,
                                                Collection<NetworkConfig> networkConfigs,
                                                List<NetworkAdUnit> networkAdUnits,
                                                @Nullable AdPlacementConfig placementConfig,
                                                int timeoutSeconds) {
        Context context = contextProvider.getContext();
        // Fails with NullPointerException here when the provider has no context, before the screen
        // size is read.
        Objects.requireNonNull(context);
        Size size = DisplayUtils.getScreenSize(context);
        // Width and height are the screen size in dips; the remaining limits, creative types and
        // MIME list are the same on every request.
        Placement.VideoPlacement.Builder videoPlacementBuilder = Placement.VideoPlacement.newBuilder()
                .addApi(ApiFramework.API_FRAMEWORK_OMID_1_0)
                .setSkip(skippable)
                .setUnit(SizeUnit.SIZE_UNIT_DIPS)
                .setPos(PlacementPosition.PLACEMENT_POSITION_FULLSCREEN)
                .setW(size.getWidth())
                .setH(size.getHeight())
                .addCtype(VideoCreativeType.VIDEO_CREATIVE_TYPE_VAST_2_0)
                .addCtype(VideoCreativeType.VIDEO_CREATIVE_TYPE_VAST_3_0)
                .addCtype(VideoCreativeType.VIDEO_CREATIVE_TYPE_VAST_WRAPPER_2_0)
                .addCtype(VideoCreativeType.VIDEO_CREATIVE_TYPE_VAST_WRAPPER_3_0)
                .addAllMime(Constants.VIDEO_MIME_TYPES)
                .setMinbitr(56)
                .setMaxbitr(4096)
                .setMindur(5)
                .setMaxdur(30)
                .setPtype(VideoPlacementType.VIDEO_PLACEMENT_TYPE_INTERSTITIAL)
                .setLinearValue(LinearityMode.LINEARITY_MODE_LINEAR_VALUE);

        HeaderBiddingPlacement.Builder headerBiddingPlacement = collectHeaderBidding(contextProvider,
                parameters,
                adsType,
                networkConfigs,
                networkAdUnits,
                timeoutSeconds);
        // With a config, one extension holds a Placement built from it plus any collected units.
        // Without a config but with units, the bare HeaderBiddingPlacement is packed. With
        // neither, no extension is added. Collection runs first in every case, so networkAdUnits
        // is filled regardless.
        if (placementConfig != null || headerBiddingPlacement == null) {
            if (placementConfig != null) {
                videoPlacementBuilder.addExtProto(
                        Any.pack(createPlacement(placementConfig, headerBiddingPlacement)));
            }
        } else {
            videoPlacementBuilder.addExtProto(Any.pack(headerBiddingPlacement.build()));
        }
        return videoPlacementBuilder;
    }

}
