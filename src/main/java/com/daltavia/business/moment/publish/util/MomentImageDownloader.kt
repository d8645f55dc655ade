package com.daltavia.business.moment.publish.util

import android.content.Context
import java.io.File
import java.net.URL

/** Saves generated moment images to the app's cache. */
object MomentImageDownloader {
    /**
     * Downloads each of [urls] into the cache folder as "ai_<label>_<n>.jpg" and returns the
     * paths saved; an image that fails to download is left out. Blocks while downloading.
     */
    @JvmStatic
    fun downloadImages(context: Context?, urls: List<String>?, labelId: Int?): List<String> {
        val dir = context?.cacheDir ?: return emptyList()
        val stamp = System.currentTimeMillis()
        return urls.orEmpty().mapIndexedNotNull { i, url ->
            runCatching {
                val file = File(dir, "ai_${labelId ?: 0}_${stamp}_$i.jpg")
                URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                file.absolutePath
            }.getOrNull()
        }
    }
}
