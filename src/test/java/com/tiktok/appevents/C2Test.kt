/*
 * Robolectric tests that build c_2 objects from an op code and three arguments, run them at once,
 * and check what reaches ad listeners, request builders, measurers, ad stores, player and
 * rendering objects. Most callbacks append their arguments to the seen list, so each assertion
 * checks both which calls happened and their order. JUnit makes a new instance for each test
 * method, so seen starts empty in every test. Lists shared across tests, such as
 * TTAppEventLogger.a and AnalyticsClient.a, are cleared by the tests that read them.
 */
package com.tiktok.appevents

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.SurfaceView
import app.coroutines.ScopeBuilders
import com.google.android.gms.internal.ads.p02
import com.google.android.gms.internal.ads.p12
import com.iab.omid.library.appodeal.adsession.AdSession
import com.iab.omid.library.appodeal.adsession.ErrorType
import com.inmobi.media.Oj
import com.inmobi.media.Pm
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.vungle.ads.internal.AnalyticsClient
import com.vungle.ads.internal.protos.Sdk
import io.bidmachine.*
import io.bidmachine.ads.networks.adaptiverendering.measurer.OmidMeasurer
import io.bidmachine.ads.networks.gam.InternalGamState
import io.bidmachine.ads.networks.gam.InternalGamStore
import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadListener
import io.bidmachine.ads.networks.gam_dynamic.InternalAdState
import io.bidmachine.ads.networks.gam_dynamic.PriceEstimate
import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.InterstitialInternalAd
import io.bidmachine.internal.SignalMasker
import io.bidmachine.media3.exoplayer.source.c0_2
import io.bidmachine.media3.exoplayer.x_2
import io.bidmachine.protobuf.InitRequest
import io.bidmachine.protobuf.sdk.MaskedSignals
import io.bidmachine.rendering.internal.adform.video.VideoAdForm as VideoAd
import io.bidmachine.rendering.internal.controller.EventController as Controller
import io.bidmachine.rendering.internal.repository.MediaCache
import io.bidmachine.rendering.internal.repository.l_2
import io.bidmachine.rendering.model.ClickData
import io.bidmachine.rendering.model.t1_2
import io.bidmachine.util.ClickInfo
import io.bidmachine.util.RenderingError
import io.bidmachine.util.viewabilitytracker.model.ViewabilityData
import io.bidmachine.utils.SdkError
import java.io.File
import java.time.Duration
import kotlin.coroutines.EmptyCoroutineContext
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.rustore.sdk.imaging.model.ImageRequest
import y2.j0

@RunWith(RobolectricTestRunner::class)
class C2Test {
    /**
     * Application context from Robolectric, used for the advertising ID store, the files and cache
     * directories, views and video ads.
     */
    private val ctx: Context = RuntimeEnvironment.getApplication()
    /**
     * Arguments recorded in call order, including nulls, so one equality check covers both content
     * and sequence.
     */
    private val seen = mutableListOf<Any?>()
    /**
     * Adds each argument as its own entry, so a three-argument call adds three items.
     */
    private fun log(vararg v: Any?) { seen.addAll(v) }
    /**
     * Shorthand for the form with the op code first; tests whose op code sits in the third
     * constructor slot call c_2 directly.
     */
    private fun run(op: Int, a: Any?, b: Any?, c: Any?) = c_2(op, a, b, c).run()
    /**
     * Computes the expected value with the same masker plus Base64 NO_WRAP, so assertions never
     * depend on the masking bytes themselves.
     */
    private fun masked(s: String, m: SignalMasker) = Base64.encodeToString(m.mask(s.toByteArray()), Base64.NO_WRAP)

