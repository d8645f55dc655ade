// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2, not served here): not the real library; only the members the app calls.
package com.google.android.exoplayer2.util

import android.content.Context
import android.os.Build

object MimeTypes {
    const val APPLICATION_SUBRIP = "application/x-subrip"
}

object Util {
    /** "<app>/<version> (Linux;Android <release>) ExoPlayerLib/2.11.0", as the library builds it. */
    @JvmStatic
    fun getUserAgent(context: Context, applicationName: String): String {
        val version = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: "?"
        return "$applicationName/$version (Linux;Android ${Build.VERSION.RELEASE}) ExoPlayerLib/2.11.0"
    }
}
