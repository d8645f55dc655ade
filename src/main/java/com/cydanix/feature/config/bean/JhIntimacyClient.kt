/*
 * Holds a single unfreeze threshold, which is 30 by default.
 */
package com.cydanix.feature.config.bean

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class JhIntimacyClient : BaseBean() {
    var unfreeze_threshold = 30
}
