/*
 * The library's one short example: builds a few of its real classes and prints what comes back.
 */
package example

import com.google.firebase.crashlytics.internal.common.FirebaseInstallationId

fun main() {
    val id = FirebaseInstallationId("fid-1", null)
    println("installation id: $id, same as copy: ${id == id.copy()}")
}
