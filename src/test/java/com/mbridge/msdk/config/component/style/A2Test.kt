/*
 * Robolectric tests that construct a_2 with an integer id, a target and an argument, run it, and
 * check the effect the test expects for that id on many kinds of targets: style components,
 * notifications, SDK listeners, providers, sessions, measurers and load callbacks. Shared helpers
 * build waterfall ad units and WaterfallPass instances with a pre-filled cache. await polls until
 * a background pass finishes. Later tests follow a pass from a queued unit through caching,
 * skipping and paid-event revenue, and check load results reported by several ad classes.
 */
package com.mbridge.msdk.config.component.style

import analytics.AnalyticsBridge
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdValue
import com.google.android.gms.internal.measurement.zzez
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.inject.Provider
import com.iab.omid.library.appodeal.adsession.AdSession
import com.iab.omid.library.appodeal.adsession.ErrorType
import com.tiktok.appevents.TTAppEventLogger
import com.unity.androidnotifications.UnityNotificationManager
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.InitializationListener
import com.unity3d.ads.UnityAds
import io.bidmachine.AdRequest
import io.bidmachine.AdsFormat
import io.bidmachine.SessionManager
import io.bidmachine.TrackEventType
import io.bidmachine.ads.networks.adaptiverendering.measurer.OmidMeasurer as Measurer
import io.bidmachine.ads.networks.gam_dynamic.*
import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.InterstitialInternalAd
import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.RewardedInternalAd
import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d as V21
import io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.d as V22
import io.bidmachine.RequestSession
import io.bidmachine.protobuf.RequestExtension
import io.bidmachine.protobuf.Waterfall
import io.bidmachine.protobuf.Waterfall.Result.AdUnit.Status.*
import io.bidmachine.utils.SdkError
import io.bidmachine.utils.LogSource
import java.util.AbstractMap
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import providers.PendingProvider
import providers.ProviderSet

@RunWith(RobolectricTestRunner::class)
class A2Test {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    private val seen = mutableListOf<Any?>()
    /**
     * Builds a_2 from the id, target and argument and runs it immediately on the test thread.
     */
    private fun run(id: Int, target: Any?, arg: Any?) = a_2(id, target, arg).run()
    /**
     * Waterfall ad unit config with only its id and price set.
     */
    private fun unit(id: String, price: Double) = Waterfall.Configuration.AdUnit.newBuilder().setAdUnitId(id).setPrice(price).build()

    @Test fun styleConfigFlushAndStoreCallsReachTheirTargets() {
        val style = StyleCpt(); val model = com.mbridge.msdk.config.component.style.model.b(); val view = View(ctx)
        // Ids 0 and 1 are expected to store the model and the view on StyleCpt.
        run(0, style, model); run(1, style, view)
        assertSame(model, style.model); assertSame(view, style.view)
        val config = hashMapOf("k" to "v")
        // Id 2 hands the config map to its callback; id 6 later hands params to the second
        // callback, so seen lists both in that order.
        run(2, com.mbridge.msdk.config.manager.callback.a_2 { seen += it }, config)
        // Id 3 sets the setting's value.
        val setting = com.mbridge.msdk.setting.i_2().also { run(3, it, "on") }
        assertEquals("on", setting.value)
        TTAppEventLogger.f("e", org.json.JSONObject(), org.json.JSONObject())
        // After the static f call and the id-4 flush, the test expects lastFlush to be FORCE_FLUSH
        // and TTAppEventLogger.a to be empty.
        val logger = TTAppEventLogger().also { run(4, it, TTAppEventLogger.FlushReason.FORCE_FLUSH) }
        assertEquals(TTAppEventLogger.FlushReason.FORCE_FLUSH, logger.lastFlush); assertTrue(TTAppEventLogger.a.isEmpty())
        val params = mapOf("store" to "1")
        run(6, params, com.ironsource.y5 { seen += it })
        assertEquals(listOf(config, params), seen)
    }

