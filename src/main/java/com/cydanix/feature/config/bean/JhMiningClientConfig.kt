/*
 * Holds two memory thresholds in GB, one for the svga switch and one for the preload switch, both
 * 0 by default.
 */
package com.cydanix.feature.config.bean

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class JhMiningClientConfig : BaseBean() {
    var svga_switch_mem_gb: Int = 0             // 拉取图层
    var preload_switch_mem_gb: Int = 0                // 开启预加载
}
