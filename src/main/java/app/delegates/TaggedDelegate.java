/*
 * Holds one object in the delegate field and exposes many unrelated interface methods, each of
 * which casts that object to the class it needs; calling a method whose cast does not match the
 * held object's class throws a ClassCastException. Constructors either build the object from a tag
 * (a thread pool, an insertion-ordered map, an EnumMap of consent sources, or a DefaultDelegate)
 * or store one passed in. The session methods chain: detectForegroundStart and updateSession both
 * end in startSession, sharing the pending-session flag, last active time and session id kept in
 * the measurement prefs. setConsent and setConsentStatus fill the EnumMap that toString then
 * encodes as one character per consent type.
 */
package app.delegates;

import analytics.ConnectorEventLogger;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import appset.AppSetIdFetcher;

import callbacks.TaskBinderCallback;

import clocks.ClockProvider;

import collections.IndexedList;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.games_v2.zzy;
import com.google.android.gms.internal.measurement.p5;
import com.google.android.gms.measurement.AppMeasurementReceiver;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

import defaults.DefaultDelegate;

import filters.EventFilters;

import holders.ContextHolder;

import inject.ValueProvider;

import io.bidmachine.iab.mraid.ValueHolder;
import io.bidmachine.media3.exoplayer.source.chunk.SettingsV3Parser;
import io.bidmachine.z0_2;

import ipc.RemoteService;
import ipc.ServiceClient;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import jsonio.BytePool;
import jsonio.PoolLimits;
import jsonio.StreamReader;

import measurement.ConsentCodec;
import measurement.ConsentSource;
import measurement.ConsentStatus;
import measurement.ConsentType;
import measurement.EventSink;
import measurement.FeatureFlags;
import measurement.LoggingComponent;
import measurement.MeasurementEventLogger;
import measurement.MeasurementLogger;
import measurement.MeasurementPrefs;
import measurement.MeasurementRuntime;
import measurement.SessionTracker;

import org.json.JSONException;
import org.json.JSONObject;

import remote.ClientAction;
import remote.ClientOperation;
import remote.RemoteApi;
import remote.RemoteClient;
import remote.TaskResultCallback;

import services.GamesApiClient;
import services.GamesApiService;
import services.LogChannel;
import services.ParcelHelper;
import services.TaskRelay;

import settings.ParsedSettings;
import settings.SettingsParser;

import text.SplitIterator;
import text.TextSplitter;

import timing.TimeSource;

import util.Checks;

