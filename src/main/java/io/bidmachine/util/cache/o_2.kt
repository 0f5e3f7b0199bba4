// A media cache; h takes a value in.
package io.bidmachine.util.cache

interface o_2 {
    fun h(value: Any?)
}
