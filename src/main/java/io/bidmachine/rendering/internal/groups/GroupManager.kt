// Groups of a rendering whose events may run now; events of the "default" group always may.
package io.bidmachine.rendering.internal.groups

class GroupManager {
    @JvmField
    val activeGroups: MutableSet<String> = HashSet()
}
