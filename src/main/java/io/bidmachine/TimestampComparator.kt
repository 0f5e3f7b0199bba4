/*
 * Compares two records by the long timestamp reached through a helper call on each one.
 */
package io.bidmachine

import java.util.Comparator

/**
 * Orders exit records by their timestamp.
 */
class TimestampComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = OrderingUtils.compareLongs(
        androidx.recyclerview.widget.a_2.b(o1).timestamp,
        androidx.recyclerview.widget.a_2.b(o2).timestamp
    )
}
