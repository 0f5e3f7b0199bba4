/*
 * Packs a branch id, a target object and one argument into a Runnable, so that one call can be
 * deferred and run later through any Runnable executor. run() reads the three final fields and
 * casts the target and argument to the types the chosen branch expects. It makes one call or a
 * short sequence of calls, then returns. If an id is paired with objects of the wrong types, the
 * cast throws ClassCastException. The branches cover style and config callbacks, posting a
 * notification, SDK load and init listeners, lazily supplied providers, an analytics toggle,
 * registering an ad view for measurement, one ad-unit step of a waterfall, and load, failure and
 * paid results from interstitial and rewarded ads.
 */
package com.mbridge.msdk.config.component.style;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import coroutines.TaskReceiver;

import com.google.ads.mediation.e;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.ll0;
import com.google.android.gms.internal.measurement.b7_2;
import com.google.android.gms.internal.measurement.zzez;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.inject.Provider;
import com.iab.omid.library.appodeal.adsession.AdSession;
import com.ironsource.y5;
import com.mbridge.msdk.config.component.style.model.b;
import com.mbridge.msdk.setting.i_2;
import com.tiktok.appevents.TTAppEventLogger;
import com.unity.androidnotifications.UnityNotificationManager;
import com.unity.androidnotifications.g_2;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.InitializationListener;
import com.unity3d.ironsourceads.internal.services.InlineStoreActivity;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.core.properties.SdkProperties;

import futures.FutureObserver;

import tasks.Task;

import analytics.Subscriber;

import providers.PendingProvider;
import providers.ProviderSet;

import io.bidmachine.AdRequest;
import io.bidmachine.AdsFormat;
import io.bidmachine.RequestSession;
import io.bidmachine.SessionManager;
import io.bidmachine.TrackEventType;
import io.bidmachine.ads.networks.gam.versions.v21_0_0.InterstitialLoadCallback;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.PriceEstimate;
import io.bidmachine.ads.networks.gam_dynamic.WaterfallPass;
import io.bidmachine.ads.networks.gam_dynamic.WaterfallPassLogMessage;
import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.RewardedPaidEventListener;
import io.bidmachine.protobuf.RequestExtension;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.LogSource;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import updates.Update;

// Runs one of several callbacks; the field a selects which one.
public final class a_2 implements Runnable {
    /**
     * Branch id read by run(). Values 0 to 28 have their own case, and every other value, negative
     * ones included, falls to the default paid-event branch.
     */
    public final int a;
    /**
     * Receiver of the deferred call, cast in run() to the type its branch needs.
     */
    public final Object b_3;
    /**
     * Single argument of the deferred call, such as a view, a listener message, a provider, a load
     * error or an ad value, depending on the id.
     */
    public final Object c;

    // The int argument is ignored; this form always runs the future callback.
    public a_2(FutureObserver observer, int ignoredId, ListenableFuture future) {
        // Id 10 is the branch that calls observe(future) on the observer, which is why this
        // constructor fixes it.
        this.a = 10;
        this.b_3 = observer;
        this.c = future;
    }

    /**
     * Stores the id without checking it, so a caller must pair each id with the target and
     * argument types its case casts to.
     */
    public a_2(int id, Object target, Object arg) {
        this.a = id;
        this.b_3 = target;
        this.c = arg;
    }

