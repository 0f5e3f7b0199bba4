package c7

import app.coroutines.CoroutineScope
import app.coroutines.ScopeBuilders
import kotlin.coroutines.CoroutineContext

object f0_2 {
    @JvmStatic
    fun z(scope: CoroutineScope, context: CoroutineContext?, start: Any?, block: (Any?, Any?) -> Any?, flags: Int): Any =
        ScopeBuilders.launch(scope, context, start, block, flags)
}