    @Test fun notificationIsPostedUnderItsIdOnlyWithBuilderAndActivity() {
        val nm = shadowOf(ctx.getSystemService(NotificationManager::class.java))
        val manager = UnityNotificationManager(ctx)
        // With no builder stored under id 7, nothing is posted.
        run(5, manager, 7)
        manager.builders[7] = Notification.Builder(ctx, "ch").setContentTitle("hi").setSmallIcon(android.R.drawable.ic_dialog_info)
        // A builder alone is not enough while manager.c holds no activity class.
        run(5, manager, 7)
        assertEquals(0, nm.size())
        manager.c = Activity::class.java
        run(5, manager, 7)
        // Once c holds an activity class, the notification is posted under id 7 with its title and
        // a content intent.
        assertEquals("hi", nm.getNotification(7).extras.getString(Notification.EXTRA_TITLE))
        assertNotNull(nm.getNotification(7).contentIntent)
    }

    @Test fun sdkInitAndLoadListenersAreTold() {
        val load = object : IUnityAdsLoadListener {
            override fun onUnityAdsFailedToLoad(p: String, e: UnityAds.UnityAdsLoadError, m: String) {}
            override fun onUnityAdsAdLoaded(p: String) { seen += "loaded $p" }
        }
        // Id 7 reports the placement as loaded, id 8 passes the message to InitializationListener,
        // and id 9 reports INTERNAL_ERROR with the message.
        run(7, load, "pl")
        run(8, InitializationListener { seen += "init $it" }, "m8")
        run(9, IUnityAdsInitializationListener { e, m -> seen += "$e $m" }, "m9")
        assertEquals(listOf("loaded pl", "init m8", "INTERNAL_ERROR m9"), seen)
    }

    @Test fun futuresUpdatesAndTasksAreHandedOn() {
        val observer = object : futures.FutureObserver {
            override fun observe(future: ListenableFuture<*>) { seen += future.get() }
            override fun onUpdate(update: updates.Update) { seen += update }
        }
        val update = object : updates.Update {}; val task = object : tasks.Task {}
        // Id 99 with an observer passes the future on for observation. Ids 10, 11 and 12 hand on a
        // future, an update and a task, in call order.
        a_2(observer, 99, Futures.immediateFuture("a")).run()
        run(10, observer, Futures.immediateFuture("b"))
        run(11, observer, update)
        run(12, coroutines.TaskReceiver { seen += it }, task)
        assertEquals(listOf("a", "b", update, task), seen)
    }

    @Test fun pendingProviderTakesOneProviderAndSetQueuesUntilResolved() {
        val pending = PendingProvider { seen += it.get() }
        val first = Provider { "one" }
        // Id 13 accepts one provider. A second provider throws IllegalStateException, the first
        // provider stays as delegate, and handler is cleared after running once.
        run(13, pending, first)
        assertThrows(IllegalStateException::class.java) { run(13, pending, Provider { "two" }) }
        assertSame(first, pending.delegate); assertNull(pending.handler); assertEquals(listOf("one"), seen)

        val set = ProviderSet(); val queued = Provider { "q" }
        // Id 14 queues the provider in pending while values is null; once values exists, the
        // provider's value is added directly.
        run(14, set, queued)
        assertEquals(setOf(queued), set.pending)
        set.values = HashSet()
        run(14, set, Provider { "v" })
        assertEquals(setOf<Any>("v"), set.values)
    }

    @Test fun analyticsToggleForwardsTheEnabledFlag() {
        val client = zzez()
        AnalyticsBridge.instance = AnalyticsBridge(AppMeasurementSdk(client))
        val entry = AbstractMap.SimpleEntry<analytics.Subscriber, Any>(object : analytics.Subscriber {}, "x")
        // Id 15 passes the payload's enabled flag through, and the test expects client.b to follow
        // it either way.
        run(15, entry, events.Event(events.Event.Payload(false)))
        assertEquals(false, client.b)
        run(15, entry, events.Event(events.Event.Payload(true)))
        assertEquals(true, client.b)
    }

    @Test fun requestExtensionGetsVendorIdAndSessionRestarts() {
        val extension = RequestExtension.newBuilder()
        // Id 16 copies the session's vendor id into the extension's ifv, which stays empty for a
        // fresh session.
        run(16, RequestSession(), extension)
        assertEquals("", extension.ifv)
        run(16, RequestSession().apply { ids.vendorId = "ifv-1" }, extension)
        assertEquals("ifv-1", extension.ifv)
        val manager = SessionManager.get(); val before = manager.sessionStartTime
        // The short sleep makes the restarted start time strictly later than the one read before.
        Thread.sleep(5)
        // Id 17 restarts the manager's session.
        run(17, manager, ctx)
        assertTrue(manager.sessionStartTime > before)
    }

