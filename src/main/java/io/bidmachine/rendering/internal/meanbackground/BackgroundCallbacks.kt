// Callbacks of a background computation: f takes the value, e is called when there is none.
package io.bidmachine.rendering.internal.meanbackground

class BackgroundCallbacks(@JvmField val f: (Any?) -> Any?, @JvmField val e: () -> Any?)
