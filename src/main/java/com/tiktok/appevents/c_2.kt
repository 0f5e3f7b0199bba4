/*
 * Packs one of many deferred calls into a Runnable: an integer opcode picks the branch, and up to
 * three untyped arguments are held until run executes. Callers use whichever constructor matches
 * their argument order, and each constructor maps its parameters onto the first, second and third
 * fields. In run, each branch casts those fields to the types it needs and then calls into an ad,
 * player, analytics or imaging routine. Several branches change state on the objects they are
 * given before calling them, and catch Throwable so that a failure goes to a logger or failure
 * callback instead of propagating.
 */
package com.tiktok.appevents

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.text.TextUtils
import android.view.SurfaceView

import app.coroutines.ScopeBuilders

import com.google.android.gms.internal.ads.na1
import com.google.android.gms.internal.ads.p02
import com.google.android.gms.internal.ads.p12
import com.google.android.gms.internal.consent_sdk.z
import com.iab.omid.library.appodeal.adsession.ErrorType
import com.inmobi.media.Oj
import com.inmobi.media.Pm
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.core.properties.SdkProperties
import com.vungle.ads.internal.AnalyticsClient
import com.vungle.ads.internal.load.k_2
import com.vungle.ads.internal.model.j3_2
import com.vungle.ads.internal.protos.Sdk
import com.vungle.ads.internal.util.s_2

import io.bidmachine.AdPlacementConfig
import io.bidmachine.AdProcessCallback
import io.bidmachine.AdRequest
import io.bidmachine.AdsFormat
import io.bidmachine.AdvertisingIdStore
import io.bidmachine.BidMachine
import io.bidmachine.BidTokenCallback
import io.bidmachine.DeferredControllerCall
import io.bidmachine.DeviceInfo
import io.bidmachine.InitRequestIds
import io.bidmachine.RequestSession
import io.bidmachine.StringUtils
import io.bidmachine.ads.networks.adaptiverendering.measurer.OmidMeasurer
import io.bidmachine.ads.networks.gam.InternalGam
import io.bidmachine.ads.networks.gam.InternalGamKeyTask
import io.bidmachine.ads.networks.gam.InternalGamState
import io.bidmachine.ads.networks.gam.InternalGamStore
import io.bidmachine.ads.networks.gam.InterstitialInternalGam
import io.bidmachine.ads.networks.gam_dynamic.FullscreenInternalAd
import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadListener
import io.bidmachine.ads.networks.gam_dynamic.InternalAdState
import io.bidmachine.ads.networks.gam_dynamic.ProcessCallbackShowCallback
import io.bidmachine.internal.SignalMasker
import io.bidmachine.media3.common.m0
import io.bidmachine.media3.common.o0_2
import io.bidmachine.media3.exoplayer.source.c0_2
import io.bidmachine.media3.exoplayer.x_2
import io.bidmachine.protobuf.InitRequest
import io.bidmachine.protobuf.sdk.MaskedSignals
import io.bidmachine.rendering.internal.adform.video.player.media.MediaPlayerImpl
import io.bidmachine.rendering.model.ClickData
import io.bidmachine.rendering.model.t1_2
import io.bidmachine.util.FileCallback
import io.bidmachine.util.FileUtils

import org.json.JSONObject

import p3.a2_2

import ru.rustore.sdk.imaging.model.ImageRequest

import y2.j0
import y2.n0
import y2.q1_2

/** Runs one of several deferred calls, chosen by [opcode], on up to three stored arguments. */
class c_2 : Runnable {
    /**
     * Values 0 through 28 each have their own branch in run; any other value, including a negative
     * one, goes to the Pm branch.
     */
    private val opcode: Int
    /**
     * The fields are untyped, and each branch casts them with as, so a mismatched argument shows
     * up as a ClassCastException only when run executes, not at construction.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?

    constructor(
        opcode: Int,
        param1: Any?,
        param2: Any?,
        param3: Any?
    ) {
        // Parameters are stored in the same order they are given.
        this.opcode = opcode
        this.first = param1
        this.second = param2
        this.third = param3
    }

    /**
     * Reorders: param3 goes to first, param1 to second and the enum param2 to third. Branch 6
     * matches this shape, with a String message in first, a measurer in second and an ErrorType in
     * third.
     */
    constructor(param1: Any?, param2: Enum<*>?, param3: String?, opcode: Int) {
        this.opcode = opcode
        this.second = param1
        this.third = param2
        this.first = param3
    }

