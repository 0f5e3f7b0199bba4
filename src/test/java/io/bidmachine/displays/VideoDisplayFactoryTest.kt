/*
 * Tests VideoDisplayFactory and AbstractDisplayFactory in both directions: building the video
 * placement and header-bidding request from network configs and placement settings, and turning
 * response Ads into display models. network builds a config holding one rewarded video ad unit,
 * and it also initializes its adapter and registers it in NetworkRegistry so the factory can find
 * it. Results are read back by unpacking the placement's first ext proto. That proto is an sdk
 * Placement when a placement config is given and a bare HeaderBiddingPlacement when the config is
 * null.
 */
package io.bidmachine.displays

import com.explorestack.protobuf.adcom.Ad
import com.explorestack.protobuf.adcom.ApiFramework
import com.explorestack.protobuf.adcom.Placement.VideoPlacement
import com.google.protobuf.Any
import io.bidmachine.AdContentType
import io.bidmachine.AdFormat
import io.bidmachine.AdPlacementConfig
import io.bidmachine.AdsType
import io.bidmachine.BidMachineTrackingObject
import io.bidmachine.ContextProvider
import io.bidmachine.CustomParams
import io.bidmachine.HeaderBiddingAdapter
import io.bidmachine.NetworkAdUnit
import io.bidmachine.NetworkConfig
import io.bidmachine.NetworkRegistry
import io.bidmachine.TrackEventType
import io.bidmachine.ads.networks.StandInNetworkAdapter
import io.bidmachine.protobuf.headerbidding.HeaderBiddingAd
import io.bidmachine.protobuf.headerbidding.HeaderBiddingPlacement
import io.bidmachine.protobuf.sdk.Placement
import io.bidmachine.unified.AdRequestParameters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class VideoDisplayFactoryTest {

    private val provider = ContextProvider { RuntimeEnvironment.getApplication() }

    /**
     * The adapter defaults to a StandInNetworkAdapter named like the config; also runs
     * initialization and registration before the config is returned, so calling network is all the
     * setup a network needs.
     */
    private fun network(key: String, params: Map<String, String>, adapter: StandInNetworkAdapter = StandInNetworkAdapter(key)) =
        NetworkConfig(key).withAdUnit(NetworkAdUnit(AdsType.Rewarded, AdContentType.Video, params)).also {
            adapter.initialize(provider)
            NetworkRegistry.registerNetwork(adapter)
        }

    @Test
    fun buildsVideoPlacementWithConfigOrBareUnits() {
        val configs = listOf(network("good", mapOf("unit" to "u1")))
        val config = AdPlacementConfig(AdFormat.RewardedVideo, "p1", null)
        // The constructor flag ends up as the placement's skip, true here and false in the bare
        // case below.
        val factory = VideoDisplayFactory(true)
        val placement = factory.buildPlacement(provider, AdRequestParameters(), AdsType.Rewarded, configs,
            mutableListOf(), config, 5) as VideoPlacement.Builder
        val screen = RuntimeEnvironment.getApplication().resources.configuration
        assertTrue(placement.skip)
        assertEquals(screen.screenWidthDp to screen.screenHeightDp, placement.w to placement.h)
        assertEquals(listOf(ApiFramework.API_FRAMEWORK_OMID_1_0), placement.apiList)
        val sdkPlacement = placement.getExtProto(0).unpack(Placement::class.java)
        assertEquals("rewarded", sdkPlacement.adType)
        // The unit's own params travel as client params of the first header-bidding ad unit inside
        // the sdk Placement, whose ad type is rewarded.
        assertEquals("u1", sdkPlacement.hbPlacement.getAdUnits(0).clientParamsMap["unit"])

        val bare = VideoDisplayFactory(false).buildPlacement(provider, AdRequestParameters(), AdsType.Rewarded,
            configs, mutableListOf(), null, 5) as VideoPlacement.Builder
        assertFalse(bare.skip)
        // With no placement config, the header-bidding placement itself is packed, and its bidder
        // is the network key.
        assertEquals("good", bare.getExtProto(0).unpack(HeaderBiddingPlacement::class.java).getAdUnits(0).bidder)
    }

    @Test
    fun collectKeepsAnsweredUnitsAndLogsFailuresAndTimeouts() {
        // Answering replaces header-bidding collection with a chosen reaction to the callback, so
        // one network can fail and another can never answer.
        class Answering(key: String, val answer: (HeaderBiddingAdapter.Callback) -> Unit) : StandInNetworkAdapter(key) {
            override fun collectHeaderBiddingParams(c: ContextProvider, p: AdRequestParameters, u: NetworkAdUnit,
                                                    callback: HeaderBiddingAdapter.Callback) = answer(callback)
        }
        val failing = Answering("failing") { it.onCollectFail(io.bidmachine.utils.AdError("no fill")) }
        val silent = Answering("silent") {}
        NetworkRegistry.registerNetwork(StandInNetworkAdapter("uninitialized"))
        val configs = listOf(network("good", mapOf("unit" to "u1")), network("failing", emptyMap(), failing),
            network("silent", emptyMap(), silent), NetworkConfig("uninitialized"), NetworkConfig("unknown"))
        val attempted = mutableListOf<NetworkAdUnit>()
        val result = VideoDisplayFactory(true).collectHeaderBidding(provider, AdRequestParameters(),
            AdsType.Rewarded, configs, attempted, 1)!!
        assertEquals(listOf("good"), result.adUnitsList.map { it.bidder })
        // attempted holds three units, from good, failing and silent; the last two configs have no
        // ad unit at all.
        assertEquals(3, attempted.size)
        assertEquals("Rewarded (Video) - Header bidding collect fail - no fill", ShadowLog.getLogsForTag("failing").single().msg)
        // Each failure and timeout is logged once, with the network key as tag; silent never calls
        // back, so only a timeout can end its wait.
        assertEquals("Rewarded (Video) - Header bidding timeout", ShadowLog.getLogsForTag("silent").single().msg)
        assertTrue(BidMachineTrackingObject.pending.any {
            it.type == TrackEventType.HeaderBiddingNetworksPrepare && it.adsType == AdsType.Rewarded
        })
        // Every unit here is Rewarded, so for Interstitial no config matches and the result is
        // null.
        assertNull(VideoDisplayFactory(true).collectHeaderBidding(provider, AdRequestParameters(),
            AdsType.Interstitial, configs, attempted, 1))
    }

    @Test
    fun createPlacementSetsOnlyGivenParts() {
        val hb = HeaderBiddingPlacement.newBuilder().addAdUnits(HeaderBiddingPlacement.AdUnit.newBuilder().setBidder("b"))
        // InterstitialVideo maps to ad type interstitial; the id is wrapped in a value field, and
        // the custom param k becomes a string in a struct.
        val full = AbstractDisplayFactory.createPlacement(
            AdPlacementConfig(AdFormat.InterstitialVideo, "p1", CustomParams().addParam("k", "v")), hb)
        assertEquals("interstitial", full.adType)
        assertEquals("p1", full.placementId.value)
        assertEquals("v", full.customData.fieldsMap["k"]!!.stringValue)
        assertEquals("b", full.hbPlacement.getAdUnits(0).bidder)
        val bare = AbstractDisplayFactory.createPlacement(AdPlacementConfig(AdFormat.InterstitialVideo, "", CustomParams()), null)
        // An empty id, empty custom params and a null header-bidding placement each leave their
        // field unset rather than set to an empty value.
        assertFalse(bare.hasPlacementId() || bare.hasCustomData() || bare.hasHbPlacement())
    }

    @Test
    fun createAdMakesVideoOrHeaderBiddingModels() {
        val factory = VideoDisplayFactory(true)
        val video = Ad.newBuilder().setVideo(Ad.Video.newBuilder().setAdm("<VAST/>")).build()
        val model = factory.createAd(video) as DefaultDisplayAd
        assertEquals(mapOf("creativeAdm" to "<VAST/>"), model.params)
        // A video without adm yields a model lacking creativeAdm, while an Ad with no video at all
        // yields null.
        assertFalse(factory.createAd(Ad.newBuilder().setVideo(Ad.Video.getDefaultInstance()).build())!!.params.containsKey("creativeAdm"))
        assertNull(factory.createAd(Ad.getDefaultInstance()))

        val hbAd = HeaderBiddingAd.newBuilder().putClientParams("k", "client").putClientParams("c", "1").putServerParams("k", "server")
        val hb = factory.createAd(video.toBuilder().addExtProto(Any.pack(hbAd.build())).build())!!
        assertTrue(hb is HeaderBiddingDisplayAd && hb.isHeaderBidding)
        // With a HeaderBiddingAd ext proto, the model becomes header bidding and its params merge
        // both maps, with server winning on the shared key: client k and c plus server k give k
        // server, c 1.
        assertEquals(mapOf("k" to "server", "c" to "1"), hb.params)
    }
}