    /**
     * The show listener receives "pl", INTERNAL_ERROR and "show", so the exception's message
     * becomes the listener message, and the load listener is handled the same way.
     */
    @Test fun eventLoggingAndSdkListenersGetTheirCalls() {
        // The logger list is shared across tests, so it is emptied before index 0 is read.
        TTAppEventLogger.a.clear()
        run(0, "purchase", JSONObject().put("v", 1), JSONObject())
        assertEquals("purchase", TTAppEventLogger.a[0].getString("event"))
        assertEquals(1, TTAppEventLogger.a[0].getJSONObject("properties").getInt("v"))
        c_2(IUnityAdsShowListener { p, e, m -> log(p, e, m) }, "pl", 1, RuntimeException("show")).run()
        c_2(IUnityAdsLoadListener { p, e, m -> log(p, e, m) }, "pl", 2, RuntimeException("load")).run()
        val initError = UnityAds.UnityAdsInitializationError.INTERNAL_ERROR
        c_2(IUnityAdsInitializationListener { e, m -> log(e, m) }, "init", 3, initError).run()
        assertEquals(listOf("pl", UnityAds.UnityAdsShowError.INTERNAL_ERROR, "show",
            "pl", UnityAds.UnityAdsLoadError.INTERNAL_ERROR, "load", initError, "init"), seen)
    }

    @Test fun requestBuildingAndBidTokens() {
        // A two-byte key is enough here, because expected values go through masked() rather than
        // being written out.
        val masker = SignalMasker(byteArrayOf(5, 9))
        val session = RequestSession().apply { ids.vendorId = "ifv-1" }
        val signals = MaskedSignals.newBuilder()
        run(4, session, signals, masker)
        assertEquals(masked("ifv-1", masker), signals.ifv)
        // A session with no vendor id leaves ifv unset, and it reads as the protobuf string
        // default.
        val noIfv = MaskedSignals.newBuilder().also { run(4, RequestSession(), it, masker) }
        assertEquals("", noIfv.ifv)

        // ensureLoaded fills the store first, so getIfa returns the value that op 5 and op 21
        // should copy.
        val ids = AdvertisingIdStore(ctx).also { AdvertisingIdStore.ensureLoaded(it) }
        // Op 5 passes the callback one Base64 string; decoding it with the same NO_WRAP flag gives
        // an InitRequest whose ifa matches the store.
        run(5, BidTokenCallback { seen += it }, ctx, AdPlacementConfig(null, "p", null))
        assertEquals(AdvertisingIdStore.getIfa(ids), InitRequest.parseFrom(Base64.decode(seen[0] as String, Base64.NO_WRAP)).ifa)

        val init = InitRequest.newBuilder()
        // Op 21 copies the ifa from the store and the ifv from the session's vendorId into the
        // builder, as the next two asserts show.
        run(21, InitRequestIds(AdvertisingIdStore(ctx)), init, session)
        assertEquals(AdvertisingIdStore.getIfa(ids), init.ifa)
        assertEquals("ifv-1", init.ifv)
        assertEquals("", InitRequest.newBuilder().also { run(21, InitRequestIds(AdvertisingIdStore(ctx)), it, RequestSession()) }.ifv)

        val device = MaskedSignals.newBuilder()
        // Op 22 masks model and hwv separately; the null hwv leaves that field at its default.
        run(22, DeviceInfo("Pixel", null), device, masker)
        assertEquals(masked("Pixel", masker), device.model)
        assertEquals("", device.hwv)
        // Reuses the same builder, and the call with a null model and "rev2" fills hwv.
        run(22, DeviceInfo(null, "rev2"), device, masker)
        assertEquals(masked("rev2", masker), device.hwv)
    }

    @Test fun measurerErrorAndDestroy() {
        // A session stub that records error reports and the finish call.
        val session = object : AdSession() {
            override fun error(errorType: ErrorType, message: String) { log(errorType, message) }
            override fun finish() { seen += "finish" }
        }
        // The 250 passed here is the delay after which the runnable posted by op 7 runs, as the
        // looper steps below show.
        val measurer = OmidMeasurer("m", 250).apply { trackedView = "view"; trackedViewListener = "listener" }
        c_2(measurer, ErrorType.VIDEO, "bad", 6).run()
        // No session is attached yet, so the op 6 error report reaches nothing.
        assertTrue(seen.isEmpty())
        measurer.adSession = session
        c_2(measurer, ErrorType.VIDEO, "bad", 6).run()
        assertEquals(listOf(ErrorType.VIDEO, "bad"), seen)

        // Op 7 clears both tracked fields and finishes the session before returning, then posts
        // the runnable on the handler.
        run(7, measurer, Runnable { seen += "posted" }, Handler(Looper.getMainLooper()))
        assertNull(measurer.trackedView); assertNull(measurer.trackedViewListener)
        assertEquals("finish", seen.last())
        // Advancing the main looper 249 ms leaves the runnable pending; the next 1 ms reaches 250
        // and it runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(249))
        assertEquals("finish", seen.last())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals("posted", seen.last())
    }