    /**
     * Reorders: the String param2 goes to first, param1 to second, and param3 stays third.
     */
    constructor(param1: Any?, param2: String?, opcode: Int, param3: Any?) {
        this.opcode = opcode
        this.second = param1
        this.first = param2
        this.third = param3
    }

    /**
     * Runs on whichever thread executes this Runnable; only branch 8 takes a lock.
     */
    override fun run() {
        when (this.opcode) {
            0 -> TTAppEventLogger.f(
                this.first as String,
                this.second as JSONObject,
                this.third as JSONObject
            )

            1 -> UnityAds.a(
                this.second as IUnityAdsShowListener,
                this.first as String,
                this.third as Throwable
            )

            2 -> UnityAds.c(
                this.second as IUnityAdsLoadListener,
                this.first as String,
                this.third as Throwable
            )

            3 -> SdkProperties.a(
                this.second as IUnityAdsInitializationListener,
                this.third as UnityAds.UnityAdsInitializationError,
                this.first as String
            )

            4 -> AdRequest.setMaskedIfv(
                this.first as RequestSession,
                this.second as MaskedSignals.Builder,
                this.third as SignalMasker
            )

            5 -> BidMachine.sendBidToken(
                this.first as BidTokenCallback,
                this.second as Context,
                this.third as AdPlacementConfig
            )

            // The error is reported only when the measurer already has an ad session; otherwise
            // the branch does nothing.
            6 -> {
                val measurer = this.second as OmidMeasurer
                val errorType = this.third as ErrorType
                val message = this.first as String
                try {
                    val adSession = measurer.adSession
                    if (adSession != null) {
                        adSession.error(errorType, message)
                        io.bidmachine.core.LogUtils.logDebug(measurer.logTag, "error")
                    }
                } catch (t: Throwable) {
                    // Any failure is passed to the logger and is not rethrown.
                    io.bidmachine.core.LogUtils.logError(t)
                }
            }

            7 -> {
                val measurer = this.first as OmidMeasurer
                val runnable = this.second as Runnable?
                val handler = this.third as Handler
                try {
                    // Both fields are cleared before the session is finished, so they are null
                    // even if finish throws.
                    measurer.trackedViewListener = null
                    measurer.trackedView = null
                    val adSession = measurer.adSession
                    if (adSession != null) {
                        adSession.finish()
                    }
                    io.bidmachine.core.LogUtils.logDebug(measurer.logTag, "destroy")
                    // The follow-up runnable is posted with the delay from measurer.getDestroyDelay() whether or
                    // not a session existed, but it is skipped if any earlier step threw.
                    if (runnable != null) {
                        handler.postDelayed(runnable, measurer.getDestroyDelay())
                    }
                } catch (t: Throwable) {
                    io.bidmachine.core.LogUtils.logError(t)
                }
            }

            8 -> {
                val adStore = this.first as InternalGamStore
                val task = this.second as InternalGamKeyTask
                val adsFormat = this.third as AdsFormat
                // The task runs first, so its resolvedKey is read afterwards; the cast to String fails
                // if it is null.
                task.run()
                val key = task.resolvedKey as String
                // The removal holds adStore's lock, and only the entry for this task's key is
                // dropped from the map for its format; a missing map is skipped.
                synchronized(adStore.lock) {
                    val map = adStore.gamsByFormat[adsFormat]
                    map?.remove(key)
                }
            }

            9 -> {
                val internalGam = this.first as InternalGam
                val context = this.second as Context
                val loadListener = this.third as b4.c_2
                try {
                    // The state is set to Loading before load is called, and the catch block does not
                    // reset it if load throws.
                    internalGam.state = InternalGamState.Loading
                    internalGam.load(context, loadListener)
                } catch (t: Throwable) {
                    io.bidmachine.core.LogUtils.logError(t)
                    io.bidmachine.utils.SdkError.fromThrowable("Exception loading InternalGAM object", t)
                    // On failure the listener's G callback is called after the error has been
                    // logged.
                    loadListener.G()
                }
            }

            10 -> {
                val internalGam = this.first as InterstitialInternalGam
                val activity = this.second as Activity
                val showListener = this.third as io.bidmachine.ads.networks.gam.InternalGamShowListener
                try {
                    // The state is set to Showing before the show call, and this is not undone on
                    // failure.
                    internalGam.state = InternalGamState.Showing
                    internalGam.show(activity, showListener)
                } catch (t: Throwable) {
                    io.bidmachine.core.LogUtils.logError(t)
                    // The failure is routed to processShowFail through a chain of casts on the
                    // listener; any of those casts can itself throw from inside the catch block.
                    val exception = io.bidmachine.utils.SdkError.fromThrowable("Exception showing InternalGAM object", t)
                    (((showListener as io.bidmachine.ads.networks.gam.ProcessCallbackShowListener).callbackHolder as io.bidmachine.iab.mraid.ValueHolder).value as AdProcessCallback)
                        .processShowFail(exception)
                }
            }

            11 -> {
                val internalAd = this.first as io.bidmachine.ads.networks.gam_dynamic.InternalAd
                val context = this.second as Context
                val loadCallback = this.third as InternalAdLoadListener
                try {
                    // As in branch 9, the state is set before the load call and is left as is if
                    // the call throws.
                    internalAd.state = InternalAdState.Loading
                    internalAd.load(context, loadCallback)
                } catch (throwable: Throwable) {
                    io.bidmachine.core.LogUtils.logError(throwable)
                    // The load callback receives both the ad and the wrapped exception.
                    loadCallback.onLoadFailed(internalAd, io.bidmachine.utils.SdkError.fromThrowable("Exception loading InternalAd object", throwable))
                }
            }

            12 -> {
                val internalAd = this.first as FullscreenInternalAd
                val activity = this.second as Activity
                val showCallback = this.third as io.bidmachine.ads.networks.gam_dynamic.InternalAdShowCallback
                try {
                    // The same pattern as branch 10, using gam_dynamic types and the state
                    // field.
                    internalAd.state = InternalAdState.Showing
                    internalAd.show(activity, showCallback)
                } catch (throwable: Throwable) {
                    io.bidmachine.core.LogUtils.logError(throwable)
                    val exception = io.bidmachine.utils.SdkError.fromThrowable("Exception showing InternalAd object", throwable)
                    (((showCallback as ProcessCallbackShowCallback).callbackHolder as io.bidmachine.iab.mraid.ValueHolder).value as AdProcessCallback)
                        .processShowFail(exception)
                }
            }

            13 -> {
                val collectorHolder: p12 = this.first as p12
                val player = this.second as j0
                val trackGroups = this.third as c0_2
                val analyticsCollector = collectorHolder.j as io.bidmachine.media3.exoplayer.analytics.f_2
                // The player's current period list is copied into the tracker. The first period
                // and the given track groups are stored only when the list is not empty; for an
                // empty list, e_3 and f keep their earlier values.
                val periods: q1_2 = player.g()
                val queueTracker: z = analyticsCollector.d
                val trackedPlayer: m0 = analyticsCollector.g
                queueTracker.b = n0.C(periods)
                if (!periods.isEmpty()) {
                    queueTracker.e_3 = periods.get(0) as c0_2
                    queueTracker.f = trackGroups
                }
                // d is computed only once, on the first run in which it is still null, from the
                // tracked player and the stored b, e_3 and a values.
                if (queueTracker.d == null) {
                    queueTracker.d = z.c(trackedPlayer, queueTracker.b as n0, queueTracker.e_3 as c0_2, queueTracker.a as o0_2)
                }
                // The tracker is then updated with the tracked player's current state.
                val playerState = (trackedPlayer as x_2).j()
                queueTracker.e(playerState)
            }

            14 -> io.bidmachine.media3.ui.c0_2.a(
                this.first as io.bidmachine.media3.ui.c0_2,
                this.second as SurfaceView?,
                this.third as io.bidmachine.media3.exoplayer.mediacodec.d
            )

            15 -> {
                val fullscreenAd = this.first as io.bidmachine.rendering.ad.fullscreen.FullscreenAd
                val viewabilityData = this.second as io.bidmachine.util.viewabilitytracker.model.ViewabilityData
                val error = this.third as io.bidmachine.util.RenderingError?
                val listener: p02? = fullscreenAd.listener
                listener?.r(
                    fullscreenAd,
                    viewabilityData,
                    error
                )
            }

            16 -> {
                val adView = this.first as io.bidmachine.rendering.ad.view.AdView
                val viewabilityData = this.second as io.bidmachine.util.viewabilitytracker.model.ViewabilityData
                val error = this.third as io.bidmachine.util.RenderingError?
                val listener = adView.listener
                listener?.onViewEvent(
                    adView,
                    viewabilityData,
                    error
                )
            }

            17 -> {
                val adView = this.first as io.bidmachine.rendering.ad.view.AdView
                val clickInfo = this.second as io.bidmachine.util.ClickInfo
                val clickData: ClickData = this.third as ClickData
                // The click data is forwarded only when the view has a listener.
                val listener = adView.listener
                listener?.onAdClicked(
                    adView,
                    clickInfo,
                    clickData
                )
            }

            18 -> {
                val videoAd = this.second as io.bidmachine.rendering.internal.adform.video.VideoAdForm
                val playerType = this.first as String
                val source = this.third as t1_2
                try {
                    val context = videoAd.context
                    val player: io.bidmachine.rendering.internal.adform.video.player.VideoPlayer
                    // Only the exact string "exo" selects the ExoPlayer-based player; any other
                    // value, including null or another case, gets the MediaPlayer-based one.
                    if (playerType == "exo") {
                        a2_2.b(
                            "PlayerFactory",
                            "Create player (ExoPlayerImpl)",
                            false
                        )
                        player = io.bidmachine.rendering.internal.adform.video.player.exo.ExoPlayerImpl(context)
                    } else {
                        a2_2.b(
                            "PlayerFactory",
                            "Create player (MediaPlayerImpl)",
                            false
                        )
                        player = MediaPlayerImpl(context)
                    }
                    // The callback is attached before the player is stored on the ad, so events
                    // from the player reach the ad.
                    player.callback = io.bidmachine.rendering.internal.adform.video.VideoAdCallback(videoAd)
                    val videoView = videoAd.videoView
                    // The player's view is attached only if the ad already has a video view.
                    if (videoView != null) {
                        videoView.addPlayerView(player.getView())
                    }
                    videoAd.player = player
                    // When f.l is set, the source is handed to the media repository task together
                    // with the cache config and a new callback; otherwise it is stored directly on
                    // the ad and g.c is notified.
                    if (videoAd.config.useMediaRepository) {
                        val mediaRepository = videoAd.mediaRepository as io.bidmachine.rendering.internal.repository.l_2
                        val mediaCacheConfig = videoAd.cacheConfig
                        val callback = io.bidmachine.rendering.internal.adform.video.VideoAdCallback(videoAd)
                        ScopeBuilders.launch(
                            mediaRepository.scope,
                            null,
                            null,
                            na1(
                                mediaRepository,
                                source,
                                mediaCacheConfig,
                                callback,
                                null,
                                5
                            ),
                            3
                        )
                    } else {
                        videoAd.source = source
                        videoAd.listener.onLoaded(videoAd)
                    }
                } catch (th: Throwable) {
                    // Any failure during setup is logged and then reported to the ad through F,
                    // wrapped in io.bidmachine.util.RenderingError.
                    a2_2.f(th)
                    videoAd.reportError(io.bidmachine.util.RenderingError(th))
                }
            }

            19 -> {
                val eventView = this.first as io.bidmachine.rendering.internal.view.RenderingView
                val payload = this.second as io.bidmachine.media3.extractor.i_2
                val event = this.third as io.bidmachine.rendering.internal.event.ControllerEvent
                val viewListener = eventView.listener
                // Nothing is sent when the view has no listener; otherwise the listener is cast to
                // controller.a_2 and its controller is used.
                viewListener?.let {
                    val controller: io.bidmachine.rendering.internal.controller.EventController =
                        (viewListener as io.bidmachine.rendering.internal.controller.ControllerViewListener).controller
                    // The payload is forwarded together with a DeferredControllerCall runnable built from opcode 9,
                    // the controller and the event.
                    controller.sender.send(
                        controller.target,
                        payload,
                        DeferredControllerCall(9, controller, event)
                    )
                }
            }

            20 -> {
                val measurer = this.first as io.bidmachine.rendering.measurer.RenderingMeasurer
                val handler: Handler = this.second as Handler
                val runnable: Runnable = this.third as Runnable
                // The measurer's collection is cleared before the runnable is posted, so the
                // runnable sees it empty; post adds no delay.
                measurer.views.clear()
                handler.post(runnable)
            }

            21 -> {
                val ids: InitRequestIds = this.first as InitRequestIds
                val builder: InitRequest.Builder = this.second as InitRequest.Builder
                val session: RequestSession = this.third as RequestSession
                // AdvertisingIdStore.ensureLoaded is called on the same object before AdvertisingIdStore.getIfa reads the advertising ID from
                // it.
                AdvertisingIdStore.ensureLoaded(ids.advertisingIdStore)
                builder.setIfa(AdvertisingIdStore.getIfa(ids.advertisingIdStore))
                val ifv = session.ids.vendorId as String?
                if (!TextUtils.isEmpty(ifv)) {
                    builder.setIfv(ifv)
                }
            }

            22 -> {
                val deviceInfo: DeviceInfo = this.first as DeviceInfo
                val maskedSignals: MaskedSignals.Builder = this.second as MaskedSignals.Builder
                val signalMasker: SignalMasker = this.third as SignalMasker
                // Model and hardware version are handled independently, and a null value leaves
                // its field unset. Each non-null value passes through StringUtils.toUtf8Bytes, then the masker,
                // then w7.a_2.L.
                val model = deviceInfo.getModel()
                // Static read kept for its class-initialization side effect.
                io.bidmachine.util.q_2.instance
                if (model != null) {
                    maskedSignals.setModel(w7.a_2.L(signalMasker.mask(StringUtils.toUtf8Bytes(model))))
                }
                val hwv = deviceInfo.getHWV()
                if (hwv != null) {
                    maskedSignals.setHwv(w7.a_2.L(signalMasker.mask(StringUtils.toUtf8Bytes(hwv))))
                }
            }

            23 -> {
                val context: Context = this.second as Context
                val callback: FileCallback = this.third as FileCallback
                // The string in first is normalized before it is resolved against the context.
                val normalized = StringUtils.trimSlashes(this.first as String)
                // Static read kept for its class-initialization side effect.
                io.bidmachine.util.FileCallbacks.instance
                io.bidmachine.util.FileCallbacks.deliver(FileUtils.resolveInFilesDir(context, normalized), callback)
            }

            // Passes the nullable reason, the String from first and the s_2 value to
            // AnalyticsClient.b.
            24 -> AnalyticsClient.b(
                this.second as Sdk.SDKError.Reason?,
                this.first as String,
                this.third as s_2
            )

            // Passes the downloader, the request and the callback, in that order, to the static
            // helper of the downloader class i_2.
            25 -> com.vungle.ads.internal.downloader.i_2.a(
                this.first as com.vungle.ads.internal.downloader.i_2,
                this.second as com.vungle.ads.internal.downloader.l_2,
                this.third as com.vungle.ads.internal.downloader.e
            )

            // The first, second and third values are passed in that order to k_2.a.
            26 -> k_2.a(
                this.first as com.vungle.ads.internal.load.l_2,
                this.second as j3_2,
                this.third as com.vungle.ads.internal.network.o_2
            )

            // The imaging internal object goes first, then the image request and the a_2 value.
            27 -> ru.rustore.sdk.imaging.internal.h_2.a(
                this.first as ru.rustore.sdk.imaging.internal.h_2,
                this.second as ImageRequest,
                this.third as ru.rustore.sdk.imaging.internal.a_2
            )

            // The image request goes first here, and the bitmap may be null.
            28 -> ru.rustore.sdk.imaging.internal.i_2.a(
                this.first as ImageRequest,
                this.second as ru.rustore.sdk.imaging.internal.i_2,
                this.third as Bitmap?
            )

            else -> Pm.a(
                this.first as Pm,
                this.second as Oj,
                this.third as Map<String, Any>
            )
        }
    }
}
