/*
 * The library's one short example: builds a few of its real classes and prints what comes back.
 */
package example

import android.app.ApplicationExitInfo
import android.content.ContextWrapper
import com.google.firebase.crashlytics.internal.common.FirebaseInstallationId
import com.google.protobuf._initializeapi
import com.google.protobuf.sourceContextOrNull
import io.bidmachine.TimestampComparator
import io.bidmachine.crashFiles
import io.bidmachine.parseCrash
import io.bidmachine.saveCrashToFile
import java.io.File
import java.nio.file.Files

fun main() {
    val id = FirebaseInstallationId("fid-1", null)
    println("installation id: $id, same as copy: ${id == id.copy()}")

    val filesDir = Files.createTempDirectory("example").toFile()
    val context = object : ContextWrapper(null) {
        override fun getFilesDir(): File = filesDir
    }
    IllegalStateException("example crash").saveCrashToFile(context)
    println("saved crash read back: ${context.crashFiles().single().readText().parseCrash()}")

    val exits = listOf(3000L, 1000L, 2000L).map { time -> ApplicationExitInfo().apply { timestamp = time } }
    println("exit records by time: ${exits.sortedWith(TimestampComparator()).map { it.timestamp }}")
    val api = _initializeapi { name = "ads"; version = "v1" }
    println("api: ${api.name} ${api.version}, source context: ${api.sourceContextOrNull}")
}