    @Test fun gamStoreRemovalAndLoadShow() {
        val ad = io.bidmachine.ads.networks.gam.InterstitialInternalGam("k")
        // Both keys map to the same ad, so only key matching decides which entry goes.
        val store = InternalGamStore().apply { gamsByFormat[AdsFormat.Banner] = mutableMapOf("k" to ad, "other" to ad) }
        // Op 8 removes the task's key from the map for the given format and keeps the other keys.
        run(8, store, io.bidmachine.ads.networks.gam.InternalGamKeyTask("k"), AdsFormat.Banner)
        assertEquals(setOf("other"), store.gamsByFormat[AdsFormat.Banner]!!.keys)
        // No map exists for Interstitial; the test only needs this run to complete without
        // throwing.
        run(8, store, io.bidmachine.ads.networks.gam.InternalGamKeyTask("x"), AdsFormat.Interstitial)

        val shown = object : AdProcessCallback {
            override fun processShown() = log("shown")
            override fun processShowFail(error: SdkError) = log(error.message)
        }
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // Ads with id "id", an empty id and a null id; all three end in Loading, but only two
        // loads call the callback, which adds two "G" entries.
        val gams = listOf("id", "", null).map { io.bidmachine.ads.networks.gam.InterstitialInternalGam(it) }
        gams.forEach { run(9, it, ctx, b4.c_2 { seen += "G" }) }
        assertEquals(listOf(InternalGamState.Loading), gams.map { it.state }.distinct())
        // The first show reports processShown and leaves the ad in Showing; the repeat reports
        // processShowFail with the show exception message.
        repeat(2) { run(10, gams[0], activity, io.bidmachine.ads.networks.gam.ProcessCallbackShowListener(io.bidmachine.iab.mraid.ValueHolder(shown))) }
        assertEquals(InternalGamState.Showing, gams[0].state)
        assertEquals(listOf("G", "G", "shown", "Exception showing InternalGAM object"), seen)

        seen.clear()
        // Builds an AdUnit protobuf carrying only the given ad unit id.
        val unit = { id: String -> io.bidmachine.protobuf.Waterfall.Configuration.AdUnit.newBuilder().setAdUnitId(id).build() }
        val dyn = listOf(unit("u"), unit(""), null).map { u -> InterstitialInternalAd().apply { adUnit = u } }
        val callback = object : InternalAdLoadListener(null) {
            override fun onLoadFailed(ad: io.bidmachine.ads.networks.gam_dynamic.InternalAd, e: SdkError) = log(ad, e.message, e.cause?.javaClass)
            override fun onLoaded(ad: io.bidmachine.ads.networks.gam_dynamic.InternalAd, estimate: PriceEstimate?) = log(ad, estimate?.responseInfo)
        }
        // Expected results: the "u" ad loads with responseInfo "ad unit u", the empty id fails
        // with a null cause, and the null unit fails with a NullPointerException cause.
        dyn.forEach { run(11, it, ctx, callback) }
        assertEquals(listOf(dyn[0], "ad unit u", dyn[1], "Invalid request: empty ad unit id", null,
            dyn[2], "Exception loading InternalAd object", NullPointerException::class.java), seen)
        assertEquals(listOf(InternalAdState.Loading), dyn.map { it.state }.distinct())
        // Shows the first two ads; afterwards the empty-unit ad is still in Showing.
        for (i in 0..1) run(12, dyn[i], activity, io.bidmachine.ads.networks.gam_dynamic.ProcessCallbackShowCallback(io.bidmachine.iab.mraid.ValueHolder(shown)))
        assertEquals(InternalAdState.Showing, dyn[1].state)
        assertEquals(listOf("shown", "Exception showing InternalAd object"), seen.takeLast(2))
    }

