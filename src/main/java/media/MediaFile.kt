// A media file of a creative: download fetches url (http or file) into file, open reads it back.
package media

import io.bidmachine.rendering.Renderer

import java.io.File
import java.io.InputStream
import java.net.URL

class MediaFile(private val url: String, private val file: File) {
    fun download(renderer: Renderer, context: Any): File {
        URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    fun open(renderer: Renderer, context: Any): InputStream = file.inputStream()
}
