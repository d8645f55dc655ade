package app.media

import android.content.Context
import android.media.MediaScannerConnection
import java.io.File

/** Tells the system's media store about files the app wrote, so the gallery shows them. */
object MediaScanner {
    /** Scans [file]; [mimeType] null guesses it from [fileName]'s extension. */
    fun insert(file: File, context: Context, fileName: String, mimeType: String?) {
        val type = mimeType ?: if (fileName.endsWith(".png", true)) "image/png" else "image/jpeg"
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf(type), null)
    }
}
