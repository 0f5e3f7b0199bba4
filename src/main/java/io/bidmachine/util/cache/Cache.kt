// A media cache; h takes a value in.
package io.bidmachine.util.cache

interface Cache {
    fun h(value: Any?)
}
