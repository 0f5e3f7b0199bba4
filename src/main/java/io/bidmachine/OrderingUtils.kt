/*
 * Comparison helpers for comparators.
 */
package io.bidmachine

object OrderingUtils {
    fun compareLongs(a: Long, b: Long): Int = a.compareTo(b)
}
