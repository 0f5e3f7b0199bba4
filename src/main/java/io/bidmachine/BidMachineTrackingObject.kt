/*
 * Tracks SDK events with their times, ad type, parameters and error; each tracked event joins the
 * queue of events waiting to be reported.
 */
package io.bidmachine

import io.bidmachine.utils.ErrorReport
import java.util.concurrent.ConcurrentLinkedQueue

open class BidMachineTrackingObject {

    fun trackEvent(
        type: TrackEventType,
        startMs: Long,
        finishMs: Long,
        adsType: AdsType?,
        params: Map<String, Any?>?,
        error: ErrorReport?
    ) {
        pending.add(TrackedEvent(type, startMs, finishMs, adsType, params, error))
    }

    data class TrackedEvent(
        val type: TrackEventType,
        val startMs: Long,
        val finishMs: Long,
        val adsType: AdsType?,
        val params: Map<String, Any?>?,
        val error: ErrorReport?
    )

    companion object {
        @JvmField
        val pending = ConcurrentLinkedQueue<TrackedEvent>()
    }
}
