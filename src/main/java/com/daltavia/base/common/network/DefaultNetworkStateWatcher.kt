/*
 * Answers each network query by asking ConnectivityManager again on every call, and keeps no
 * cached state. getNetworkType delegates to the base detectNetworkType. The availability and Wi-Fi
 * checks query the system directly and turn any exception into false.
 */
package com.daltavia.base.common.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import com.daltavia.base.common.utils.NetworkUtils.NetworkType
import app.log.LogManager

/**
 * 每次都要检测耗时
 */
internal class DefaultNetworkStateWatcher : NetworkStateWatcher() {

    init {
        LogManager.getLogger().i(NetworkStateWatcher.TAG, "DefaultNetworkStateWatcher init")
    }

    override fun getNetworkType(context: Context?): NetworkType {
        return detectNetworkType(context)
    }

    override fun isNetworkAvailable(context: Context?): Boolean {
        var isAvailable = false
        try {
            val cm = context?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val net = cm?.activeNetworkInfo
            // Requires both isConnected and the CONNECTED state. A null context, manager or active
            // network leaves the result false.
            if (net != null && net.isConnected) {
                isAvailable = net.state == NetworkInfo.State.CONNECTED
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogManager.getLogger().d("NetworkUtil", "isNetworkAvailable :: $isAvailable")
        return isAvailable
    }

    override fun isWifiConnected(context: Context?): Boolean {
        return try {
            val cm = context?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            cm?.let {
                // From API 23 the active Network's capabilities are checked for a Wi-Fi transport.
                // Older versions look up the Wi-Fi NetworkInfo instead. A missing network,
                // capabilities or info gives false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    it.getNetworkCapabilities(it.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
                } else {
                    it.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnected ?: false
                }
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }.also {
            LogManager.getLogger().d("NetworkUtil", "isWifiConnected :: $it")
        }
    }
}
