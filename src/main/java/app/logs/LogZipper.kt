/*
 * Zips a set of log files into one archive in the app's external files directory and reports the
 * outcome as an analytics event: the size on success, or a reason on failure. zipLogFiles drives
 * the flow and calls uploadLog once per attempt. Any failure, including a thrown exception, yields
 * a null file with size 0.
 */
package app.logs

import android.content.Context
import android.util.Log
import analytics.Analytics
import io.tallavel.ZipUtils
import game.logging.Logger
import java.io.File

/**
 * 压缩日志文件，并上报压缩结果埋点
 */
object LogZipper {

    private val TAG = this::class.java.simpleName

    /**
     * 上送埋点：日志上传
     */
    private fun uploadLog(
        action: String,
        success: Boolean,
        logSize: Long = 0,
        reason: String? = null,
        throwable: Throwable? = null
    ) {
        // Sends the "/base/log/upload" event. Reason and stack_trace are added only when given, so
        // a success event carries just action, result and log_size.
        Analytics.tracker().track("/base/log/upload") {
            put("action", action)
            put("result", success.toString())
            put("log_size", logSize.toString())
            if (reason != null) {
                put("reason", reason)
            }
            if (throwable != null) {
                put("stack_trace", Log.getStackTraceString(throwable))
            }
        }
    }


    /**
     * 压缩多个文件日志文件
     */
    fun zipLogFiles(context: Context, files: List<Pair<String, Boolean>>): Pair<File?, Long> {
        Logger.debug(TAG, "zipLogFiles()")
        try {
            val customLogFiles = mutableListOf<String>()
                .apply {
                    addAll(files.map {
                        Logger.info(TAG, "zipLogFiles :: add custom log : ${it.first}")
                        it.first
                    })
                }

            // 目标文件
            val targetFile = File(context.getExternalFilesDir(null), "cydanix_log_local.zip")
            // Deleting the previous archive first means a stale zip cannot be mistaken for this
            // run's output.
            if (targetFile.exists()) {
                Logger.info(TAG, "zipLogFiles :: target file deleted = ${targetFile.delete()}")
            }
            Logger.info(TAG, "zipLogFiles :: target file created = ${targetFile.createNewFile()}")

            // 执行压缩
            if (ZipUtils.zip(customLogFiles, targetFile.absolutePath) && targetFile.exists()) {

                // Integer division truncates to whole kilobytes. For example, 2,560,000 bytes
                // gives 2500, which is logged as 2.44m. This kilobyte value is the one reported
                // and returned.
                val fileSize = targetFile.length() / 1024 // kb
                Logger.debug(
                    TAG,
                    String.format("zipLogFiles :: finished : size = %.2fm", fileSize / 1024f)
                )
                uploadLog(action = "zip", true, fileSize)

                return targetFile to fileSize
            }
            uploadLog("zip", false, 0, "zip file not exist or zip failed")
        } catch (e: Exception) {
            Logger.error(TAG, "zipLogFiles :: exception = ${e.message}")
            e.printStackTrace()
            uploadLog("zip", false, 0, "exp: ${e.message}", e)
        }
        return null to 0L
    }

}
