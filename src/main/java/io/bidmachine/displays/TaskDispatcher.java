/*
 * Implements several single-method callback interfaces in one class; each instance holds a kind
 * code and two untyped payloads, which the invoked method casts to the types it expects. The
 * method called decides the work: create builds components, apply loads a batch of stored events
 * with their metadata, execute deletes events or records drops, and get formats log messages.
 * accept, b and invoke hand payloads to listener objects. create, execute and get further branch
 * on kind, while the others ignore it. A payload of the wrong type fails with ClassCastException
 * at its cast.
 */
package io.bidmachine.displays;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;

import com.google.android.gms.internal.ads.p02;
import com.google.android.gms.internal.ads.qa;
import com.google.android.gms.internal.ads.r60;
import com.google.android.gms.internal.consent_sdk.n_2;
import com.google.android.gms.internal.consent_sdk.s6;
import com.google.firebase.FirebaseCommonRegistrar;

import io.bidmachine.media3.common.m0;
import io.bidmachine.media3.common.p_2;
import io.bidmachine.media3.exoplayer.source.c0_2;
import io.bidmachine.media3.exoplayer.source.g0_2;
import io.bidmachine.media3.exoplayer.source.y_2;
import io.bidmachine.util.version.Version;
import io.bidmachine.utils.AdError;
import io.bidmachine.utils.lazy.LazyValue;

import components.ComponentCreator;
import components.ComponentSpec;
import eventstore.DatabaseFunction;
import eventstore.EventDatabase;
import eventstore.EventStorage;
import eventstore.Metadata;
import eventstore.StoreConfig;
import eventstore.StoredEvent;
import logging.DropReason;
import priority.EventPriority;
import synchronization.GuardedTask;
import transport.TransportKey;
import upload.EventUploader;
import versions.LibraryVersionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

