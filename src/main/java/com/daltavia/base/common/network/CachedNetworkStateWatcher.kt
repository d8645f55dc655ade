/*
 * Caches the detected network type in an atomic reference so that queries skip detection while a
 * connected type is known. The availability, Wi-Fi and type queries all go through
 * refreshNetworkType, which detects again only when the cache is null or NONE, so a NONE result
 * never sticks. Other code clears the cache by setting it to null when connectivity changes. The
 * ConnectivityManager is looked up once and then kept.
 */
package com.daltavia.base.common.network

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import androidx.annotation.RequiresPermission
import com.daltavia.base.common.utils.NetworkUtils.NetworkType
import app.log.LogManager
import java.util.concurrent.atomic.AtomicReference

abstract class CachedNetworkStateWatcher @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE) constructor(context: Context) :
    NetworkStateWatcher() {
    private val connectivityManager = AtomicReference<ConnectivityManager?>(null)
    val cachedNetworkType = AtomicReference<NetworkType?>(null)
    val context: Context

    override fun getNetworkType(context: Context?): NetworkType {
        return refreshNetworkType(context) ?: NetworkType.NONE
    }

    override fun isNetworkAvailable(context: Context?): Boolean {
        val networkType = refreshNetworkType(context)
        return networkType != null && networkType != NetworkType.NONE
    }

    override fun isWifiConnected(context: Context?): Boolean {
        return refreshNetworkType(context) == NetworkType.WIFI
    }

    /**
     * Keeps the first non-null manager that gets stored. With a null context nothing is stored,
     * and a later call tries again.
     */
    override fun getConnectivityManager(context: Context?): ConnectivityManager? {
        if (connectivityManager.get() == null) {
            connectivityManager.compareAndSet(
                null,
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            )
        }
        return connectivityManager.get()
    }

    fun refreshNetworkType(context: Context?): NetworkType? {
        var networkType = cachedNetworkType.get()
        if (networkType == null || networkType == NetworkType.NONE) {
            // Stores the detected type only if no other thread changed the cache since it was
            // read, then reads the cache again either way. For example, a cached NONE that is now
            // detected as WIFI becomes WIFI, and later calls return it without detecting.
            val isUpdate = cachedNetworkType.compareAndSet(networkType, getNetworkType(getConnectivityManager(context)))
            LogManager.getLogger()
                .d(NetworkStateWatcher.TAG, "CachedNetworkStateWatcher refreshNetworkTypeIfNecessary $isUpdate")
            networkType = cachedNetworkType.get()
        }
        return networkType
    }

    init {
        this.context = context
        LogManager.getLogger()
            .d(NetworkStateWatcher.TAG, "DefaultNetworkStateWatcher init " + (getConnectivityManager(context) == null))
    }
}
