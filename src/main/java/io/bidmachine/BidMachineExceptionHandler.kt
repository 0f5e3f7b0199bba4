/*
 * Installed as the default handler by the crash tracker. It chains to the handler that was in
 * place before it.
 */
package io.bidmachine

import android.content.Context
import kotlin.system.exitProcess

/**
 * Saves the throwable to a crash file, then forwards it to
 * [baseUncaughtExceptionHandler] if one is set, or exits the process otherwise.
 */
class BidMachineExceptionHandler(
    private val applicationContext: Context,
    private val baseUncaughtExceptionHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            // Any failure while writing is swallowed, so the throwable still reaches the previous
            // handler or the process exit.
            throwable.saveCrashToFile(applicationContext)
        } catch (e: Throwable) {
            // Failures to save the crash are ignored.
        }
        baseUncaughtExceptionHandler?.uncaughtException(thread, throwable)
            ?: exitProcess(1)
    }
}
