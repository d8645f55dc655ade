/*
 * Sends app logs through the Mars xlog native library and can package its log files for delivery.
 * Creating an instance loads the native libraries. initialize then sets the log and cache
 * directories and applies size and retention limits from ServiceManager.config. open passes those
 * fields to the appender, so it needs initialize to run first. upload zips the .xlog files in the
 * log directory and hands the archive to ServiceManager.fileCallback.
 */
package logging.xlog

import android.content.Context
import app.log.LogHolder
import app.service.ServiceManager
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import io.tallavel.ZipUtils
import java.io.File
import java.util.ArrayList

class XlogLogger : Logger {

        /**
         * These three fields stay null until initialize sets them.
         */
        var logDir: String? = null
        var logPrefix: String? = null
        var cacheDir: String? = null

        val tag: String = XlogLogger::class.java.simpleName

        init {
                // Runs for each new instance and loads c++_shared before marsxlog.
                System.loadLibrary("c++_shared")
                System.loadLibrary("marsxlog")
        }

        override fun initialize(context: Context?) {
                logDir = context?.getExternalFilesDir(null)?.absolutePath + "/marssample/log"
                logPrefix = ServiceManager.config.logFilePrefix
                cacheDir = context?.filesDir?.absolutePath + "/xlog"
                Xlog.setMaxFileSize(ServiceManager.config.maxFileSize)
                Xlog.setMaxAliveTime(ServiceManager.config.retentionSeconds)
                LogHolder.logger.i(tag, "initialize")
        }

        override fun open() {
                // Opens an asynchronous appender that keeps INFO and above, using cacheDir, logDir
                // and logPrefix.
                Xlog.appenderOpen(
                        Xlog.LEVEL_INFO,
                        Xlog.AppednerModeAsync,
                        cacheDir,
                        logDir,
                        logPrefix,
                        0,
                        ""
                )
                Xlog.setConsoleLogOpen(false)
                // Installs a new Xlog as Log's implementation, so the Log calls below reach the
                // native appender.
                Log.setLogImp(Xlog())
                LogHolder.logger.i(tag, "open")
        }

        override fun flush(sync: Boolean) {
                Log.appenderFlush(sync)
        }

        override fun close() {
                Log.appenderClose()
                LogHolder.logger.i(tag, "close")
        }

        override fun upload() {

                LogHolder.logger.i(tag, "upload:file->" + logDir + "/" + logPrefix)

                val sourceFiles = File(logDir)

                if (sourceFiles.exists() && sourceFiles.isDirectory) {

                        val iter = sourceFiles.listFiles()
                        val files = ArrayList<File>()
                        for (file in iter) {
                                // Only top-level files ending in .xlog are taken, so earlier zip
                                // archives in the same directory are left out.
                                if (file.name.endsWith(".xlog")) {
                                        files.add(file)
                                }
                        }

                        // For example, prefix app at time 1234 gives logDir/app_1234.zip.
                        val zipFilePath = "$logDir/${logPrefix}_${System.currentTimeMillis()}.zip"
                        val f = File(zipFilePath)
                        ZipUtils.zipFiles(files, f, "upload xlog zip file")

                        // The callback is optional; if none is set, the zip is still written.
                        ServiceManager.fileCallback?.onFileReady(f)

                }

        }

        override fun d(tag: String?, msg: String?) {
                Log.d(tag, msg)
                // Each level method also echoes its tag and message at info level to
                // LogHolder.logger under this class's tag.
                LogHolder.logger.i(this.tag, "d:tag->$tag msg->$msg")
        }

        override fun e(tag: String?, msg: String?) {
                Log.e(tag, msg)
                LogHolder.logger.i(this.tag, "e:tag->$tag msg->$msg")
        }

        override fun i(tag: String?, msg: String?) {
                Log.i(tag, msg)
                LogHolder.logger.i(this.tag, "i:tag->$tag msg->$msg")
        }

        override fun w(tag: String?, msg: String?) {
                Log.w(tag, msg)
                LogHolder.logger.i(this.tag, "w:tag->$tag msg->$msg")
        }

}
