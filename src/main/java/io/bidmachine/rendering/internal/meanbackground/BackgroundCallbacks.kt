// Callbacks of a background computation: onValue takes the value, onEmpty is called when there is none.
package io.bidmachine.rendering.internal.meanbackground

class BackgroundCallbacks(@JvmField val onValue: (Any?) -> Any?, @JvmField val onEmpty: () -> Any?)
