/*
 * An error attached to a tracked event: code, message, whether it is fatal, and a nested cause.
 */
package io.bidmachine.utils

data class ErrorReport(
    val code: Int,
    val message: String,
    val fatal: Boolean = false,
    val cause: ErrorReport? = null
)
