// Event store on SQLite: events, their metadata and counts of dropped events per log source.
package eventstore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import logging.DropReason;
import transport.TransportKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class EventDatabase implements EventStorage {

    public final StoreConfig config;
    private final SQLiteDatabase database;

    public EventDatabase(SQLiteDatabase database, StoreConfig config) {
        this.database = database;
        this.config = config;
        // Foreign keys must be on for ON DELETE CASCADE, so deleting an event also removes its
        // metadata rows.
        database.setForeignKeyConstraintsEnabled(true);
        // IF NOT EXISTS keeps an existing database's rows, so the constructor can run on every
        // open.
        database.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, transport_name TEXT NOT NULL, priority INTEGER NOT NULL, payload TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL REFERENCES events(_id) ON DELETE CASCADE, name TEXT NOT NULL, value TEXT)");
        // The primary key gives one counter row per log source and reason pair.
        database.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source TEXT NOT NULL, reason TEXT NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * The query runs on the db passed in and returns rows matching the name and priority ordinal,
     * oldest _id first, at most limit of them. For example, limit 2 with ids 4, 9 and 12 stored
     * returns 4 and 9.
     */
    public ArrayList loadEvents(SQLiteDatabase db, TransportKey key, int limit) {
        ArrayList events = new ArrayList();
        Cursor cursor = db.query("events", new String[]{"_id", "payload"}, "transport_name = ? AND priority = ?",
                new String[]{key.name, String.valueOf(key.priority.ordinal())}, null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                // Only _id and payload are read, so each event gets an empty metadata map.
                events.add(new StoredEvent(cursor.getLong(0), key, new EventRecord(cursor.getString(1), new HashMap<>())));
            }
        } finally {
            // Closed in finally, so the cursor is released even if reading a row throws.
            cursor.close();
        }
        return events;
    }

    /**
     * Builds an SQL id list such as (3,7,9) from 3, 7 and 9; no ids give "()". Each element must
     * be a Number, or the cast throws.
     */
    public static String toIdList(Iterable eventIds) {
        StringBuilder sb = new StringBuilder("(");
        for (Iterator it = eventIds.iterator(); it.hasNext(); ) {
            sb.append(((Number) it.next()).longValue());
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }

    /**
     * Works as an upsert. A first drop of 5 for a source and reason finds no row, so a row with 5
     * is inserted; a later drop of 2 updates it to 7.
     */
    public void recordDrop(long count, DropReason reason, String logSource) {
        SQLiteStatement update = database.compileStatement(
                "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?");
        update.bindLong(1, count);
        update.bindString(2, logSource);
        // The reason is stored by its enum name.
        update.bindString(3, reason.name());
        if (update.executeUpdateDelete() == 0) {
            ContentValues values = new ContentValues();
            values.put("log_source", logSource);
            values.put("reason", reason.name());
            values.put("events_dropped_count", count);
            database.insert("log_event_dropped", null, values);
        }
    }
}
