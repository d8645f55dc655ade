package com.luck.picture.lib

import android.content.Context

/**
 * The app's entry to media selection; holds the application context for pickers started later.
 */
object MediaSelectUtil {
    var appContext: Context? = null
        private set

    @JvmStatic
    fun initialize(context: Context) {
        appContext = context.applicationContext
    }
}
