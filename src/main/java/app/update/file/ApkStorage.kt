/*
 * Finds where a downloaded APK lives: an applicationId/apks directory under external storage when
 * it is mounted, otherwise under the app's files directory. The directory is created if missing,
 * and the file is named from the download URL.
 */
package app.update.file

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import app.kit.Md5Helper
import java.io.File

object ApkStorage {
    fun getApkFile(context: Context, applicationId: String, downloadUrl: String): File? =
        getStorageDir(context, getApkDir(applicationId)).takeIf { !TextUtils.isEmpty(it) }?.let {
            File(it, buildFileName(downloadUrl))
        }

    // 命名规则：md5(downloadUrl).extension
    fun buildFileName(downloadUrl: String, extension: String? = null): String =
        "${Md5Helper.getStringMd5(downloadUrl)}.${(extension ?: downloadUrl.substringBefore('?').substringBefore('#').substringAfterLast('/').substringAfterLast(".", ""))}"

    private fun ensureDirectory(file: File, subDir: String): String =
        with(File("${file.absolutePath}${subDir}")) {
            if (!exists()) mkdirs()
            absolutePath
        }

    private fun getStorageDir(context: Context, subDir: String): String =
        if (isExternalStorageMounted()) ensureDirectory(Environment.getExternalStorageDirectory(), subDir)
        else ensureDirectory(context.filesDir, subDir)

    private fun getApkDir(applicationId: String): String = "/$applicationId/apks"

    private fun isExternalStorageMounted(): Boolean = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
}
