/*
 * Pairs a wealth class number with a nullable URL, which defaults to null.
 */
package com.cydanix.feature.config.bean

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class JhWealthLevelBand : BaseBean() {
    var url: String? = null
    var wealth_class: Int = 0
}
