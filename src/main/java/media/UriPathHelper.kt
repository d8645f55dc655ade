package media

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/** The file path behind a content or file uri. */
object UriPathHelper {
    /** The file path, or null when the uri names none; a content uri without one is copied to the cache. */
    fun getPath(context: Context?, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE || uri.scheme == null) return uri.path
        val resolver = context?.contentResolver ?: return null
        runCatching {
            resolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { c ->
                val i = c.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (i >= 0 && c.moveToFirst()) c.getString(i)?.let { if (File(it).exists()) return it }
            }
        }
        return runCatching {
            val out = File(context.cacheDir, "uri_${System.currentTimeMillis()}")
            resolver.openInputStream(uri)?.use { input -> out.outputStream().use { input.copyTo(it) } } ?: return null
            out.absolutePath
        }.getOrNull()
    }
}
