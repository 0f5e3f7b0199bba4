// Callbacks of a background computation: f takes the value, e is called when there is none.
package io.bidmachine.rendering.internal.meanbackground

class s_2(@JvmField val f: (Any?) -> Any?, @JvmField val e: () -> Any?)
