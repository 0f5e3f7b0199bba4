/*
 * The library's one short example: builds a few of its real classes and prints what comes back.
 */
package example

import com.google.firebase.crashlytics.internal.common.FirebaseInstallationId
import com.google.protobuf._initializeapi
import com.google.protobuf.sourceContextOrNull

fun main() {
    val id = FirebaseInstallationId("fid-1", null)
    println("installation id: $id, same as copy: ${id == id.copy()}")
    val api = _initializeapi { name = "ads"; version = "v1" }
    println("api: ${api.name} ${api.version}, source context: ${api.sourceContextOrNull}")
}
