/*
 * Layout inflation settings whose isEnableRecord filters names by substring include or exclude
 * rules.
 */
package com.daltavia.apm.core.config

import androidx.annotation.Keep

/**
 * 布局加载配置
 */
@Keep
class InflateConfig : BaseConfig() {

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

    /**
     * Disabled upload records nothing. Include mode needs a contained entry: includes {"main"}
     * accepts "activity_main", and an empty set rejects all.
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
