/*
 * getOaid logs the stored oaid at verbose level and returns it. It uses a different log message
 * when supported is false. The flag fields and semaphore sit beside it for the init entry point,
 * which receives a context, certificate and callback.
 */
package app.kit

import android.content.Context
import app.log.LogManager
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean

@Suppress("unused")
object OaidManager {

    private val TAG = "OaidUtil"
    private val minSdkVersion: Int = 29

    /**
     * Volatile, so a value written on one thread is visible to getOaid callers on other threads.
     */
    @Volatile
    private var oaid: String = ""
    private var supported = true

    private var certificate: String = ""
    private val initializing = AtomicBoolean(false)
    private val semaphore = Semaphore(1)

    @Volatile
    var loadState = 1

    @JvmStatic
    fun init(
        baseContext: Context,
        cert: String,
        callback: ((appId: String, requestLoadState: Int, currentLoadState: Int, oaid: String, packageName: String, certificate: String) -> Unit)?
    ) {
    }

    @JvmStatic
    fun getOaid(): String {

        // Both branches return the same value; only the log text marks an unsupported device.
        if (!supported) {
            LogManager.logger.v(TAG, "getOaid :: not support current device, oaid = $oaid")
            return oaid
        }

        LogManager.logger.v(TAG, "getOaid :: oaid = $oaid")
        return oaid
    }
}
