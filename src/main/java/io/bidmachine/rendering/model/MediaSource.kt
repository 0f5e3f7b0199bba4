// Where an ad's media comes from: its urls and whether they are preloaded or streamed; a bitmap's url.
package io.bidmachine.rendering.model

class MediaSource(val urls: List<String>, val loadType: LoadType)

enum class LoadType {
    PRELOAD,
    STREAM
}

class BitmapSource(val url: String)