// Multi-purpose delegate: the type tag tells which object is held and which methods apply to it.
public final class TaggedDelegate
implements
  AnalyticsEventLogger   ,
  Continuation           ,
  org.chromium.net.c_2     ,
  OnCompleteListener    ,
  RemoteCall            ,
  ValueProvider          ,
  EventSink                   {
  /**
   * Set once by each constructor; only accept and toString switch on it, while the other methods
   * ignore it and depend only on the held object's class.
   */
  public final int type;
  /**
   * Final, so the kind of object chosen at construction stays for this instance's whole life.
   */
  public final Object delegate;
  public TaggedDelegate(int type) {
    this.type = type;
    // Tags without a case fall to a DefaultDelegate, so new TaggedDelegate(3) holds a
    // DefaultDelegate with type 3.
    switch (type) {
      case 11: {
        // The thread factory gets a fresh counter starting at 0; a cached pool creates threads on
        // demand and reuses idle ones.
        delegate =
          Executors.newCachedThreadPool(
            new com.mbridge.msdk.config.component.asy.b(
              new AtomicInteger(0), 1));
          return;
      }
      case 15: {
        // Keeps keys in the order they were first put.
        delegate = new LinkedHashMap();
        return;
      }
      case 20: {
        // Starts empty; setConsent and setConsentStatus fill it and toString reads it.
        delegate = new EnumMap(ConsentType.class);
        return;
      }
      default: {
        delegate = new DefaultDelegate();
        return;
      }
    }
  }
  public TaggedDelegate(Service service) {
    type = 25;
    // Preconditions.checkNotNull throws on a null service before anything is stored.
    delegate = Preconditions.checkNotNull(service);
  }
  public TaggedDelegate(AppMeasurementReceiver receiver) {
    type = 22;
    delegate = Preconditions.checkNotNull(receiver);
  }
  public TaggedDelegate(EnumMap consents) {
    type = 20;
    // Entries are copied into a fresh EnumMap, so later puts on this instance do not change the
    // caller's map and later changes to the caller's map do not show here.
    delegate = new EnumMap(ConsentType.class);
    ((EnumMap) delegate).putAll(consents);
  }
  public TaggedDelegate(GoogleApi api, Object value, int tag) {
    // The third argument becomes the tag and value the held object.
    type = tag;
    delegate = value;
  }
  public TaggedDelegate(Context ctx) {
    type = 9;
    delegate =
      new ContextHolder(
        new z0_2(ctx, 5));
  }
  public TaggedDelegate(InputStream stream) {
    type = 17;
    // Tag 17: the reader uses the default charset; recycleBuffer later hands this reader's buffer
    // back to the shared pool.
    delegate = new StreamReader(stream, Charset.defaultCharset());
  }
  @Override
  public void logEvent(String origin, Bundle params, String name) {
    // TextUtils.isEmpty is true for both null and "", so both forward to the held logger with
    // origin auto and name _err whatever name was; any other origin goes to the other branch.
    if (TextUtils.isEmpty(origin))
      ((MeasurementEventLogger) delegate).logEvent("auto", params, "_err");
    else
      throw new IllegalStateException("Unexpected call on client side");
  }
  @Override
  public void accept(Object obj, Object obj0)
  throws RemoteException {
    // Tags 8 and 12 have their own paths; every other tag treats the held object as a
    // ClientAction.
    switch (type) {
      case 8: {
        final zzy games_client = (zzy) delegate;
        final BaseGmsClient client = (GamesApiClient) obj;
        final TaskCompletionSource taskSource = (TaskCompletionSource) obj0;
        final p5 service = (GamesApiService) client.getService();
        // The callback wraps the task source so the binder reply can complete the task; the
        // callback binder is written before the parcelable, and the receiving side must read them
        // in that order.
        final TaskBinderCallback callback = new TaskBinderCallback(taskSource);
        final Parcel parcel = service.p1();
        parcel.writeStrongBinder(callback);
        ParcelHelper.writeParcelable(parcel, games_client);
        service.w1(2, parcel);
        return;
      }
      // Tag 12: the operation completes the task itself through the TaskResultCallback wrapper.
      case 12: {
        ((ClientOperation) delegate).execute(
          (RemoteClient) obj,
          new TaskResultCallback(
            (TaskCompletionSource) obj0));
        return;
      }
      default: {
        final ClientAction action = (ClientAction) delegate;
        final RemoteClient client = (RemoteClient) obj;
        final TaskCompletionSource taskSource = (TaskCompletionSource) obj0;
        final Api api = RemoteApi.API;
        // The task gets its null result only after run returns; if run throws, setResult is
        // skipped and the exception leaves accept.
        action.run(client);
        taskSource.setResult(null);
      }
    }
  }
  @Override
  public FileChannel b()
  throws IOException {
    final ParcelFileDescriptor fd = (ParcelFileDescriptor) delegate;
    // getStatSize returns -1 when the descriptor is not a regular file, such as a pipe or socket;
    // then the descriptor is closed here before the error call.
    // AutoCloseInputStream takes over the descriptor and closes it when the stream is closed.
    if (fd.getStatSize() != -1L)
      return new ParcelFileDescriptor.AutoCloseInputStream(fd).getChannel();
    fd.close();
    throw new IOException("Not a file: " + fd);
  }
  public java.util.Iterator iterate(TextSplitter splitter, CharSequence text) {
    // Only builds the iterator; splitter and text are passed on with this delegate as its owner.
    return new SplitIterator(this, splitter, text);
  }
  public ParsedSettings parseSettings(JSONObject json)
  throws JSONException {
    // getInt throws JSONException when settings_version is missing or cannot be read as an int, so
    // no transform is chosen then.
    final int version = json.getInt("settings_version");
    SettingsParser settingsJsonTransform;
    // Only version 3 has its own transform; any other, such as 2, logs an error and uses the
    // fallback transform.
    switch (version) {
      case 3: settingsJsonTransform = new SettingsV3Parser(19); break;
      default: {
        Log.e(
          "FirebaseCrashlytics",
          "Could not determine SettingsJsonTransform for settings version " +
            version +
            ". Using default settings values.",
          null);

        settingsJsonTransform = new io.bidmachine.media3.exoplayer.trackselection.DefaultSettingsParser(18);
      }
    }
    // Either transform receives the held TimeSource along with the whole JSON object.
    return settingsJsonTransform.parse((TimeSource) delegate, json);
  }
  public void recycleBuffer() {
    final StreamReader reader = (StreamReader) delegate;
    final BytePool pool = BytePool.INSTANCE;
    byte[] array = reader.buffer.array();
    // Locking on the pool keeps the size check and the add together, so concurrent recyclers
    // cannot both pass the limit test on a stale size.
    synchronized(pool) {
      int size = pool.size;
      // An array that would push the pool to MAX_SIZE or beyond is not added and is left for the
      // garbage collector.
      if (array.length + size < PoolLimits.MAX_SIZE) {
        pool.size = size + array.length / 2;
        pool.arrays.addLast(array);
      }
    }
  }
  public RemoteService getService2()
  throws DeadObjectException {
    // DeadObjectException signals that the remote process behind the binder has died.
    return (RemoteService) ((ServiceClient) delegate).getService();
  }
  public void detectForegroundStart() {
    final SessionTracker tracker = (SessionTracker) delegate;
    // Must run on the worker thread; unlike updateSession it does not require an initialized
    // tracker.
    tracker.checkOnWorkerThread();
    final MeasurementRuntime runtime = tracker.runtime;
    final MeasurementPrefs prefs = runtime.prefs;
    MeasurementRuntime.requirePrefs(prefs);
    final Clock clock = runtime.clock;
    // On expiry a new session is marked pending; it starts here only if this process is in the
    // foreground, otherwise the flag waits for updateSession.
    if (prefs.isSessionExpired(clock.currentTimeMillis())) {
      final MeasurementPrefs prefs0 = runtime.prefs;
      MeasurementRuntime.requirePrefs(prefs0);
      prefs0.startNewSession.set(true);
      final ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
      // Fills the fresh info for the calling process, so importance describes this app.
      ActivityManager.getMyMemoryState(info);
      if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
        final MeasurementLogger logger = runtime.logger;
        MeasurementRuntime.requireLogger(logger);
        logger.verbose.log("Detected application was in foreground");
        startSession(
          clock.currentTimeMillis(),
          runtime.config.getBoolean(null, FeatureFlags.SESSION_ELAPSED_TIME) ? clock.elapsedRealtime() : 0L);
      }
    }
  }
  public void updateSession(long timeMillis, long elapsedMillis) {
    final SessionTracker tracker = (SessionTracker) delegate;
    tracker.checkOnWorkerThread();
    tracker.checkInitialized();
    final MeasurementRuntime runtime = tracker.runtime;
    final MeasurementPrefs prefs = runtime.prefs;
    MeasurementRuntime.requirePrefs(prefs);
    // An expired session first sets the pending flag and expires the current one, before
    // lastActiveTime is stamped.
    if (prefs.isSessionExpired(timeMillis)) {
      MeasurementRuntime.requirePrefs(prefs);
      prefs.startNewSession.set(true);
      runtime.sessionHandler().expireSession();
    }
    MeasurementRuntime.requirePrefs(prefs);
    prefs.lastActiveTime.set(timeMillis);
    // The flag may come from the expiry above or from an earlier call such as
    // detectForegroundStart, so a pending session starts on the next update either way.
    if (prefs.startNewSession.get()) {
      startSession(timeMillis, elapsedMillis);
    }
  }
  public void startSession(long timeMillis, long elapsedMillis) {
    final SessionTracker tracker = (SessionTracker) delegate;
    tracker.checkOnWorkerThread();
    final MeasurementRuntime runtime = tracker.runtime;
    // When the runtime is disabled nothing happens and the pending flag stays set.
    if (runtime.isEnabled()) {
      final MeasurementPrefs prefs = runtime.prefs;
      MeasurementRuntime.requirePrefs(prefs);
      prefs.lastActiveTime.set(timeMillis);
      final long elapsedRealtime = runtime.clock.elapsedRealtime();
      final MeasurementLogger logger = runtime.logger;
      MeasurementRuntime.requireLogger(logger);
      logger.verbose.logWithArg(elapsedRealtime, "Session started, time");
      // Session id is whole seconds of the wall time, e.g. 12345678 ms gives 12345; the same id
      // goes to the _sid user property, the prefs and the _s event bundle.
      final long sessionId = timeMillis / 1000L;
      final Long boxedSessionId = sessionId;
      final MeasurementEventLogger events = runtime.eventLogger;
      MeasurementRuntime.requireEventLogger(events);
      events.setUserProperty(timeMillis, boxedSessionId, "auto", "_sid");
      MeasurementRuntime.requirePrefs(prefs);
      prefs.sessionId.set(sessionId);
      // Clearing the flag keeps updateSession from starting another session until an expiry sets
      // it again.
      prefs.startNewSession.set(false);
      final Bundle bundle = new Bundle();
      bundle.putLong("_sid", sessionId);
      MeasurementRuntime.requireEventLogger(events);
      events.logEventAt(timeMillis, elapsedMillis, bundle, "auto", "_s");
      final String ffr = prefs.ffr.get();
      // The extra _ssr event carrying _ffr is logged only when a non-empty ffr value is stored.
      if (!TextUtils.isEmpty(ffr)) {
        final Bundle ffrBundle = new Bundle();
        ffrBundle.putString("_ffr", ffr);
        MeasurementRuntime.requireEventLogger(events);
        events.logEventAt(timeMillis, elapsedMillis, ffrBundle, "auto", "_ssr");
      }
    }
  }
  public void setConsent(ConsentType consentType, ConsentSource source) {
    ((EnumMap) delegate).put(consentType, source);
  }
  public void setConsentStatus(ConsentType consentType, int i) {
    ConsentSource source;
    // 30 gives INITIALIZATION, 0 and -20 give API, -10 MANIFEST, -30 TCF, and anything else UNSET,
    // so 5 gives UNSET.
    switch (i) {
      default: {
        source = ConsentSource.UNSET;
        break;
      }
      case 30: {
        source = ConsentSource.INITIALIZATION;
        break;
      }
      case 0: {
        source = ConsentSource.API;
        break;
      }
      case -10: {
        source = ConsentSource.MANIFEST;
        break;
      }
      case -20: {
        source = ConsentSource.API;
        break;
      }
      case -30: {
        source = ConsentSource.TCF;
        break;
      }
    }
    ((EnumMap) delegate).put(consentType, source);
  }
  public static TaggedDelegate fromLabel(String label) {
    ConsentStatus status;
    // A label must be exactly one character: null, empty or longer labels give UNINITIALIZED,
    // otherwise ConsentCodec decodes the single character.
    if (TextUtils.isEmpty(label) || label.length() > 1)  status = ConsentStatus.UNINITIALIZED;
    else  status = ConsentCodec.fromCode(label.charAt(0));
    // The result is a tag 21 delegate holding the status.
    return new TaggedDelegate(status, 21);
  }

  @Override
  public void i(Bundle params) {
    final ConnectorEventLogger logger = (ConnectorEventLogger) delegate;

    // The event is dropped if origin clx or name _ae is blocked, or if params holds any blocked
    // key.
    if (!EventFilters.BLOCKED_ORIGINS.contains("clx") && !EventFilters.BLOCKED_EVENTS.contains("_ae")) {
      final IndexedList blockedParams  = EventFilters.BLOCKED_PARAMS;
      for (int index = 0, size = blockedParams.size; index < size; index++)
        if (params.containsKey((String) blockedParams.get(index)))
          return;
      // The caller's bundle is changed in place, and _r is added only after every filter has
      // passed.
      params.putLong("_r", 1L);
      logger.connector.logEvent("clx", "_ae", params);
    }
  }
  public void logLevelMessage(int level, java.lang.String message, java.util.List args, boolean monitored, boolean fromService) {
    final ValueHolder component;
    component = (LoggingComponent) delegate;
    LogChannel channel;
    // Level 1 goes to debug, 2 to the error family, 4 to verbose and 5 to the warning family;
    // level 3 and any other value reach default and info, e.g. 3 becomes case 2, which has no
    // case.
    switch (level - 1) {
        default: {
            final MeasurementLogger logger = ((MeasurementRuntime) component.value).logger;
            MeasurementRuntime.requireLogger(logger);
            channel = logger.info;
            break;
        }
        case 0: {
            final MeasurementLogger logger = ((MeasurementRuntime) component.value).logger;
            MeasurementRuntime.requireLogger(logger);
            channel = logger.debug;
            break;
        }
        case 1: {
            // monitored is checked before fromService, so a monitored error goes to monitoredError
            // whatever fromService says.
            if (monitored) {
                final MeasurementLogger logger = ((MeasurementRuntime) component.value).logger;
                MeasurementRuntime.requireLogger(logger);
                channel = logger.monitoredError;
            } else {
                if (!fromService) {
                    final MeasurementLogger logger = ((MeasurementRuntime) component.value).logger;
                    MeasurementRuntime.requireLogger(logger);
                    channel = logger.error;
                } else {
                    final MeasurementLogger logger = ((MeasurementRuntime) component.value).logger;
                    MeasurementRuntime.requireLogger(logger);
                    channel = logger.serviceError;
                }
            }
            break;
        }
        case 3: {
            final MeasurementLogger logger = ((MeasurementRuntime) component.value).logger;
            MeasurementRuntime.requireLogger(logger);
            channel = logger.verbose;
            break;
        }
        case 4: {
            if (monitored) {
                final MeasurementLogger logger = ((MeasurementRuntime) component.value).logger;
                MeasurementRuntime.requireLogger(logger);
                channel = logger.monitoredWarning;
            } else {
                if (!fromService) {
                    final MeasurementLogger logger = ((MeasurementRuntime) component.value).logger;
                    MeasurementRuntime.requireLogger(logger);
                    channel = logger.warning;
                } else {
                    final MeasurementLogger logger = ((MeasurementRuntime) component.value).logger;
                    MeasurementRuntime.requireLogger(logger);
                    channel = logger.serviceWarning;
                }
            }
            break;
        }
    }
    // Lists of one to three items are passed as arguments; an empty list or one with more than
    // three items logs message alone without the items.
    switch (args.size()) {
      case 1: {
        channel.logWithArg(args.get(0), message);
        break;
      }
      case 2: {
        channel.logWithTwoArgs(message, args.get(0), args.get(1));
        break;
      }
      case 3: {
        channel.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
        break;
      }
      default:
        channel.log(message);

    }
  }
  @Override
  public Object then(com.google.android.gms.tasks.Task task) {
    final AppSetIdFetcher fetcher = (AppSetIdFetcher) delegate;
    // Successful and cancelled tasks pass through unchanged; only failures are looked at.
    if (task.isSuccessful() || task.isCanceled()) return task;
    final Exception e = task.getException();
    if (e instanceof ApiException) {
      // Status 15 and 43000 become new failed tasks with readable messages; 17 and 43001 to 43003
      // issue one fresh request through the held fetcher's client; any other status, or a
      // non-ApiException failure, returns the original task.
      switch (((ApiException) e).getStatusCode()) {
        case 15: return
            Tasks.forException(
              new Exception("The operation to get app set ID timed out. Please try again later."));
        case 43003:
        case 43002:
        case 43001:
        case 17: {
            task = fetcher.client.getAppSetIdInfo();
            break;
          }
        case 43000: return
          Tasks.forException(
            new Exception("Failed to get app set ID due to an internal error. Please try again later."));
      }
    }
    return task;
  }
  @Override
  public void onComplete(com.google.android.gms.tasks.Task task) {
    final TaskRelay relay = (TaskRelay) delegate;
    // isSuccessful is false for both failed and cancelled tasks, so both take the else branch and
    // pass the task's exception to the relay's source.
    if (task.isSuccessful()) {
      relay.source.setResult(task.getResult());
    } else {
      final Exception exception = task.getException();
      Checks.checkNotNull(exception);
      relay.source.setException(exception);
    }
  }
  @Override
  public Object get() {
    // Each call builds a new TaggedHolder with tag 12 from the held object's context and fresh
    // clock and time sources, so nothing is shared between calls.
    final Context context = ((io.bidmachine.media3.exoplayer.drm.c_2) delegate).b;
    final ClockProvider clock = new ClockProvider(1);
    final TimeSource time = new TimeSource(1);
    return new TaggedHolder(12, context, clock, time);
  }
  @Override
  public String toString() {
    switch (type) {
      // Tag 20 writes 1 followed by one code per ConsentType in declaration order, using UNSET for
      // absent types; with three types and only the first set, the string is 1, that source's
      // code, then two UNSET codes.
      case 20: {
        final EnumMap consents = (EnumMap) delegate;
        final StringBuilder builder = new StringBuilder("1");
        for (ConsentType consentType :  ConsentType.values()) {
          ConsentSource source;
          source = (ConsentSource) consents.get(consentType);
          if (source == null) source = ConsentSource.UNSET;
          builder.append(source.toCode());
        }
        return builder.toString();
      }
      default: {
        return super.toString();
      }
    }
  }
  /**
   * fromLabel uses this with tag 21; value is stored as given, with no copy and no null check.
   */
  public TaggedDelegate(Object value, int tag) {
    type     = tag;
    delegate = value;
  }
}
