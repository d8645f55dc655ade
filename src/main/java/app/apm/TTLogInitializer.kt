/*
 * Collects app logs and uploads them when the server requests it. initialize sets up
 * ServiceManager, opens the Logger, registers a file callback and starts a polling loop on the
 * main thread. Each poll asks the server through checkUpload whether to upload. A yes hands
 * UploadCheckTask to TaskRunner, which flushes and uploads through the Logger. When ServiceManager
 * calls onFileReady, the file is renamed with the uid, bundled with extra files chosen by the
 * remote switch, zipped and uploaded on a single-thread executor, and the result goes to
 * analytics; close stops the Logger and drops pending polls.
 */
package app.apm

import analytics.Analytics
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import api.LogApi
import app.auth.HttpClientManager
import app.env.AppInfo
import com.daltavia.core.common.kotlin_ext.launchCoroutine
import app.logs.LogZipper
import app.service.FileCallback
import app.service.ServiceManager
import app.session2.MemberSession
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.base.log.db.LogDb
import cyvanex.ConfigManager
import httpcall.enqueueResult
import io.tallavel.TallaVel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import logging.Logger2
import logging.xlog.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import task.TaskRunner
import java.io.File
import java.util.concurrent.Executors

/**
 * TT_Log 收集器（服务端精准控制）
 */
object TTLogInitializer {

    private val TAG = "TTLogInitializer::ttlog"

    private var enabled: Boolean = true
    /**
     * One worker thread, so each onFileReady job collects, zips and uploads only after the
     * previous job has been handed off, never in parallel with it.
     */
    private val executor = Executors.newSingleThreadExecutor()

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the interval last applied by PeriodicCheckCallback. It starts at three minutes and is
     * overwritten on every poll that gets a positive configured interval.
     */
    private var checkIntervalMs = 180_000L
    /**
     * A single shared instance, so removeCallbacks in postCheck can find and drop a poll that is
     * already queued.
     */
    private val checkRunnable = Runnable { requestCheckUpload(PeriodicCheckCallback) }

    /**
     * Each of the three outcomes reports one Boolean. A null response body, a server error or a
     * transport failure all count as "do not upload".
     */
    private fun requestCheckUpload(callback: (canUpload: Boolean) -> Unit) {
        HttpClientManager.getService(LogApi::class.java).checkUpload()
            .enqueueResult {
                onSuccess { call, response -> callback.invoke(response?.has_me ?: false) }
                onError { call, result -> callback.invoke(false) }
                onFailure { call, throwable -> callback.invoke(false) }
            }
    }

    /**
     * Runs after every poll and reposts itself, which keeps the loop going. A configured 30_000 is
     * raised to 60_000, and 300_000 is used as given. A value of 0 or below stops the loop until
     * postCheck is called again.
     */
    private object PeriodicCheckCallback : (Boolean) -> Unit {
        override fun invoke(canUpload: Boolean) {
            Logger2.info(
                TAG,
                "mCheckRunnable::mCheckInternal::${fetchCheckInterval()},canUpload:${canUpload}"
            )
            if (canUpload) {
                // Uploading and rescheduling are independent: a yes starts an upload and the next
                // poll is still queued below.
                scheduleUploadCheck()
            }
            if (fetchCheckInterval() > 0) {
                checkIntervalMs = fetchCheckInterval()
                if (checkIntervalMs < 60_000L) {
                    checkIntervalMs = 60_000L
                }
                postCheck(checkIntervalMs)
            }
        }
    }

    private fun uploadLogFile(file: File?, callback: (success: Boolean) -> Unit) {
        // A missing path, a directory or null reports failure at once without a network call.
        if (file == null || !file.isFile) {
            callback.invoke(false)
            return
        }
        val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        // The file is sent as a multipart part named "log" under its own file name.
        val logFileBody = MultipartBody.Part.createFormData("log", file.name, requestBody)
        val logApi = HttpClientManager.getService(LogApi::class.java)
        logApi.uploadLog(logFileBody).enqueueResult {
            onSuccess { call, response -> callback.invoke(true) }
            onError { call, result -> callback.invoke(false) }
            onFailure { call, throwable -> callback.invoke(false) }
        }
    }

