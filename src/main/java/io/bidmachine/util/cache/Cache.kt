// A media cache; store takes a value in.
package io.bidmachine.util.cache

interface Cache {
    fun store(value: Any?)
}