// Callback shared by several call sites; kind selects the behaviour
public final class TaskDispatcher implements LazyValue, io.bidmachine.media3.common.util.h_2,
        io.bidmachine.media3.common.util.i_2, io.bidmachine.media3.common.util.d, ComponentCreator, GuardedTask,
        DatabaseFunction {

    /**
     * Set by the constructing call site; any value not listed in a switch takes that switch's
     * default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * In the default branch, first is a trace section name and second is a ComponentSpec whose
     * factory builds the component. The finally block keeps the section's begin and end paired
     * even when the factory throws.
     */
    @Override
    public Object create(n_2 componentContainer) {
        switch (kind) {
            default:
                String sectionName = (String) first;
                ComponentSpec component = (ComponentSpec) second;
                try {
                    Trace.beginSection(sectionName);
                    return component.factory.create(componentContainer);
                } finally {
                    Trace.endSection();
                }
            // Pairs the library name in first with a text value read through the container's
            // Context, chosen by extractor.a; when no case finds a value, it stays the empty
            // string.
            case 5:
                String libraryName = (String) first;
                s6 extractor = (s6) second;
                Context context = (Context) componentContainer.a(Context.class);
                String value = "";
                switch (extractor.a) {
                    case 5:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    case 6:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        if (applicationInfo2 != null) {
                            value = String.valueOf(applicationInfo2.minSdkVersion);
                        }
                        break;
                    case 7:
                        // Checks run in order, so a device reporting both the television and watch
                        // features is labelled tv; a device with none of the four keeps the empty
                        // value.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                        }
                        break;
                    default:
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        // A null installer name leaves the value empty; otherwise the name is
                        // transformed by a static helper before being stored.
                        if (installerPackageName != null) {
                            value = FirebaseCommonRegistrar.a(installerPackageName);
                        }
                        break;
                }
                return new LibraryVersionInfo(libraryName, value);
        }
    }

    /**
     * Ignores kind; fields a and b of first and the data in second are passed to k on the
     * argument.
     */
    @Override
    public void accept(Object obj) {
        io.bidmachine.media3.exoplayer.drm.f_2 eventDispatcher = (io.bidmachine.media3.exoplayer.drm.f_2) first;
        y_2 loadData = (y_2) second;
        ((g0_2) obj).k(eventDispatcher.a, eventDispatcher.b, loadData);
    }

    @Override
    public Object apply(Object obj) {
        EventDatabase eventDatabase = (EventDatabase) first;
        TransportKey transportKey = (TransportKey) second;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        StoreConfig storeConfig = eventDatabase.config;
        // The requested priority is loaded first, with the full batch size.
        ArrayList events = eventDatabase.loadEvents(database, transportKey, storeConfig.loadBatchSize);
        // Other priorities fill the remaining room in EventPriority declaration order, skipping
        // the one already loaded. For example, a batch size of 100 with 70 found asks the next
        // priority for 30, and the loop stops once no room is left.
        for (EventPriority priority : EventPriority.values()) {
            if (priority != transportKey.priority) {
                int size = storeConfig.loadBatchSize - events.size();
                if (size <= 0) {
                    break;
                }
                ArrayList moreEvents = eventDatabase.loadEvents(database, transportKey.withPriority(priority), size);
                events.addAll(moreEvents);
            }
        }
        HashMap metadataById = new HashMap();
        // Builds the IN clause from the numeric ids; for example, ids 4, 9 and 12 give event_id IN
        // (4,9,12).
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(((StoredEvent) events.get(i)).id);
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            Cursor cursor2 = cursor;
            while (cursor2.moveToNext()) {
                long eventId = cursor2.getLong(0);
                Set set = (Set) metadataById.get(Long.valueOf(eventId));
                if (set == null) {
                    set = new HashSet();
                    metadataById.put(Long.valueOf(eventId), set);
                }
                set.add(new Metadata(cursor2.getString(1), cursor2.getString(2)));
            }
        } finally {
            // Closed in finally, so the cursor is released even if reading a row throws.
            cursor.close();
        }
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) listIterator.next();
            long eventId = storedEvent.id;
            // Events with metadata are rebuilt with every pair added and replaced in place through
            // the iterator, so list order is kept; events without metadata stay as loaded.
            if (metadataById.containsKey(Long.valueOf(eventId))) {
                r60 builder = storedEvent.event.toBuilder();
                for (Metadata metadata : (Set<Metadata>) metadataById.get(Long.valueOf(eventId))) {
                    builder.a(metadata.name, metadata.value);
                }
                listIterator.set(new StoredEvent(eventId, storedEvent.transportKey, builder.b()));
            }
        }
        return events;
    }

    /**
     * Ignores kind; wraps flags with field e of first in a new p02 and passes it, with the player
     * in second, to the listener's k.
     */
    @Override
    public void b(Object obj, io.bidmachine.media3.common.n_2 flags) {
        io.bidmachine.media3.exoplayer.analytics.f_2 collector = (io.bidmachine.media3.exoplayer.analytics.f_2) first;
        m0 player = (m0) second;
        io.bidmachine.media3.exoplayer.analytics.b listener = (io.bidmachine.media3.exoplayer.analytics.b) obj;
        p02 events = new p02(flags, collector.e);
        ((io.bidmachine.media3.exoplayer.analytics.i_2) listener).k(player, events);
    }

    @Override
    public Object execute() {
        switch (kind) {
            // Deletes all given ids in one statement; an empty iterable skips the database
            // entirely, so no statement is compiled.
            case 7: {
                EventUploader uploader = (EventUploader) first;
                Iterable eventIds = (Iterable) second;
                EventDatabase eventDatabase = (EventDatabase) uploader.storeRef;
                if (eventIds.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in ".concat(EventDatabase.toIdList(eventIds));
                    eventDatabase.getDatabase().compileStatement(sql).execute();
                }
                return null;
            }
            // second maps keys to Integer counts; each entry is recorded as a drop with reason
            // INVALID_PAYLOD under its key, with the count widened to long. An empty map records
            // nothing.
            default: {
                EventUploader uploader = (EventUploader) first;
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) second).entrySet()) {
                    EventStorage eventStorage = uploader.eventStorage;
                    long count = ((Integer) entry.getValue()).intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    ((EventDatabase) eventStorage).recordDrop(count, reason, key);
                }
                return null;
            }
        }
    }

    @Override
    public Object get() {
        switch (kind) {
            // The default branch joins two Version values through their string forms; for example,
            // versions printing as 2.1 and 2.0 give "Downgrade detected: 2.1 -> 2.0".
            default:
                Version fromVersion = (Version) first;
                return "Downgrade detected: " + fromVersion + " -> " + ((Version) second);
            // Builds a line such as "<adsType> (Video) - Header bidding collect fail - <error>"
            // from the collector's types and the error.
            case 0:
                HeaderBiddingCollector collector = (HeaderBiddingCollector) first;
                AdError error = (AdError) second;
                return collector.adsType + " (" + collector.adContentType + ") - Header bidding collect fail - " + error;
        }
    }

    /**
     * Ignores kind and does nothing unless the event time has a period id. Otherwise a new qa is
     * built from the load's format, loadData.d and a session id. It is stored in a listener field
     * chosen by loadData.b: 0 and 2 go to p, 1 to q and 3 to r; any other value stores nothing.
     */
    @Override
    public void invoke(Object obj) {
        io.bidmachine.media3.exoplayer.analytics.a_2 eventTime = (io.bidmachine.media3.exoplayer.analytics.a_2) first;
        y_2 loadData = (y_2) second;
        io.bidmachine.media3.exoplayer.analytics.i_2 listener = (io.bidmachine.media3.exoplayer.analytics.i_2) obj;
        // The requireNonNull calls here and on format below make a null value throw NullPointerException
        // before any field is touched.
        Objects.requireNonNull(listener);
        c0_2 periodId = eventTime.d;
        if (periodId != null) {
            p_2 format = loadData.c;
            Objects.requireNonNull(format);
            String sessionId = listener.c.c(eventTime.b, periodId);
            qa formatUpdate = new qa(format, loadData.d, sessionId, 12);
            int i = loadData.b;
            if (i == 0 || i == 2) {
                listener.p = formatUpdate;
            } else if (i == 1) {
                listener.q = formatUpdate;
            } else if (i == 3) {
                listener.r = formatUpdate;
            }
        }
    }
}
