/*
 * Render collector settings whose isEnableRecord accepts a name by substring include or exclude
 * rules.
 */
package com.daltavia.apm.core.config

import androidx.annotation.Keep

@Keep
class RenderConfig : BaseConfig() {

    /**
     * 使用include规则(false使用exclude规则)
     */
    var useIncludeRule = true

    var excludes = hashSetOf<String>()

    var includes = hashSetOf<String>()

    /**
     * enableUpload gates everything first; then matching is case-sensitive contains, e.g. excludes
     * {"Dialog"} rejects "AlertDialog" but not "alertdialog".
     */
    fun isEnableRecord(name: String): Boolean {
        if (!enableUpload) {
            return false
        }

        if (useIncludeRule) {
            val finds = includes.firstOrNull { name.contains(it) }
            return finds != null
        }

        val finds = excludes.firstOrNull { name.contains(it) }
        return finds == null
    }
}
