/*
 * Checks that a throwable saved with saveCrashToFile reads back through parseCrash. The top
 * exception, its cause and the session start time come back under their own keys, and text without
 * a delimiter parses to an empty map.
 */
package io.bidmachine

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrashFilesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun savedCrashParsesBack() {
        RuntimeException("boom=1", IllegalStateException("root=2")).saveCrashToFile(context)
        val crash = context.crashFiles().single().readText().parseCrash()
        // Values take Throwable.toString form, the class name then the message; the extended
        // message comes from the cause.
        assertEquals("java.lang.RuntimeException: boom=1", crash[CRASH_FILE_KEY_MESSAGE])
        assertEquals("java.lang.IllegalStateException: root=2", crash[CRASH_FILE_KEY_EXTENDED_MESSAGE])
        assertEquals(SessionManager.get().sessionStartTime.toString(), crash[CRASH_FILE_KEY_START_MS])
    }

    @Test
    fun malformedOrMissingGivesNothing() {
        assertTrue("noDelimiter".parseCrash().isEmpty())
        assertTrue(context.crashFiles().isEmpty())
    }
}
