/*
 * Builds temporary directories under the app's external files directory, which it reaches through
 * StorageManager's context, so StorageManager.install must run first. Four media tags each get
 * their own subfolder of the temp folder. Any other tag, null included, gets the temp folder
 * itself.
 */
package app.storage

import app.kit.PathUtils
import java.io.File

object StorageDirs {

    /**
     *
     * 临时存储路径
     *
     */
    fun getTempDir(): File? {
        val tempPath = getTempPath() ?: return null
        return ensureDir(null, tempPath)
    }

    fun getTempPath(): String? {
        val app = StorageManager.getContext()
        val sdCardPath = app.getExternalFilesDir(null)?.absolutePath
        return PathUtils.joinPath(sdCardPath, "temp")
    }

    @JvmStatic
    fun getDirForTag(tag: String?): File? {
        when (tag) {
            "image_compressed",
            "video_compressed",
            "image",
            "video" -> return ensureDir(getTempDir(), tag)

            else -> {}
        }
        return getTempDir()

    }

    /**
     * A plain file at this path is deleted and replaced by a directory, which is also registered
     * for deletion when the VM exits.
     */
    fun ensureDir(base: File?, path: String?): File {
        val file = File(base, path)
        file.deleteOnExit()
        if (!file.isDirectory) file.delete()
        if (!file.exists()) file.mkdirs()
        return file
    }
}
