/*
 * On a connectivity-change broadcast, clears the cached type of the attached
 * DefaultCachedNetworkStateWatcher so that its next query detects the network again.
 */
package com.daltavia.base.common.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.log.LogManager

class ReceiverNetworkStateWatcherReceiver : BroadcastReceiver() {
    /**
     * Must be assigned before a matching broadcast arrives, because reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkStateWatcher: DefaultCachedNetworkStateWatcher

    override fun onReceive(context: Context?, intent: Intent?) {
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent?.action) {
            networkStateWatcher.cachedNetworkType.getAndSet(null)
            LogManager.getLogger().d(NetworkStateWatcher.TAG, "ReceiverNetworkStatWatcher onReceive: changed")
        }
    }
}
