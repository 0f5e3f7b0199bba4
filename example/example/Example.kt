/*
 * The library's one short example: builds a few of its real classes and prints what comes back.
 */
package example

import android.content.ContextWrapper
import android.content.res.Resources
import android.content.res.Configuration
import android.app.ApplicationExitInfo
import com.google.firebase.crashlytics.internal.common.FirebaseInstallationId
import io.bidmachine.AdFormat
import io.bidmachine.AdPlacementConfig
import io.bidmachine.AdsType
import io.bidmachine.CustomParams
import io.bidmachine.displays.VideoDisplayFactory
import io.bidmachine.unified.AdRequestParameters
import com.google.protobuf._initializeapi
import com.google.protobuf.sourceContextOrNull
import io.bidmachine.TimestampComparator
import app.coroutines.ScopeBuilders
import io.bidmachine.crashFiles
import io.bidmachine.parseCrash
import io.bidmachine.saveCrashToFile
import java.io.File
import java.nio.file.Files

/**
 * The id is printed together with the result of comparing it to its own copy(); what counts as
 * equal is decided by the id class.
 */
fun main() {
    val id = FirebaseInstallationId("fid-1", null)
    println("installation id: $id, same as copy: ${id == id.copy()}")

    // A 411x731 dip screen.
    val screen = Configuration().apply { screenWidthDp = 411; screenHeightDp = 731 }
    // Only getConfiguration is overridden, so code reading the configuration through these
    // resources gets the 411x731 screen built above.
    val resources = object : Resources(null as ClassLoader?) {
        override fun getConfiguration() = screen
    }
    // The wrapper has no base context, so getResources, which is overridden, is the only call here
    // that returns something usable.
    val context = object : ContextWrapper(null) {
        override fun getResources() = resources
    }
    // A rewarded-video placement config with id "placement-1" and one custom param, level = 3.
    val config = AdPlacementConfig(AdFormat.RewardedVideo, "placement-1", CustomParams().addParam("level", "3"))
    // The context is passed as a supplier lambda; the request parameters are fresh, the first list
    // is empty and the second can be added to.
    val placement = VideoDisplayFactory(true).buildPlacement(
        { context }, AdRequestParameters(), AdsType.Rewarded, emptyList(), mutableListOf(), config, 5
    )
    println("video placement:\n$placement")

    // Crash files are written under a fresh temporary directory, which this context reports as its
    // files dir.
    val filesDir = Files.createTempDirectory("example").toFile()
    val filesContext = object : ContextWrapper(null) {
        override fun getFilesDir(): File = filesDir
    }
    IllegalStateException("example crash").saveCrashToFile(filesContext)
    // single() throws unless exactly one crash file is found, so this also checks that the save
    // above wrote one file.
    println("saved crash read back: ${filesContext.crashFiles().single().readText().parseCrash()}")

    // The records are created out of time order (3000, 1000, 2000) so the printed list shows the
    // order the comparator puts them in.
    val exits = listOf(3000L, 1000L, 2000L).map { time -> ApplicationExitInfo().apply { timestamp = time } }
    println("exit records by time: ${exits.sortedWith(TimestampComparator()).map { it.timestamp }}")
    // The context already holds a Job, so createScope keeps it as is and adds no second parent
    // job.
    val scope = ScopeBuilders.createScope(ScopeBuilders.newParentJob())
    // The block does not suspend, so it returns "result" during launch and
    // StandaloneCoroutine.resumeWith completes the job before launch returns.
    val job = ScopeBuilders.launch(scope, null, null, { _, _ -> println("runtime: block ran in its job"); "result" }, 3)
    // The job is already complete here, so isActive is false and state is a Completed whose value
    // is "result".
    println("runtime: job active after the block: ${job.isActive}, result: ${(job.state as app.coroutines.Completed).value}")
    // sourceContext is never set in the block, so the print shows what sourceContextOrNull gives
    // for an unset field.
    val api = _initializeapi { name = "ads"; version = "v1" }
    println("api: ${api.name} ${api.version}, source context: ${api.sourceContextOrNull}")
}