    @Test fun playerPeriodTrackingAndUi() {
        val collector = io.bidmachine.media3.exoplayer.analytics.f_2().apply { g = x_2().apply { a = "timeline" } }
        val tracker = collector.d
        val period = c0_2(); val groups = c0_2()
        val player = j0().apply { a.add(period) }
        // With one period in the player list, the run copies that list into b, sets e_3 and d to
        // the period, sets f to the groups and copies "timeline" into g.
        run(13, p12().apply { j = collector }, player, groups)
        assertEquals(listOf(period), tracker.b)
        assertSame(period, tracker.e_3); assertSame(groups, tracker.f); assertSame(period, tracker.d)
        assertEquals("timeline", tracker.g)
        // d is set by hand so the assertions can see whether the run with an empty list overwrites
        // it.
        player.a.clear(); tracker.d = "kept"
        run(13, p12().apply { j = collector }, player, c0_2())
        assertEquals(emptyList<Any>(), tracker.b)
        // The empty run only empties b; e_3, f and d keep their earlier values.
        assertSame(period, tracker.e_3); assertSame(groups, tracker.f); assertEquals("kept", tracker.d)

        val ui = io.bidmachine.media3.ui.c0_2(); val surface = SurfaceView(ctx)
        val codec = io.bidmachine.media3.exoplayer.mediacodec.d()
        // Op 14 stores the surface in b and the codec in c.
        run(14, ui, surface, codec)
        assertSame(surface, ui.b); assertSame(codec, ui.c)
    }

    @Test fun viewEventsAndClicksReachOnlyAListener() {
        val data = ViewabilityData(); val error = RenderingError(null)
        val wrapper = io.bidmachine.rendering.ad.fullscreen.FullscreenAd()
        // Runs with no listener set, so it adds nothing to seen.
        run(15, wrapper, data, error)
        wrapper.listener = object : p02(null, null) { override fun r(ad: Any?, d: Any?, e: Any?) { log(ad, d, e) } }
        run(15, wrapper, data, error)
        val view = io.bidmachine.rendering.ad.view.AdView()
        val click = ClickInfo(); val clickData = ClickData()
        // These runs also come before a listener is set; the expected list holds one entry set per
        // op, which shows they were dropped.
        run(16, view, data, null); run(17, view, click, clickData)
        view.listener = object : io.bidmachine.rendering.ad.view.AdView.Listener {
            override fun onViewEvent(adView: io.bidmachine.rendering.ad.view.AdView, v: ViewabilityData, e: RenderingError?) { log(adView, v, e) }
            override fun onAdClicked(adView: io.bidmachine.rendering.ad.view.AdView, c: ClickInfo, u: ClickData) { log(adView, c, u) }
        }
        run(16, view, data, null); run(17, view, click, clickData)
        assertEquals(listOf(wrapper, data, error, view, data, null, view, click, clickData), seen)

        seen.clear()
        val eventView = io.bidmachine.rendering.internal.view.RenderingView()
        val payload = io.bidmachine.media3.extractor.i_2(); val event = io.bidmachine.rendering.internal.event.ControllerEvent()
        // The view has no listener yet, so the payload is not forwarded.
        run(19, eventView, payload, event)
        // The controller's lambda logs the target and payload and then runs the continuation;
        // afterwards the event appears once in handledEvents.
        val controller = Controller({ target, p, then -> log(target, p); then.run() }, "target")
        eventView.listener = io.bidmachine.rendering.internal.controller.ControllerViewListener(controller)
        run(19, eventView, payload, event)
        assertEquals(listOf("target", payload), seen)
        assertEquals(listOf(event), controller.handledEvents)
    }