    @Override
    public final void run() {
        // Shared by the interstitial (22) and rewarded (26) load branches. It stays null when the
        // loaded ad is null.
        PriceEstimate estimate;
        int id = this.a;
        Object target = this.b_3;
        Object arg = this.c;
        switch (id) {
            case 0:
                StyleCpt.i((StyleCpt) target, (b) arg);
                return;
            case 1:
                StyleCpt.h((StyleCpt) target, (View) arg);
                return;
            case 2:
                com.mbridge.msdk.config.manager.a_2.h((com.mbridge.msdk.config.manager.callback.a_2) target, (HashMap) arg);
                return;
            case 3:
                i_2.a((String) arg, (i_2) target);
                return;
            case 4:
                TTAppEventLogger.i((TTAppEventLogger) target, (TTAppEventLogger.FlushReason) arg);
                return;
            case 5:
                // Posts a notification rebuilt from its stored builder. It returns early, with a
                // log line, when either the builder or a target activity class can't be found.
                UnityNotificationManager unityNotificationManager = (UnityNotificationManager) target;
                Integer notificationId = (Integer) arg;
                UnityNotificationManager sharedManager = UnityNotificationManager.j;
                Notification.Builder builder = unityNotificationManager.e(notificationId);
                if (builder == null) {
                    Log.e("UnityNotifications", "Failed to recover builder, can't send notification");
                    return;
                }
                int intValue = notificationId.intValue();
                Class activityClass = unityNotificationManager.c;
                if (activityClass == null) {
                    // The cached activity class in field c is used first. Only when it is null is
                    // a class resolved from field a through g_2.f.
                    activityClass = g_2.f(unityNotificationManager.a);
                    if (activityClass == null) {
                        Log.e("UnityNotifications", "Activity not found, cannot show notification");
                        return;
                    }
                }
                Notification notification = unityNotificationManager.a(activityClass, builder);
                // The notification is posted under the same id used to look up its builder, and
                // nothing is posted when a(...) returns null.
                if (notification != null) {
                    unityNotificationManager.l(intValue, notification);
                    return;
                }
                return;
            case 6:
                InlineStoreActivity.b((Map) target, (y5) arg);
                return;
            case 7:
                UnityAdsImplementation.b((IUnityAdsLoadListener) target, (String) arg);
                return;
            case 8:
                SdkProperties.c((InitializationListener) target, (String) arg);
                return;
            case 9:
                SdkProperties.b((IUnityAdsInitializationListener) target, (String) arg);
                return;
            case 10:
                ((FutureObserver) target).observe((ListenableFuture) arg);
                return;
            case 11:
                ((FutureObserver) target).onUpdate((Update) arg);
                return;
            case 12:
                ((TaskReceiver) target).receive((Task) arg);
                return;
            case 13:
                // Hands a provider to a pending slot exactly once. A second call, seen because
                // delegate is no longer NOT_SET, throws IllegalStateException and leaves the slot
                // unchanged.
                PendingProvider pendingProvider = (PendingProvider) target;
                Provider provider = (Provider) arg;
                if (pendingProvider.delegate != PendingProvider.NOT_SET) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                callbacks.ProviderCallback handler;
                // Swapping out the handler and setting the delegate under the same lock lets
                // another thread that locks the pending provider see the stored delegate rather
                // than a half-updated state.
                synchronized (pendingProvider) {
                    handler = pendingProvider.handler;
                    pendingProvider.handler = null;
                    pendingProvider.delegate = provider;
                }
                // The handler runs after the lock is released, so work it does can't hold up other
                // threads waiting on this provider.
                handler.onProvided(provider);
                return;
            case 14:
                // While values is still null, the set is not resolved yet and the provider is
                // queued in pending. Once values exists, the provider's get() result is added
                // directly. Both paths run under the set's lock, so a provider can't slip between
                // the two lists.
                ProviderSet providerSet = (ProviderSet) target;
                Provider addedProvider = (Provider) arg;
                synchronized (providerSet) {
                    if (providerSet.values == null) {
                        providerSet.pending.add(addedProvider);
                    } else {
                        providerSet.values.add(addedProvider.get());
                    }
                }
                return;
            case 15:
                Map.Entry entry = (Map.Entry) target;
                events.Event event = (events.Event) arg;
                // The key is only checked for null.
                Objects.requireNonNull((Subscriber) entry.getKey());
                // Only the enabled flag from the event payload is forwarded.
                boolean enabled = event.payload.enabled;
                // Preconditions.checkNotNull throws NullPointerException if the bridge instance
                // has not been set. Reading it under the class lock keeps it consistent with code
                // that assigns it while holding the same lock.
                synchronized (analytics.AnalyticsBridge.class) {
                    zzez client = Preconditions.checkNotNull(analytics.AnalyticsBridge.instance).sdk.client;
                    client.a(new b7_2(client, enabled));
                }
                return;
            case 16:
                AdRequest.setIfv((RequestSession) target, (RequestExtension.Builder) arg);
                return;
            case 17:
                SessionManager.startNewSession((SessionManager) target, (Context) arg);
                return;
            case 18:
                io.bidmachine.ads.networks.adaptiverendering.measurer.OmidMeasurer measurer = (io.bidmachine.ads.networks.adaptiverendering.measurer.OmidMeasurer) target;
                ViewGroup viewGroup = (ViewGroup) arg;
                try {
                    AdSession adSession = measurer.adSession;
                    // With no ad session yet, the view is skipped silently. Any Throwable from
                    // registration is caught and passed to core.a_2.i, so it never escapes run().
                    if (adSession != null) {
                        adSession.registerAdView(viewGroup);
                        io.bidmachine.core.LogUtils.logDebug(measurer.logTag, "registerView");
                    }
                    return;
                } catch (Throwable registerError) {
                    io.bidmachine.core.LogUtils.logError(registerError);
                    return;
                }
            case 19:
                WaterfallPass loader = (WaterfallPass) target;
                Waterfall.Configuration.AdUnit adUnit = (Waterfall.Configuration.AdUnit) arg;
                String waterfallId = loader.waterfallId;
                LogSource logSource = loader.logSource;
                io.bidmachine.ads.networks.gam_dynamic.InternalAdCache adCache = loader.adCache;
                AdsFormat adsFormat = loader.format;
                // Decides whether this ad unit is worth loading. It loads when nothing is cached
                // for the format, when its price beats the cached ad's, or when fewer than
                // loader.wantedCachedAds ads are cached. For example, with a cached price of 2.0, a unit price
                // of 1.5, 3 cached ads and m of 2, the unit is skipped; at a unit price of 2.5 it
                // loads. The negated <= also sends a NaN price down the load path.
                InternalAd cachedAd = adCache.best(adsFormat);
                if (cachedAd == null || !(adUnit.getPrice() <= cachedAd.adUnit.getPrice()) || adCache.count(adsFormat) < loader.wantedCachedAds) {
                    try {
                        InternalAd internalAd = loader.adFactory.createAd(loader.networkParams, loader.requestParams, loader.format, adUnit, new adloading.AdUnitLoadCallback(loader));
                        // When no internal ad can be created, the unit is marked skipped with an
                        // error, and loader.cacheAndLoadNext(null) is called on the same path as a thrown
                        // exception.
                        if (internalAd == null) {
                            io.bidmachine.core.LogUtils.logDeferred(logSource, new WaterfallPassLogMessage(loader, 3));
                            loader.recordAdUnitStatus(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, io.bidmachine.utils.SdkError.fromMessage("Can't create InternalAd"));
                            loader.cacheAndLoadNext(null);
                            return;
                        }
                        ConcurrentHashMap extras = internalAd.extras;
                        // TextUtils.isEmpty is true for both null and "", so the waterfall and
                        // ad-unit ids are added to the extras only when a waterfall id is present.
                        if (!TextUtils.isEmpty(waterfallId)) {
                            extras.put("gam_waterfall_id", waterfallId);
                            extras.put("gam_ad_unit_id", adUnit.getAdUnitId());
                        }
                        Context context = loader.context;
                        io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadListener loadListener = new io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadListener(loader);
                        io.bidmachine.core.LogUtils.logDeferred(internalAd.logSource, new io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadLogMessage(internalAd, 1));
                        // The load is handed to core.j_2.l with the application context rather
                        // than the loader's own context, and the d0_2 listener receives the
                        // outcome.
                        io.bidmachine.core.BackgroundExecutor.runInBackground(new com.tiktok.appevents.c_2(11, internalAd, context.getApplicationContext(), loadListener));
                        // The load-start event is recorded once the load has been handed off, not
                        // when it completes.
                        loader.trackEvent(TrackEventType.AdUnitLoadStart, internalAd.adUnit, internalAd, null);
                        return;
                    } catch (Throwable loadError) {
                        io.bidmachine.core.LogUtils.logError(loadError);
                        loader.recordAdUnitStatus(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, io.bidmachine.utils.SdkError.fromThrowable("Exception loading InternalAd object", loadError));
                        loader.cacheAndLoadNext(null);
                        return;
                    }
                }
                // The cached ad already satisfies this format, so this unit and every unit still
                // queued in loader.queuedAdUnits are marked skipped before loader.finish() finishes the pass.
                io.bidmachine.core.LogUtils.logDeferred(logSource, new WaterfallPassLogMessage(loader, 2));
                loader.recordAdUnitStatus(adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null);
                Iterator<Waterfall.Configuration.AdUnit> unitIterator = ((ConcurrentLinkedQueue<Waterfall.Configuration.AdUnit>) loader.queuedAdUnits).iterator();
                while (unitIterator.hasNext()) {
                    loader.recordAdUnitStatus(unitIterator.next(), Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null);
                }
                loader.finish();
                return;
            case 20:
                e adCallback = (e) target;
                LoadAdError adLoadError = (LoadAdError) arg;
                // Wraps the load error's code and message in a new error based on SdkError.networkError, then
                // reports it to the d0_2 listener together with the ad that failed. Branches 23,
                // 25 and 28 follow the same pattern for interstitial, rewarded and the v22
                // classes.
                io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadListener adListener = (io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadListener) adCallback.c;
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d failedAd = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d) adCallback.b;
                adListener.onLoadFailed(failedAd, new io.bidmachine.utils.SdkError(io.bidmachine.utils.SdkError.networkError, adLoadError.getCode(), adLoadError.getMessage()));
                return;
            case 21:
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.InternalAdPaidEventListener paidCallback = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.InternalAdPaidEventListener) target;
                // Converts the paid event's AdValue with GmaHelpers.toRevenue and passes the result to
                // setRevenue on the callback's ad. Branches 24, 27 and default do the same for the other ad
                // types.
                paidCallback.ad.setRevenue(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GmaHelpers.toRevenue((AdValue) arg));
                return;
            case 22:
                InterstitialLoadCallback interstitialCallback = (InterstitialLoadCallback) target;
                InterstitialAd interstitialAd = (AdManagerInterstitialAd) arg;
                InternalAd interstitialHolder = interstitialCallback.internalAd;
                // Builds an estimate from GmaHelpers.readFieldPath, which is applied to a fixed string array and the
                // ad, and from the ad's response-info text. A null ad passes null to both the
                // holder and the listener.
                if (interstitialAd != null) {
                    estimate = new PriceEstimate(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GmaHelpers.readFieldPath(new String[]{"zzc", "zza", "a", "a", "k", "ae"}, interstitialAd), interstitialAd.getResponseInfo().toString());
                } else {
                    estimate = null;
                }
                // The holder receives the estimate before the listener is told the ad loaded.
                interstitialHolder.setEstimate(estimate);
                interstitialCallback.listener.onLoaded(interstitialHolder, estimate);
                return;
            case 23:
                InterstitialLoadCallback interstitialFailCallback = (InterstitialLoadCallback) target;
                LoadAdError interstitialError = (LoadAdError) arg;
                io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadListener interstitialListener = interstitialFailCallback.listener;
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.InterstitialInternalAd failedInterstitial = interstitialFailCallback.internalAd;
                interstitialListener.onLoadFailed(failedInterstitial, new io.bidmachine.utils.SdkError(io.bidmachine.utils.SdkError.networkError, interstitialError.getCode(), interstitialError.getMessage()));
                return;
            case 24:
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.InterstitialPaidEventListener interstitialPaidCallback = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.InterstitialPaidEventListener) target;
                interstitialPaidCallback.ad.setRevenue(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GmaHelpers.toRevenue((AdValue) arg));
                return;
            case 25:
                ll0 rewardedFailCallback = (ll0) target;
                LoadAdError rewardedError = (LoadAdError) arg;
                io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadListener rewardedListener = (io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadListener) rewardedFailCallback.c;
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.RewardedInternalAd failedRewarded = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.RewardedInternalAd) rewardedFailCallback.b;
                rewardedListener.onLoadFailed(failedRewarded, new io.bidmachine.utils.SdkError(io.bidmachine.utils.SdkError.networkError, rewardedError.getCode(), rewardedError.getMessage()));
                return;
            case 26:
                ll0 rewardedCallback = (ll0) target;
                RewardedAd rewardedAd = (RewardedAd) arg;
                InternalAd rewardedHolder = (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.RewardedInternalAd) rewardedCallback.b;
                if (rewardedAd != null) {
                    // Same flow as the interstitial branch, using the rewarded ad and its own
                    // string array.
                    estimate = new PriceEstimate(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GmaHelpers.readFieldPath(new String[]{"zzb", "zza", "b", "k", "ae"}, rewardedAd), rewardedAd.getResponseInfo().toString());
                } else {
                    estimate = null;
                }
                // The rewarded holder is updated before the listener's b call, as in the
                // interstitial branch.
                rewardedHolder.setEstimate(estimate);
                ((io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadListener) rewardedCallback.c).onLoaded(rewardedHolder, estimate);
                return;
            case 27:
                RewardedPaidEventListener rewardedPaidCallback = (RewardedPaidEventListener) target;
                rewardedPaidCallback.ad.setRevenue(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GmaHelpers.toRevenue((AdValue) arg));
                return;
            case 28:
                e v22Callback = (e) target;
                LoadAdError v22Error = (LoadAdError) arg;
                io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadListener v22Listener = (io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadListener) v22Callback.c;
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.d v22FailedAd = (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.d) v22Callback.b;
                v22Listener.onLoadFailed(v22FailedAd, new io.bidmachine.utils.SdkError(io.bidmachine.utils.SdkError.networkError, v22Error.getCode(), v22Error.getMessage()));
                return;
            default:
                // Reached for id 29 and for any id without a case, so a wrong id lands here and
                // fails on the c_2 cast.
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.InternalAdPaidEventListener v22PaidCallback = (io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.InternalAdPaidEventListener) target;
                v22PaidCallback.ad.setRevenue(io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.GmaHelpers.toRevenue((AdValue) arg));
                return;
        }
    }
}
