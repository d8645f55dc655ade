/*
 * Holds matching device id tails, a 5000 ms game load timeout and a reload limit of 3; only the
 * tail list is nullable and starts as null.
 */
package com.cydanix.feature.config.bean

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class JhGardenNativeConfig : BaseBean() {
    var native_id_tails: List<Int>? = null  // 命中的设备Id结尾
    var game_load_timeout_ms: Long = 5000L  // 超时时间 ms
    var reload_restart_threshold: Int = 3 // 超时max 重载次数
}
