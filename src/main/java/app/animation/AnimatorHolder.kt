// Running animators of a view, by key.
package app.animation

import android.animation.Animator

class AnimatorHolder {
    @JvmField
    val animators: MutableMap<Any?, Animator> = LinkedHashMap()
}