    fun trackUpload(
        action: String,
        result: Boolean,
        fileName: String?,
        reason: String? = null,
        throwable: Throwable? = null,
    ) {
        // One analytics event per upload attempt. A null fileName is sent as an empty string, and
        // reason and stack_trace are added only when given.
        Analytics.tracker.track("/base/log/upload") {
            this["action"] = action
            this["result"] = result.toString()
            this["fileName"] = fileName ?: ""
            if (reason != null) {
                this["reason"] = reason
            }
            throwable?.let { error ->
                this["stack_trace"] = Log.getStackTraceString(error)
            }
        }
    }

    fun close() {
        // Closes the Logger first. It then removes every callback and message on mainHandler,
        // which only this object posts to, so no later poll can restart uploads.
        ServiceManager.getService(Logger::class.java)?.close()
        cancelChecks()
    }

    private object UploadCheckTask : () -> Unit {
        override fun invoke() {
            // flush(true) runs before upload so that buffered entries are written to the file
            // before it is handed off.
            ServiceManager.getService(Logger::class.java)?.flush(true)
            ServiceManager.getService(Logger::class.java)?.upload()
        }
    }

    /**
     * Returns absolute paths paired with false, with the main log first, then databases, zego,
     * SudMGPLogs and cocos files. If the remote switch is absent, the list holds only the main
     * log, or is empty when logFile is null.
     */
    private suspend fun collectFiles(logFile: File?): List<Pair<String, Boolean>> {
        return ArrayList<Pair<String, Boolean>>().also { transList ->
            if (logFile != null) {
                transList.add(logFile.absolutePath to false)
            }
            val logSwitch =
                ConfigManager.getConfigValue<AppConfiguration>("tt_log_upload_switch",)?.tt_log_upload_switch
            logSwitch?.let {
                // db
                if (it.is_upload_db) {
                    // getDatabasePath only builds a path, so both database paths are added whether
                    // or not those files exist.
                    arrayOf(MemberSession.uid + ".db", LogDb.DB_NAME).forEach { fileName ->
                        AppInfo.requireContext().getDatabasePath(fileName)?.path?.let { path ->
                            transList.add(path to false)
                            Logger2.debug(TAG, "collect :: add database $path")
                        }
                    }
                }
                if (it.is_upload_zego) {
                    // rtc
                    val externalFilesDir: File? = AppInfo.requireContext().getExternalFilesDir("")
                    if (externalFilesDir != null && externalFilesDir.exists() && externalFilesDir.isDirectory) {
                        val rtcFileArray: Array<File>? = externalFilesDir.listFiles()
                        // Only files at the top level of the external files directory whose names
                        // begin with zegoavlog are taken.
                        rtcFileArray?.filter { trackFile ->
                            trackFile.name.startsWith("zegoavlog")
                        }?.forEach { realFile ->
                            transList.add(realFile.absolutePath to false)
                            Logger2.debug(TAG, "collect :: add rtc log ${realFile.absolutePath}")
                        }
                    }
                }

                if (it.is_upload_sud) {
                    // sudLog
                    val sudLogDir: File? =
                        AppInfo.requireContext().getExternalFilesDir("SudMGPLogs")
                    Logger2.debug(TAG, "collect :: sudLogDir ${sudLogDir?.absolutePath}")

                    // A missing directory adds nothing. Otherwise every entry is added with no
                    // name filter, including subdirectories.
                    if (sudLogDir == null || !sudLogDir.exists() || !sudLogDir.isDirectory) {
                    } else {
                        val rtcFileArray: Array<File>? = sudLogDir.listFiles()
                        rtcFileArray?.forEach { realFile ->
                            transList.add(realFile.absolutePath to false)
                            Logger2.debug(TAG, "collect :: add rtc log ${realFile.absolutePath}")
                        }
                    }
                }

                if (it.is_upload_cocos) {
                    // Points to a fixed folder under internal storage. Missing folders are skipped
                    // the same way as for Sud.
                    val filePath =
                        "${AppInfo.requireContext().filesDir.absolutePath}${File.separator}${"mini-games/pets_game/logs/"}"
                    val cocosLogDir = File(filePath)
                    Logger2.debug(TAG, "collect :: cocos LogDir ${cocosLogDir.absolutePath}")
                    if (!cocosLogDir.exists() || !cocosLogDir.isDirectory) {
                    } else {
                        cocosLogDir.listFiles()?.forEach { realFile ->
                            transList.add(realFile.absolutePath to false)
                            Logger2.debug(TAG, "collect :: cocos  add cocos log ${realFile.absolutePath}")
                        }
                    }
                }
            }
        }
    }

