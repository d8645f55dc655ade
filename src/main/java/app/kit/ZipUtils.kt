package app.kit

import java.io.File
import java.io.IOException

object ZipUtils {
    /** Zips the files at [paths] into [zipPath]; false when writing the archive fails. */
    @JvmStatic
    fun zip(paths: List<String>, zipPath: String): Boolean = try {
        io.tallavel.ZipUtils.zipFiles(paths.map(::File), File(zipPath), null)
        true
    } catch (e: IOException) {
        false
    }
}
