/*
 * On success, writes need_pop_today to prefs as the tag and flag joined by an underscore; failures
 * write nothing.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.PopBossData
import prefs.PrefsHolder

class PopBossCallback(
    private val tag: String
) : (Boolean, Any?) -> Unit {

    override fun invoke(success: Boolean, data: Any?) {
        onBossData(success, data)
    }

    fun onBossData(success: Boolean, data: Any?) {
        if (success) {
            val bean = data as? PopBossData
            // Non-PopBossData data or a null flag stores false.
            val isShow = bean?.need_pop_today ?: false
            PrefsHolder.getInstance().putString("need_pop_today", "${tag}_$isShow")
        }
    }
}
