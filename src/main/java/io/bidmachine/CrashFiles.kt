/*
 * Defines the crash file format shared by the writer and the reader: one file per crash under the
 * app's files directory, holding four key=value lines. saveCrashToFile builds the text from the
 * throwable and its direct cause. parseCrash maps the lines back to keys for the tracker.
 */
@file:JvmName("CrashTrackerKt")

package io.bidmachine

import android.content.Context
import com.safedk.android.internal.partials.BidMachineFilesBridge
import java.io.File
import java.io.IOException

private const val CRASH_DIR_NAME = "bidmachine/crashes"
private const val CRASH_FILE_PARAMETER_DELIMITER = '='

internal const val CRASH_FILE_KEY_START_MS = "startMs"
internal const val CRASH_FILE_KEY_FINISH_MS = "finishMs"
internal const val CRASH_FILE_KEY_MESSAGE = "message"
internal const val CRASH_FILE_KEY_EXTENDED_MESSAGE = "extendedMessage"

internal const val CRASH_DEFAULT_MESSAGE = "Exception"
internal const val CRASH_DEFAULT_EXTENDED_MESSAGE = "Unknown"

internal fun Context.crashDir(): File = File(filesDir, CRASH_DIR_NAME)

/**
 * Returns an empty array when the directory is missing or cannot be listed.
 */
internal fun Context.crashFiles(): Array<File> = crashDir().listFiles() ?: arrayOf()

internal fun String.parseCrash(): Map<String, String> {
    // A line splits at its first '='; for example, "message=a=b" gives "a=b". Lines without '=' are
    // dropped. A repeated key keeps its last value.
    return lineSequence()
        .mapNotNull { line ->
            line.split(CRASH_FILE_PARAMETER_DELIMITER, limit = 2)
                .takeIf { it.size == 2 }
                ?.let { it[0] to it[1] }
        }
        .toMap()
}

@Throws(IOException::class)
internal fun Throwable.saveCrashToFile(applicationContext: Context) {
    val crashDirectory = File(applicationContext.filesDir, CRASH_DIR_NAME)
    // Returns without writing when this check fails and the directory cannot be created.
    if (!crashDirectory.exists() && !crashDirectory.mkdirs()) {
        return
    }
    val startTime = SessionManager.get().sessionStartTime
    val finishTime = System.currentTimeMillis()
    val message = toErrorMessage()?.takeUnless { it.isBlank() } ?: CRASH_DEFAULT_MESSAGE
    // The direct cause, if any, is stored as the extended message.
    val extendedInfo = cause?.toErrorMessage()?.takeUnless { it.isBlank() }
        ?: CRASH_DEFAULT_EXTENDED_MESSAGE
    val crashContent = StringBuilder()
        .append(CRASH_FILE_KEY_START_MS).append(CRASH_FILE_PARAMETER_DELIMITER).append(startTime)
        .append('\n')
        .append(CRASH_FILE_KEY_FINISH_MS).append(CRASH_FILE_PARAMETER_DELIMITER).append(finishTime)
        .append('\n')
        .append(CRASH_FILE_KEY_MESSAGE).append(CRASH_FILE_PARAMETER_DELIMITER).append(message)
        .append('\n')
        .append(CRASH_FILE_KEY_EXTENDED_MESSAGE).append(CRASH_FILE_PARAMETER_DELIMITER).append(extendedInfo)
        .append('\n')
        .toString()
    // Named by finish time in milliseconds; for example, a crash at 1700000000000 goes to
    // crash_1700000000000.txt.
    val crashFile = File(
        crashDirectory,
        "crash_${finishTime}.txt"
    )
    BidMachineFilesBridge.fileOutputStreamCtor(crashFile).use { fileOutputStream ->
        fileOutputStream.write(crashContent.toByteArray())
    }
}

private fun Throwable?.toErrorMessage(): String? {
    if (this == null) {
        return null
    }
    // Produces "ClassName: message", or only the class name when the message is null or empty. Any
    // failure while building gives null.
    return try {
        val errorMessage = StringBuilder()
        errorMessage.append(javaClass.name)
        if (!message.isNullOrEmpty()) {
            errorMessage.append(": ").append(message)
        }
        errorMessage.toString()
    } catch (throwable: Throwable) {
        null
    }
}
