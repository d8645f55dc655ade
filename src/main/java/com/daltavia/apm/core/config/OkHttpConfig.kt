/*
 * Network request settings whose isEnableRecord checks a name against substring include or exclude
 * rules.
 */
package com.daltavia.apm.core.config

import androidx.annotation.Keep

@Keep
class OkHttpConfig : BaseConfig() {

    /**
     * 使用include规则(false使用exclude规则)
     */
    var useIncludeRule = true

    /**
     * 排除规则
     */
    var excludes = hashSetOf<String>()

    /**
     * 包含规则
     */
    var includes = hashSetOf<String>()

    fun isEnableRecord(name: String): Boolean {
        if (!enableUpload) {
            return false
        }

        if (useIncludeRule) {
            // 找到包含项，则进行记录
            val finds = includes.firstOrNull { name.contains(it) }
            return finds != null
        }

        // 未找到不记录项，则进行记录
        val finds = excludes.firstOrNull { name.contains(it) }
        return finds == null
    }
}