    private fun isTtLogEnabled(): Boolean {
        // With no active config, logging is treated as on.
        return ConfigManager.getActiveConfig().get()?.tt_ab_switch?.ab_ttlog?.is_switch_on ?: true
    }

    private fun fetchCheckInterval(): Long {
        // With no configured interval, polling falls back to three minutes.
        return ConfigManager.getActiveConfig().get()?.tt_ab_switch?.ab_ttlog?.check_interval
            ?: 180_000L
    }

    /**
     * 初始化日志服务，并按配置开始上传检查
     */
    fun initialize(context: Context) {
        // Caps each log file at 50 MiB and keeps files for 48 hours, which is 172800 seconds.
        val config = ServiceManager.Config().apply {
            enabled = isTtLogEnabled()
            maxFileSize = 50L * 1024 * 1024
            retentionSeconds = 48 * 60 * 60L
            logFilePrefix = "cydanix_xlog"
        }
        // init must run before getService, and the Logger is opened before the callback is set.
        ServiceManager.init(context, config)
        ServiceManager.getService(Logger::class.java)?.open()

        ServiceManager.fileCallback = object : FileCallback {
            override fun onFileReady(logFile: File?) {
                GlobalScope.launchCoroutine(executor.asCoroutineDispatcher()) {
                    Logger2.info(TAG, "onUpload: logFile->${logFile?.absolutePath}")
                    // The rename happens first, so the collected list and the zip use the renamed
                    // file.
                    val uploadFileWithSuffix = logFile.appendSuffix()
                    // commit runs in the upload callback's finally. If an exception escapes before
                    // that callback runs, the catch calls commit instead and rethrows.
                    val tallaVel = TallaVel(uploadFileWithSuffix)
                    try {
                        val transList: List<Pair<String, Boolean>> = collectFiles(uploadFileWithSuffix)
                        val zipResult = LogZipper.zipLogFiles(context, transList)
                        val uploadFile =
                            tallaVel.setTargetFile(if (zipResult.second != 0L) zipResult.first else uploadFileWithSuffix)
                        uploadLogFile(uploadFile) { success ->
                            try {
                                trackUpload("ttLogUpload", success, logFile?.name)
                                Logger2.info(TAG, "doUploadFile: uploadFile->${uploadFile?.absolutePath},success:$success")
                            } finally {
                                tallaVel.commit()
                            }
                        }
                    } catch (e: Throwable) {
                        // 上传回调不会再执行，这里直接结束文件交换
                        tallaVel.commit()
                        throw e
                    }
                }
            }
        }
        if (isTtLogEnabled()) {
            // The first poll runs right away. When disabled, no poll is ever scheduled from here.
            postCheck(0)
        }
        Logger2.info(TAG, "initialize:enable=${config.enabled}")
    }

    /**
     * 在文件名第一个 "." 之前追加用户 id，重命名失败时返回原文件
     */
    private fun File?.appendSuffix(): File? {
        // Example: "cydanix_xlog.log" with uid 42 becomes "cydanix_xlog_42.log". A name without a
        // dot is returned unchanged.
        val file = this ?: return null
        val fileName = file.name
        // The first dot is used, so "a.b.log" with uid 42 becomes "a_42.b.log".
        val indexDot = fileName.indexOf(".")
        if (indexDot == -1) return file

        val suffix = fileName.substring(indexDot)
        val newName = buildString {
            append(fileName.substring(0, indexDot))
            append("_")
            append(MemberSession.uid)
            append(suffix)
        }
        val targetFile = File(file.parentFile, newName)
        // A file left over from an earlier round is deleted first so it cannot block the rename.
        // If the rename still fails, the caller gets the original file back.
        if (targetFile.exists()) {
            targetFile.delete()
        }
        return if (file.renameTo(targetFile)) targetFile else file
    }

    private fun postCheck(delay: Long) {
        // Dropping any queued poll first keeps at most one poll pending, so repeated calls do not
        // stack timers.
        mainHandler.removeCallbacks(checkRunnable)
        if (delay == 0L) {
            mainHandler.post(checkRunnable)
        } else {
            mainHandler.postDelayed(checkRunnable, delay)
        }
    }

    private fun cancelChecks() {
        // A null token removes all callbacks and messages on this handler, not only checkRunnable.
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun scheduleUploadCheck() {
        // Public entry that starts a flush and upload without waiting for the server's permission
        // check.
        TaskRunner.execute(UploadCheckTask)
    }
}
