// Log message about the element with the given id, built when it is asked for.
package io.bidmachine.iab.mraid

import io.bidmachine.MessageProvider

class IdMessageProvider(id: String?, kind: Int) : MessageProvider(id, kind)