    @Test fun videoPlayerChosenAndSourceStoredOrHandedToRepository() {
        val listener = object : VideoAd.Listener {
            override fun onLoaded(ad: VideoAd) { seen += ad.source }
            override fun onError(ad: VideoAd, error: RenderingError) { seen += error.cause }
        }
        val source = t1_2()
        // A video view is attached so the player's view can be found as its first child.
        val stored = VideoAd(ctx, VideoAd.Config(), listener).apply { videoView = VideoAd.VideoView(ctx) }
        // Op 18 with "exo" gives an ExoPlayerImpl that has a callback and whose view is the first
        // child; onLoaded then reports the stored source.
        c_2(stored, "exo", 18, source).run()
        assertTrue(stored.player is io.bidmachine.rendering.internal.adform.video.player.exo.ExoPlayerImpl)
        assertNotNull(stored.player.callback)
        assertSame(stored.player.getView(), stored.videoView.getChildAt(0))
        assertSame(source, stored.source)
        val viaRepo = VideoAd(ctx, VideoAd.Config().apply { useMediaRepository = true }, listener)
        // The repository gets a coroutine scope and a MediaCache in the cache directory that is
        // created lazily.
        viaRepo.mediaRepository = l_2(ScopeBuilders.createScope(EmptyCoroutineContext), lazy { MediaCache(ctx.cacheDir) })
        // This ad differs in both the name's case and useMediaRepository, and it ends with a
        // MediaPlayerImpl.
        c_2(viaRepo, "EXO", 18, source).run()
        assertTrue(viaRepo.player is io.bidmachine.rendering.internal.adform.video.player.media.MediaPlayerImpl)
        assertSame(source, viaRepo.source)
        assertEquals(listOf(source, source), seen)
        // useMediaRepository is set but no repository is attached, so onError receives a
        // NullPointerException cause.
        c_2(VideoAd(ctx, VideoAd.Config().apply { useMediaRepository = true }, listener), "exo", 18, source).run()
        assertTrue(seen.last() is NullPointerException)
    }

    @Test fun measurerCollectionClearedThenPostedAndPathResolved() {
        val measurer = io.bidmachine.rendering.measurer.RenderingMeasurer().apply { views.add("view") }
        // The runnable records the size at the moment it runs, so a 0 shows that op 20 cleared the
        // views before posting.
        run(20, measurer, Handler(Looper.getMainLooper()), Runnable { seen += measurer.views.size })
        assertTrue(measurer.views.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0), seen)
        // The leading " /" and trailing "/ " are dropped, giving media/a.mp4 under filesDir.
        c_2(ctx, " /media/a.mp4/ ", 23, io.bidmachine.util.FileCallback { seen += it }).run()
        assertEquals(File(ctx.filesDir, "media/a.mp4"), seen.last())
    }

    @Test fun vungleRuStoreAndInMobiHandOffs() {
        AnalyticsClient.a.clear()
        val entry = com.vungle.ads.internal.util.s_2()
        // Op 24 appends one entry holding reason, message and entry, in that order, to the shared
        // analytics list.
        c_2(Sdk.SDKError.Reason.AD_LOAD_FAIL, "failed", 24, entry).run()
        assertEquals(listOf(Sdk.SDKError.Reason.AD_LOAD_FAIL, "failed", entry), AnalyticsClient.a[0].toList())
        val request = com.vungle.ads.internal.downloader.l_2()
        run(25, com.vungle.ads.internal.downloader.i_2(), request, com.vungle.ads.internal.downloader.e { seen += it })
        val adv = com.vungle.ads.internal.model.j3_2(); val resp = com.vungle.ads.internal.network.o_2()
        run(26, com.vungle.ads.internal.load.l_2 { a, r -> log(a, r) }, adv, resp)
        val image = ImageRequest()
        run(27, ru.rustore.sdk.imaging.internal.h_2(), image, ru.rustore.sdk.imaging.internal.a_2 { seen += it })
        // Op 28 calls b with the image and a null bitmap, which logs image then null.
        run(28, image, object : ru.rustore.sdk.imaging.internal.i_2() {
            override fun b(r: ImageRequest, bitmap: Bitmap?) { log(r, bitmap) }
        }, null)
        val pm = Pm(); val values = mapOf<String, Any>("k" to 1)
        run(29, pm, Oj { s, v -> log(s, v) }, values)
        // Op -1 adds the same pm and values pair as op 29, as the final expected list shows.
        run(-1, pm, Oj { s, v -> log(s, v) }, values)
        assertEquals(listOf(request, adv, resp, image, image, null, pm, values, pm, values), seen)
    }
}
