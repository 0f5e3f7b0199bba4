// Writes text to a file as UTF-8.
package app.io

import java.io.File

object FileText {
    @JvmStatic
    fun writeText(file: File, text: String) = file.writeText(text)
}