    @Test fun adViewIsRegisteredOnlyWithSessionAndErrorsAreLogged() {
        val measurer = Measurer("m", 0); val view = FrameLayout(ctx)
        // Id 18 with no ad session set must not throw.
        run(18, measurer, view)
        var fail = false
        measurer.adSession = object : AdSession() {
            override fun error(errorType: ErrorType, message: String) {}
            override fun finish() {}
            override fun registerAdView(adView: View) { if (fail) error("boom"); super.registerAdView(adView) }
        }
        run(18, measurer, view)
        assertSame(view, measurer.adSession.adView)
        fail = true
        // When registerAdView throws, the error does not escape run and the earlier view stays
        // registered.
        run(18, measurer, FrameLayout(ctx))
        assertSame(view, measurer.adSession.adView)
    }

    /**
     * Builds a pass for one format that wants `wanted` ads, with request "req" and waterfall
     * "wf-1", and pre-fills the cache with `cached` interstitial ads priced at cachedPrice.
     */
    private fun pass(format: AdsFormat, cachedPrice: Double, cached: Int, wanted: Int, factory: InternalAdFactory = FormatAdFactory()) =
        WaterfallPass(LogSource("wf"), ctx, "net", format, factory, InternalAdCache(), "req", "wf-1", wanted).apply {
            adCache.ads[format] = MutableList<InternalAd>(cached) { InterstitialInternalAd().apply { adUnit = unit("c$it", cachedPrice) } }
        }

    /**
     * Polls up to 500 times at 10 ms, about five seconds, for a background load to finish, then
     * requires that it finished.
     */
    private fun WaterfallPass.await() = apply { repeat(500) { if (!finished) Thread.sleep(10) }; assertTrue(finished) }

    @Test fun waterfallStepLoadsOrSkipsByCachedPrice() {
        // With 3 ads cached at 2.0 and only 2 wanted, a 1.5 unit doesn't beat the cache: it and
        // both queued units are recorded SKIPPED, the pass finishes and the cache still holds 3.
        val cheap = pass(AdsFormat.Interstitial, 2.0, 3, 2).apply { queuedAdUnits.add(unit("q1", 1.0)); queuedAdUnits.add(unit("q2", 1.2)) }
        run(19, cheap, unit("u", 1.5))
        assertEquals(listOf("u", "q1", "q2"), cheap.result.adUnitsList.map { it.adUnitId })
        assertTrue(cheap.result.adUnitsList.all { it.status == STATUS_SKIPPED }); assertTrue(cheap.finished)
        assertEquals(3, cheap.adCache.count(AdsFormat.Interstitial))

        // A 2.5 unit above the cached price, or a 1.5 unit when only 1 of 2 wanted ads is cached,
        // is loaded. It is tagged with the waterfall and unit ids, left Loading, tracked as
        // AdUnitLoadStart and recorded LOADED, and the best cached price becomes the higher of the
        // two.
        for ((l, price) in listOf(pass(AdsFormat.Interstitial, 2.0, 3, 2) to 2.5, pass(AdsFormat.Interstitial, 2.0, 1, 2) to 1.5)) {
            run(19, l, unit("u", price))
            l.await()
            val ad = l.adCache.ads[AdsFormat.Interstitial]!!.single { it.adUnit.adUnitId == "u" }
            assertEquals(mapOf("gam_waterfall_id" to "wf-1", "gam_ad_unit_id" to "u"), ad.extras)
            assertEquals(InternalAdState.Loading, ad.state); assertSame(l.logSource, ad.logSource)
            assertEquals(maxOf(price, 2.0), l.adCache.best(AdsFormat.Interstitial).adUnit.price, 0.0)
            assertEquals(listOf(STATUS_LOADED), l.result.adUnitsList.map { it.status })
            assertEquals(listOf(TrackEventType.AdUnitLoadStart), l.events)
        }

        // Banner with the default factory can't create an ad, and a throwing factory is caught.
        // Each case records SKIPPED with its error text and finishes the pass.
        val none = pass(AdsFormat.Banner, 2.0, 0, 2)
        run(19, none, unit("n", 1.0))
        val broken = pass(AdsFormat.Interstitial, 2.0, 0, 2) { _, _, _, _, _ -> error("bad") }
        run(19, broken, unit("x", 1.0))
        for ((l, msg) in listOf(none to "Can't create InternalAd", broken to "Exception loading InternalAd object")) {
            assertEquals(STATUS_SKIPPED, l.result.getAdUnits(0).status)
            assertEquals(msg, l.result.getAdUnits(0).error); assertTrue(l.finished)
        }
    }

