// The caller's side of a rendering controller: expands and collapses the ad, and takes its clicks.
package io.bidmachine.rendering.internal.controller

import io.bidmachine.media3.extractor.i_2
import io.bidmachine.rendering.model.AppearanceData
import io.bidmachine.util.EventParam

interface ControllerListener {
    fun expand(data: i_2?, completion: () -> Any?)

    fun collapse(data: i_2?, completion: () -> Any?)

    fun reportClick(param: EventParam?, appearance: AppearanceData)
}
