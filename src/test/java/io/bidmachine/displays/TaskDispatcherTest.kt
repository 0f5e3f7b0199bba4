/*
 * TaskDispatcher's first integer argument selects its job, and each test checks one or more of
 * them: building objects from a component container, reading event batches, deleting events and
 * recording drops, formatting log lines, and passing player and load payloads to listeners. JUnit
 * makes a new instance of the class for each test, so each test gets a fresh in-memory database
 * and EventDatabase. insert writes rows directly, so the tests fix ids, priorities and metadata
 * themselves.
 */
package io.bidmachine.displays

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.google.android.gms.internal.ads.p02
import com.google.android.gms.internal.consent_sdk.n_2
import com.google.android.gms.internal.consent_sdk.s6
import components.ComponentCreator
import components.ComponentSpec
import eventstore.EventDatabase
import eventstore.StoreConfig
import eventstore.StoredEvent
import io.bidmachine.AdContentType
import io.bidmachine.AdsType
import io.bidmachine.media3.common.m0
import io.bidmachine.media3.common.p_2
import io.bidmachine.media3.exoplayer.analytics.a_2
import io.bidmachine.media3.exoplayer.analytics.f_2
import io.bidmachine.media3.exoplayer.analytics.i_2
import io.bidmachine.media3.exoplayer.source.c0_2
import io.bidmachine.media3.exoplayer.source.g0_2
import io.bidmachine.media3.exoplayer.source.y_2
import io.bidmachine.util.version.Version
import io.bidmachine.utils.AdError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import priority.EventPriority
import transport.TransportKey
import upload.EventUploader
import versions.LibraryVersionInfo

@RunWith(RobolectricTestRunner::class)
class TaskDispatcherTest {

    private val db = SQLiteDatabase.create(null)
    private val store = EventDatabase(db, StoreConfig(4))

    /**
     * Stores one event for transport t with the priority's ordinal, then a metadata row for each
     * name valued v plus the name (a gives va), and returns the event's row id for the ordering
     * checks.
     */
    private fun insert(priority: EventPriority, vararg metadata: String): Long {
        val id = db.insert("events", null, ContentValues().apply {
            put("transport_name", "t"); put("priority", priority.ordinal); put("payload", "p")
        })
        metadata.forEach { db.insert("event_metadata", null, ContentValues().apply { put("event_id", id); put("name", it); put("value", "v$it") }) }
        return id
    }

    @Test
    fun createBuildsComponentsAndVersionInfo() {
        val app = RuntimeEnvironment.getApplication().apply { applicationInfo.targetSdkVersion = 30 }
        val container = n_2().apply { components[Context::class.java] = app }
        val spec = ComponentSpec(ComponentCreator { it.a(Context::class.java) })
        // Kind 1 runs the spec's creator against the container, which maps Context to app, so the
        // same app instance comes back.
        assertSame(app, TaskDispatcher(1, "section", spec).create(container))
        val infos = listOf(5, 7, 0).map { TaskDispatcher(5, "lib", s6(it)).create(container) as LibraryVersionInfo }
        // Only the s6 built from 5 yields a version, the target SDK of 30 set above; 7 and 0 give
        // an empty string, and lib passes through each time.
        assertEquals(listOf("lib" to "30", "lib" to "", "lib" to ""), infos.map { it.libraryName to it.version })
    }

    @Test
    fun applyFillsBatchByPriorityWithMetadata() {
        val low = listOf(insert(EventPriority.LOW), insert(EventPriority.LOW, "a", "b"))
        val default = listOf(insert(EventPriority.DEFAULT, "c"), insert(EventPriority.DEFAULT), insert(EventPriority.DEFAULT))
        insert(EventPriority.HIGH)
        // Asked for LOW, kind 0 returns the two LOW events and then the two oldest DEFAULT ones,
        // four in all; the HIGH event and the third DEFAULT are left out.
        val events = TaskDispatcher(0, store, TransportKey("t", EventPriority.LOW)).apply(db) as List<StoredEvent>
        assertEquals(low + default.take(2), events.map { it.id })
        assertEquals(listOf(emptyMap(), mapOf("a" to "va", "b" to "vb"), mapOf("c" to "vc"), emptyMap()), events.map { it.event.metadata })
        assertEquals(EventPriority.DEFAULT, events[2].transportKey.priority)
    }

