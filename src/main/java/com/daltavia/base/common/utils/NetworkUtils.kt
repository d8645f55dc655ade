package com.daltavia.base.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import java.io.File

/** Connectivity queries on the active network. */
object NetworkUtils {
    enum class NetworkType { NONE, WIFI, CMWAP }

    @Suppress("DEPRECATION")
    private fun activeInfo(context: Context?): NetworkInfo? =
        (context?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
            ?.activeNetworkInfo?.takeIf { it.isConnected }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = activeInfo(context) != null

    @JvmStatic
    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context?): NetworkType = when (activeInfo(context)?.type) {
        ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
        ConnectivityManager.TYPE_MOBILE -> NetworkType.CMWAP
        else -> NetworkType.NONE
    }

    @JvmStatic
    fun isWifi(context: Context?): Boolean = getNetworkType(context) == NetworkType.WIFI

    /** The active network's type name ("WIFI", "MOBILE"), empty when offline. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getNetworkTypeName(context: Context?): String = activeInfo(context)?.typeName.orEmpty()

    /** The wlan0 hardware address from sysfs, null when it can't be read. */
    @JvmStatic
    fun getWlan0MacAddress(): String? = try {
        File("/sys/class/net/wlan0/address").readText().trim().takeIf { it.isNotEmpty() }
    } catch (e: Exception) {
        null
    }
}
