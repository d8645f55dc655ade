/*
 * Throttles a download per thread by wrapping an okdownload URI output stream. After each write it
 * asks DownloadSpeedController for a limit keyed by the current thread id. While that limit is
 * zero it feeds the chunk size in as a sample; otherwise it sleeps the writing thread to keep the
 * rate near a scaled target. Each stream keeps its own window state and resets it when limiting is
 * off or a window ends.
 */
package app.download

import android.content.Context
import android.net.Uri
import com.cydanix.feature.config.bean.AppConfiguration
import cyvanex.ConfigManager
import com.liulishuo.okdownload.core.file.DownloadOutputStream
import com.liulishuo.okdownload.core.file.DownloadUriOutputStream
import game.logging.Logger

public class SpeedLimitedOutputStream(
    context: Context,
    uri: Uri,
    bufferSize: Int
) : DownloadUriOutputStream(context, uri, bufferSize) {

    /**
     * Start of the current throttling window in milliseconds; 0 means no window is open, so the
     * next limited write opens one.
     */
    private var lastCheckTime: Long = 0

    private val TAG = SpeedLimitedOutputStream::class.java.simpleName

    private var bytesSinceCheck = 0

    override fun close() {
        super.close()
        Logger.getInstance().d(TAG, "thread id: ${Thread.currentThread().id} download close")
    }

    override fun flushAndSync() {
        super.flushAndSync()
    }

    override fun seek(offset: Long) {
        super.seek(offset)
    }

    override fun setLength(totalBytes: Long) {
        super.setLength(totalBytes)
    }

    override fun write(buffer: ByteArray, offset: Int, count: Int) {
        super.write(buffer, offset, count)
        // With limiting off, the window is dropped so that turning it back on starts counting
        // fresh instead of sleeping for old bytes.
        if (!DownloadSpeedController.limitEnabled) {
            lastCheckTime = 0
            bytesSinceCheck = 0
            return
        }
        val currentSpeedLimit = DownloadSpeedController.getSpeedLimit(Thread.currentThread().id)
        // A zero limit means the controller has no speed yet for this thread, so the chunk is
        // recorded as a sample instead of throttled.
        if (currentSpeedLimit == 0) {
            DownloadSpeedController.recordSample(count, Thread.currentThread().id)
        } else {
            bytesSinceCheck += count
            if (lastCheckTime == 0L) {
                lastCheckTime = System.currentTimeMillis()
            } else {
                val sampleDurationInSeconds: Float = (System.currentTimeMillis() - lastCheckTime) / 1000f
                if (sampleDurationInSeconds > 1) {

                    val signalDownloadLimitSpeedMin =
                        (ConfigManager.getActiveConfig().get() as AppConfiguration?)?.tt_gift_download_config?.signal_download_limit_speed_min
                            ?: 30
                    // Target rate in bytes per second is the limit scaled by speedFactor, but
                    // never below the configured minimum in kilobytes (default 30, so 30000); e.g.
                    // limit 100000 with factor 0.5 gives 50000.
                    val minCurrentSpeedLimit = maxOf(DownloadSpeedController.getSpeedLimit(Thread.currentThread().id) * DownloadSpeedController.speedFactor,
                        signalDownloadLimitSpeedMin.toFloat() * 1000.0f
                    )


                    // Seconds these bytes should take at the target rate, minus time already
                    // spent; e.g. 150000 bytes over 1.5 s at 50000 B/s gives 3 - 1.5 = 1.5 s.
                    val sleepTime =
                        bytesSinceCheck / minCurrentSpeedLimit - sampleDurationInSeconds
                    val config = (ConfigManager.getActiveConfig().get() as AppConfiguration?)?.tt_gift_download_config
                    val curSleepTime = minOf(sleepTime,
                        (config?.download_thread_sleep_time_max ?: 3).toFloat()
                    )
                    Logger.getInstance()
                        .d(
                            TAG,
                            "thread id: ${Thread.currentThread().id}: mDownloadSize: $bytesSinceCheck limitSpeed: $minCurrentSpeedLimit byte/s  duration: $sampleDurationInSeconds s  sleep: ${1000 * curSleepTime}"
                        )
                    // A negative value means writing was already slower than the target, so no
                    // sleep happens.
                    if (curSleepTime > 0) {
                        Thread.sleep((1000 * curSleepTime).toLong())
                    }
                    lastCheckTime = 0
                    bytesSinceCheck = 0
                }
            }
        }
    }


    class Factory : DownloadUriOutputStream.Factory() {


        override fun supportSeek(): Boolean {
            return true
        }

        override fun create(
            context: Context,
            uri: Uri,
            flushBufferSize: Int
        ): DownloadOutputStream {
            return SpeedLimitedOutputStream(context, uri, flushBufferSize)
        }
    }


}
