/*
 * Compares two records by the long timestamp of each one as an exit record.
 */
package io.bidmachine

import android.app.ApplicationExitInfo
import java.util.Comparator

/**
 * Orders exit records by their timestamp.
 */
class TimestampComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(
        (o1 as ApplicationExitInfo).timestamp,
        (o2 as ApplicationExitInfo).timestamp
    )
}
