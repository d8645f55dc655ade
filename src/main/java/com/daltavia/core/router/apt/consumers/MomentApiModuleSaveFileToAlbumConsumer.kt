/*
 * Saves the file at "file_path" into the shared media store and answers true only when every step
 * succeeds. Missing input returns false silently, without a toast.
 */
package com.daltavia.core.router.apt.consumers

import android.content.ContentValues
import android.provider.MediaStore
import androidx.annotation.Keep
import app.env.AppInfo
import app.env.ToastUtils
import routecall.Call
import router.AppRouter
import java.io.File

/** Handles "/moment/save/album": copies the image or video at "file_path" into the gallery; answers whether it was saved. */
@Keep
class MomentApiModuleSaveFileToAlbumConsumer : AppRouter<Boolean>("", "/moment/save/album") {
    override fun consume(call: Call<*>): Boolean {
        // A null path, or a path that is missing or a directory, returns false here.
        val file = call.getAppInfo().getString("file_path")?.let(::File)?.takeIf { it.isFile } ?: return false
        // Case is ignored: "clip.MP4" counts as video.
        val video = file.extension.lowercase() in setOf("mp4", "mov", "3gp")
        // Any exception inside the block, including one from the copy, ends as false through
        // getOrDefault.
        val ok = runCatching {
            val resolver = AppInfo.requireContext().contentResolver
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                // Videos always get "video/mp4"; for images, "photo.JPG" gives "image/jpeg" and
                // "a.png" gives "image/png".
                put(MediaStore.MediaColumns.MIME_TYPE, if (video) "video/mp4" else "image/" + file.extension.lowercase().replace("jpg", "jpeg"))
            }
            // A null Uri from insert makes the block yield false.
            val uri = resolver.insert(if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: return@runCatching false
            // A null stream yields false; use closes both streams.
            resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } } != null
        }.getOrDefault(false)
        // The toast shows for success and for failure, but not for the early return above.
        ToastUtils.show(if (ok) "已保存到相册" else "保存失败")
        return ok
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
