/*
 * Loads a video's first frame as a thumbnail. The extraction runs inside a TaskRunner.execute
 * block, and its result is handed to the callback through TaskRunner.post; that result is null on
 * any failure. Frames whose longer side exceeds 512 pixels are scaled down.
 */
package talrotor

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

import app.util.isNullString

import base.media.imageloader.ImageLoaderLog

import task.TaskRunner

import java.util.HashMap

object VideoThumbnails {

    private val TAG = VideoThumbnails::class.java.simpleName

    @JvmStatic
    fun getVideoThumbnail(url: String?, callback: (bitmap: Bitmap?) -> Unit) {
        ImageLoaderLog.logger.i(TAG, "getVideoThumbnail :: url = $url")

        TaskRunner.execute {
            val fromUrlBitmap = extractFrame(url)

            TaskRunner.post {
                callback(fromUrlBitmap)
            }
        }
    }

    private fun extractFrame(url: String?): Bitmap? {
        if (url == null || url.isNullString()) {
            ImageLoaderLog.logger.e(TAG, "getVideoThumbnailInternal :: url is empty")
            return null
        }
        ImageLoaderLog.logger.i(TAG, "getVideoThumbnailInternal :: url = $url")

        val retriever = MediaMetadataRetriever()

        var bitmap: Bitmap?
        try {
            // URLs starting with http use the overload that takes a header map, passed here with
            // no headers; anything else is passed as a plain path.
            if (url.startsWith("http")) {
                retriever.setDataSource(url, HashMap())
            } else {
                retriever.setDataSource(url)
            }
            // 视频第一帧
            bitmap = retriever.getFrameAtTime(0)
        } catch (e: IllegalArgumentException) {
            ImageLoaderLog.logger.e(TAG, "getVideoThumbnailInternal :: IllegalArgumentException = ${e.message}")
            return null
        } catch (e: RuntimeException) {
            ImageLoaderLog.logger.e(TAG, "getVideoThumbnailInternal :: RuntimeException = ${e.message}")
            return null
        } finally {
            // Release failures are ignored so they cannot replace the returned frame or the error
            // already handled.
            try {
                retriever.release()
            } catch (e: RuntimeException) {
            }
        }
        if (bitmap == null) {
            ImageLoaderLog.logger.e(TAG, "getVideoThumbnailInternal :: bitmap is null")
            return null
        }
        val width = bitmap.width
        val height = bitmap.height
        val max = width.coerceAtLeast(height)
        if (max > 512) {
            ImageLoaderLog.logger.v(TAG, "getVideoThumbnailInternal :: scale down bitmap to 512")
            // Keeps the aspect ratio: a 1920x1080 frame gives scale 512/1920, so the result is
            // 512x288.
            val scale = 512.0f / max
            val w = Math.round(scale * width)
            val h = Math.round(scale * height)
            val backup = bitmap
            bitmap = Bitmap.createScaledBitmap(backup, w, h, true)
            // The unscaled frame is recycled once the scaled copy exists; only the copy is
            // returned.
            backup.recycle()
        }
        return bitmap
    }
}
