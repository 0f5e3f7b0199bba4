// Why loading media failed.
package io.bidmachine.util

class LoadError(cause: Throwable) : Exception(cause.message, cause)
