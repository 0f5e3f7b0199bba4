// Scope of a controller's state jobs: they run as children of its own parent job.
package io.bidmachine.rendering.internal.state

import app.coroutines.ScopeBuilders
import app.coroutines.c0_2

import kotlin.coroutines.CoroutineContext

class StateScope : c0_2 {
    override val coroutineContext: CoroutineContext = ScopeBuilders.newParentJob()
}
