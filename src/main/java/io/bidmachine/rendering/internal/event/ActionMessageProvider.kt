// Log message of an action, built from its id when the renderer asks for it.
package io.bidmachine.rendering.internal.event

import io.bidmachine.MessageProvider

class ActionMessageProvider(id: String?, kind: Int) : MessageProvider(id, kind)
