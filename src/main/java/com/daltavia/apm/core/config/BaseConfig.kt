/*
 * Base for per-collector configs, holding the storage and upload settings each subclass inherits.
 */
package com.daltavia.apm.core.config

import androidx.annotation.Keep
import com.google.gson.Gson

@Keep
abstract class BaseConfig {

    /**
     * 启用存储(默认启用)
     */
    var enableStorage = true

    /**
     * 启用上传(默认启用)
     */
    var enableUpload = true

    /**
     * 上传间隔(默认间隔2分钟)
     */
    var uploadInterval = 2 * 60 * 1000L

    /**
     * 一次上传的数量(默认50)
     */
    var uploadCounts = 50

    /**
     * Gson reads the runtime class, so subclass fields also appear in the JSON.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
