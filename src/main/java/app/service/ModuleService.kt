/*
 * Contract for modules that get initialized with a nullable Android Context.
 */
package app.service

import android.content.Context

interface ModuleService {
    fun initialize(context: Context?)
}
