package com.luck.picture.lib

import android.content.Context
import android.content.Intent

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

    /** The files picked in the selector's result: the compressed copy when there is one, else the real file, else the path. */
    @JvmStatic
    fun decodeSelectResult(data: Intent): List<String> =
        PictureSelector.obtainMultipleResult(data).mapNotNull { it.compressPath ?: it.realPath ?: it.path }
}
