package app.kit

import app.log.LogManager
import java.io.File

object FileUtils {
    /** A file named [name] in the app's cache folder (not yet created); null before the app has a context. */
    @JvmStatic
    fun createCacheFile(name: String): File? = cyvinex.CyviNex.appContext?.get()?.cacheDir?.let { File(it, name) }

    @JvmField
    val TAG = FileUtils::class.java.simpleName


    /**
     * Over 64 KiB gets 8 KiB, over 16 KiB gets 4 KiB, otherwise 1 KiB. For example, 20000 bytes
     * gives 4096.
     */
    @JvmStatic
    fun getBufferSize(fileLength: Long) = when {
        fileLength > 1024 * 64 -> 8 * 1024
        fileLength > 1024 * 16 -> 4 * 1024
        else -> 1 * 1024
    }

    /** Whether the file at [path] has the MD5 [md5] (hex, any case); a blank [md5] asks for no check. */
    @JvmStatic
    fun checkMd5(md5: String, path: String): Boolean =
        md5.isBlank() || md5.equals(Md5Helper.getFileMd5(File(path)), ignoreCase = true)

    @JvmStatic
    fun deleteFile(fileItem: File?) {

        if (fileItem != null) {
            try {
                when {
                    // The results of delete and deleteRecursively are ignored. A failed recursive
                    // delete can leave part of the tree behind.
                    fileItem.isDirectory -> fileItem.deleteRecursively()
                    else -> fileItem.delete()
                }
            } catch (e: Exception) {
                LogManager.getLogger().error(TAG, e, "deleteFile :: error delete file ${fileItem.path}")
            }
        }
    }


    @JvmStatic
    fun deleteFilePath(filePath: String?) {
        if (filePath != null) {
            deleteFile(File(filePath))
        }
    }

    @JvmStatic
    fun makeDirs(path: String?) {
        // Null or blank paths are ignored. The mkdirs result is not checked, so the directory may
        // still be missing afterward.
        if (!path.isNullOrBlank()) {
            val file = File(path)
            if (!file.exists()) {
                try {
                    file.mkdirs()
                } catch (e: Exception) {
                    LogManager.getLogger().error(TAG, e, "mkdir :: error make dir for $path")
                }
            }
        }
    }

}
