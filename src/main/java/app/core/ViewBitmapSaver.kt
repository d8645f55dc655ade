package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import java.io.FileOutputStream

/** Draws a view into a bitmap and writes bitmaps to PNG files. */
object ViewBitmapSaver {
    /** The view as drawn now, at its laid-out size (at least 1 x 1 px). */
    fun captureView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Writes [bitmap] as [savePath]/[fileName] (PNG); null when it could not be written. */
    fun saveBitmap(context: Context, bitmap: Bitmap, savePath: String, fileName: String): File? = try {
        val dir = File(savePath).apply { mkdirs() }
        File(dir, fileName).also { file -> FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    } catch (e: Exception) {
        null
    }
}
