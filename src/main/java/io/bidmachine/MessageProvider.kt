// Builds a log message from a value only when it is asked for; kind labels the message.
package io.bidmachine

open class MessageProvider(private val value: Any?, private val kind: Int) : () -> String {
    override fun invoke(): String = "$kind: $value"
}
