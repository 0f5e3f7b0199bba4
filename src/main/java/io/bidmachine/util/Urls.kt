// Url helpers of the rendering engine.
package io.bidmachine.util

import java.net.URL

// Turns an http url into https and leaves other urls as they are; a string that is no url throws.
fun String.toHttpsUrl(): String = if (URL(this).protocol == "http") "https" + substring(4) else this
