/*
 * Reads the application Context from AppInfo on every access; nothing is cached here.
 */
package com.cydanix

import android.content.Context
import app.env.AppInfo

/** The application context. */
object AppContext {
    val app: Context get() = AppInfo.requireContext()
}
