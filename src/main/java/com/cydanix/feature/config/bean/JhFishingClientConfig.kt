/*
 * Holds a preload timeout defaulting to 9000 and a preload switch defaulting to off, neither of
 * which can be null.
 */
package com.cydanix.feature.config.bean

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class JhFishingClientConfig : BaseBean() {
    var preload_after_garden_timeout: Long = 9000L
    var preload_switch: Boolean = false
}
