/*
 * Registers the OAID provider with the Application in init and later reads the OAID through it
 * synchronously, logging both steps. getOaid passes the context that init stored, which is null
 * before init runs.
 */
package app.env

import android.app.Application
import cyvinex.CoreLoggerHolder
import oaid.OaidProvider

object OaidHelper {

    private const val TAG = "CNOaidUtil"

    private var appContext: Application? = null

    fun init(appContext: Application) {
        this.appContext = appContext
        CoreLoggerHolder.logger.i(TAG, "init")
        OaidProvider.register(appContext)
    }

    /**
     * 获取OAID，同步方法
     * @return OAID字符串
     */
    fun getOaid(): String {
        val result: String? = OaidProvider.getOaid(appContext)
        CoreLoggerHolder.logger.i(TAG, "getOAID:$result")
        // Throws NullPointerException when the provider returns null.
        return result!!
    }

}
