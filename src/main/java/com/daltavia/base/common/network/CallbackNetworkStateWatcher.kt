/*
 * Keeps the cached network type current by registering a ConnectivityManager callback on
 * startWatch and unregistering it on stopWatch. Each callback event (available, lost, capabilities
 * changed) clears the cache to null, so the next query in the base class detects the type again.
 * Any exception thrown while registering or unregistering is caught and logged as failure, and a
 * missing manager is logged as failure too.
 */
package com.daltavia.base.common.network

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import app.log.LogManager

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
class CallbackNetworkStateWatcher @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE) constructor(context: Context) :
    CachedNetworkStateWatcher(context){
    /**
     * One callback instance serves both register and unregister, because unregistering needs the
     * same object that was registered.
     */
    private val networkCallback = ConnectivityCallback()

    override fun startWatch() {
        val isSuccess = try {
            getConnectivityManager(context)?.let {
                // The request adds no criteria of its own beyond the builder defaults.
                it.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
                true
            } ?: false
        } catch (e: Exception) {
            false
        }
        LogManager.getLogger().i(NetworkStateWatcher.TAG, "CallbackNetworkStatWatcher startWatch ${if (isSuccess) "success" else "failure"}")
    }

    override fun stopWatch() {
        val isSuccess = try {
            getConnectivityManager(context)?.let {
                it.unregisterNetworkCallback(networkCallback)
                true
            } ?: false
        } catch (e: Exception) {
            false
        }
        LogManager.getLogger().i(NetworkStateWatcher.TAG, "CallbackNetworkStatWatcher stopWatch ${if (isSuccess) "success" else "failure"}")
    }

    private inner class ConnectivityCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // The callback only clears the cache and leaves detection to the next
            // refreshNetworkType call. As a result, no detection runs on the callback thread.
            cachedNetworkType.getAndSet(null)
            LogManager.getLogger().d(NetworkStateWatcher.TAG, "CallbackNetworkStatWatcher onAvailable ")
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            cachedNetworkType.getAndSet(null)
            LogManager.getLogger().d(NetworkStateWatcher.TAG, "CallbackNetworkStatWatcher onLost")
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            cachedNetworkType.getAndSet(null)
            LogManager.getLogger().d(NetworkStateWatcher.TAG, "CallbackNetworkStatWatcher onCapabilitiesChanged")
        }
    }

}
