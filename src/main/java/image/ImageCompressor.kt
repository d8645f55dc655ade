package image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Re-encodes photos as JPEG before they are sent, at most 1920 px on the long side. */
object ImageCompressor {
    private const val MAX_SIDE = 1920

    /** Writes [srcPath] compressed at [quality] to [destPath] and returns that file. */
    @Throws(IOException::class)
    fun compress(context: Context?, srcPath: String?, destPath: String, quality: Int): File {
        val path = srcPath ?: throw IOException("no source image")
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IOException("cannot decode $path")
        val dest = File(destPath)
        dest.parentFile?.mkdirs()
        FileOutputStream(dest).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        bitmap.recycle()
        return dest
    }
}