    @Test
    fun executeDeletesEventsAndRecordsDrops() {
        val ids = listOf(insert(EventPriority.LOW), insert(EventPriority.LOW), insert(EventPriority.LOW, "m"))
        val uploader = EventUploader(store, store)
        // Kind 7 deletes the first and third ids, leaving only the middle event for the load
        // below.
        TaskDispatcher(7, uploader, listOf(ids[0], ids[2])).execute()
        assertEquals(ids.subList(1, 2), store.loadEvents(db, TransportKey("t", EventPriority.LOW), 9).map { (it as StoredEvent).id })
        insert(EventPriority.LOW)
        // Without AUTOINCREMENT, SQLite gives a new row the largest rowid plus one, which can
        // reuse the third event's freed id; an empty map at index 1 shows that its m metadata was
        // deleted too.
        assertEquals(emptyMap<String, String>(), (TaskDispatcher(0, store, TransportKey("t", EventPriority.LOW)).apply(db) as List<StoredEvent>)[1].event.metadata)
        repeat(2) { TaskDispatcher(8, uploader, hashMapOf("src" to 2, "other" to 1)).execute() }
        db.rawQuery("SELECT reason, events_dropped_count FROM log_event_dropped WHERE log_source = ?", arrayOf("src")).use {
            it.moveToFirst()
            // Two runs that each report 2 for src leave 4 in its first row, so kind 8 adds to the
            // stored count rather than replacing it.
            assertEquals("INVALID_PAYLOD" to 4L, it.getString(0) to it.getLong(1))
        }
        db.close()
        // The database is already closed, so this call with no ids must finish without throwing
        // for the test to pass.
        TaskDispatcher(7, uploader, emptyList<Long>()).execute()
    }

    @Test
    fun getFormatsLogLines() {
        val collector = HeaderBiddingCollector(null, null, AdsType.Banner, AdContentType.Video, null, null)
        assertEquals("Banner (Video) - Header bidding collect fail - timeout", TaskDispatcher(0, collector, AdError("timeout")).get())
        assertEquals("Downgrade detected: 2.1 -> 2.0", TaskDispatcher(1, Version("2.1"), Version("2.0")).get())
    }

    @Test
    fun listenersGetPayloads() {
        val period = c0_2()
        val load = y_2().apply { c = p_2(); d = 4 }
        val seen = mutableListOf<Any?>()
        TaskDispatcher(0, io.bidmachine.media3.exoplayer.drm.f_2().apply { a = 3; b = period }, load)
            .accept(g0_2 { w, p, l -> seen.addAll(listOf(w, p, l)) })
        assertEquals(listOf(3, period, load), seen)
        val player = m0()
        val flags = io.bidmachine.media3.common.n_2()
        val collector = f_2().apply { e = Any() }
        val listener = object : i_2() {
            override fun k(player: m0, events: p02) { seen.addAll(listOf(player, events.a, events.b)) }
        }.apply { c = io.bidmachine.media3.exoplayer.analytics.PlaybackSessionManager { _, _ -> "s1" } }
        TaskDispatcher(0, collector, player).b(listener, flags)
        assertEquals(listOf(player, flags, collector.e), seen.drop(3))
        val time = a_2().apply { d = period }
        val stored = listOf(0, 1, 3, 5).map { type ->
            TaskDispatcher(0, time, load.apply { b = type }).invoke(listener)
            listOf(listener.p, listener.q, listener.r)
        }
        // For load types 0, 1, 3 and 5, the set fields among p, q and r number 1, 2, 3 and 3, and
        // types 3 and 5 leave equal values.
        assertEquals(listOf(1, 2, 3, 3), stored.map { it.count { u -> u != null } })
        assertEquals(stored[2], stored[3])
        // p takes load's c and d and the s1 returned by the manager set on c.
        assertEquals(listOf(load.c, 4, "s1"), listOf(listener.p.a, listener.p.b, listener.p.c))
        listener.p = null
        TaskDispatcher(0, a_2(), load.apply { b = 0 }).invoke(listener)
        // With an a_2 whose d was never set, type 0 stores nothing in p.
        assertNull(listener.p)
    }
}
