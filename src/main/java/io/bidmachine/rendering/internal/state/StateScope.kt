// Scope of a controller's state jobs: they run as children of its own parent job.
package io.bidmachine.rendering.internal.state

import app.coroutines.CoroutineScope
import app.coroutines.ScopeBuilders

import kotlin.coroutines.CoroutineContext

class StateScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = ScopeBuilders.newParentJob()
}