    @Test fun passCachesTheFirstAdSkipsTheCheaperUnitAndTakesItsRevenue() {
        for (format in listOf(AdsFormat.Interstitial, AdsFormat.Rewarded)) {
            val pass = pass(format, 0.0, 0, 1).apply { queuedAdUnits.add(unit("u1", 2.5)); queuedAdUnits.add(unit("u2", 1.5)) }
            // With an empty cache and one wanted ad, the pass loads and caches u1, then skips the
            // cheaper u2.
            pass.cacheAndLoadNext(null)
            pass.await()
            assertEquals(listOf(STATUS_LOADED, STATUS_SKIPPED), pass.result.adUnitsList.map { it.status })
            val ad = pass.adCache.best(format)
            assertEquals(1, pass.adCache.count(format)); assertEquals("u1", ad.adUnit.adUnitId); assertEquals("ad unit u1", ad.estimate.responseInfo)
            (if (ad is InterstitialInternalAd) ad.ad.onPaidEventListener else (ad as RewardedInternalAd).ad.onPaidEventListener).onPaidEvent(AdValue("USD", 2_500_000))
            // A paid event of 2,500,000 micros becomes revenue 2.5.
            assertEquals(2.5, ad.revenue.value, 0.0)
        }
    }

    @Test fun loadResultsAndPaidEventsReachTheListenerAndAd() {
        val listener = object : InternalAdLoadListener(null) {
            // Records the ad, the error's base, code and message on failure, or the ad, the
            // response info and whether the ad now holds that estimate on success.
            override fun onLoadFailed(ad: InternalAd, error: SdkError) { seen.addAll(listOf(ad, error.base, error.code, error.message)) }
            override fun onLoaded(ad: InternalAd, estimate: PriceEstimate?) { seen.addAll(listOf(ad, estimate?.responseInfo, ad.estimate === estimate)) }
        }
        val ads = listOf(V21(), InterstitialInternalAd(), RewardedInternalAd(), V22())
        // Each ad loads twice, first with an empty ad unit id, which fails, then with "u".
        for (id in listOf("", "u")) ads.forEach { it.adUnit = unit(id, 1.0); it.load(ctx, listener) }
        // Id 22 runs the load callback directly, reporting ad 1 loaded with a null estimate.
        run(22, io.bidmachine.ads.networks.gam.versions.v21_0_0.InterstitialLoadCallback(listener, ads[1] as InterstitialInternalAd), null)
        // Failures report networkError, code 1 and the invalid-id message. Loads report "ad unit
        // u" only for fullscreen ads, and null for the rest.
        val failed = ads.flatMap { listOf(it, SdkError.networkError, 1, "Invalid request: empty ad unit id") }
        val loaded = ads.flatMap { listOf(it, if (it is FullscreenInternalAd) "ad unit u" else null, true) }
        assertEquals(failed + loaded + listOf(ads[1], null, true), seen)

        // 1,500,000 micros becomes revenue 1.5 in USD on every ad type.
        val value = AdValue("USD", 1_500_000)
        listOf((ads[0] as V21).ad, (ads[1] as InterstitialInternalAd).ad, (ads[3] as V22).ad).forEach { it.onPaidEventListener.onPaidEvent(value) }
        (ads[2] as RewardedInternalAd).ad.onPaidEventListener.onPaidEvent(value)
        assertEquals(listOf(1.5, 1.5, 1.5, 1.5), ads.map { it.revenue.value })
        assertTrue(ads.all { it.revenue.currency == "USD" })
        // Id -1 applies the paid event through the listener, replacing ad 0's revenue with 0.25
        // EUR.
        run(-1, io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.InternalAdPaidEventListener(ads[0]), AdValue("EUR", 250_000))
        assertEquals(0.25, ads[0].revenue.value, 0.0); assertEquals("EUR", ads[0].revenue.currency)
    }
}
