// Error handed to a rendering callback, with its cause.
package io.bidmachine.util

class f_2(@JvmField val cause: Throwable)
