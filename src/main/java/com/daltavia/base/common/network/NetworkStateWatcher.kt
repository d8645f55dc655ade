/*
 * Defines the network-state query contract shared by the watchers: availability, Wi-Fi and type
 * checks, plus startWatch and stopWatch hooks that do nothing by default. It also supplies the
 * common detection path, which obtains a ConnectivityManager and maps its active NetworkInfo to a
 * NetworkType.
 */
package com.daltavia.base.common.network

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import androidx.annotation.RequiresPermission
import com.daltavia.base.common.utils.NetworkUtils
import com.daltavia.base.common.utils.NetworkUtils.NetworkType
import app.log.LogManager

/**
 * des: 网络相关工具类
 */
abstract class NetworkStateWatcher {
    companion object {
        /**
         * TAG is the simple name of NetworkUtils, not of this class, so the watchers log under
         * that name.
         */
        val TAG = NetworkUtils::class.java.simpleName
    }

    open fun getConnectivityManager(context: Context?): ConnectivityManager? {
        return context?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    /**
     * 网络是否可用
     * @return true 可用； false 不可用
     */
    abstract fun isNetworkAvailable(context: Context?): Boolean

    /**
     * WIFI 网络是否连接上
     * @return true 已经连接； false 尚未连接
     */
    abstract fun isWifiConnected(context: Context?): Boolean

    /**
     * 探测网络类型
     * @return 网络类型
     */
    open fun detectNetworkType(context: Context?): NetworkType {
        // Calls the ConnectivityManager overload of getNetworkType below, not the abstract Context
        // overload.
        return getNetworkType(getConnectivityManager(context))
    }

    /**
     * 获取网络类型
     * @return 网络类型
     */
    abstract fun getNetworkType(context: Context?): NetworkType

    /**
     * 获取网络类型
     * @param cm ConnectivityManager
     * @return 网络类型
     */
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    fun getNetworkType(cm: ConnectivityManager?): NetworkType {
        // Only a connected active network counts. Mobile maps to CMWAP and Wi-Fi to WIFI, while
        // any other type, a null manager or a disconnected network gives NONE.
        var networkType = NetworkType.NONE
        val info = cm?.activeNetworkInfo
        if (info != null && info.isConnected) {
            networkType = when (info.type) {
                ConnectivityManager.TYPE_MOBILE -> NetworkType.CMWAP
                ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
                else -> NetworkType.NONE
            }
        }

        LogManager.getLogger().i("NetworkUtil", "getNetworkType :: " + networkType)
        return networkType
    }

    open fun startWatch(){}

    open fun stopWatch(){}

}
