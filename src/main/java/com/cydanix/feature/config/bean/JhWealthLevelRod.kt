/*
 * Holds one rod entry, keyed by rod_id and tied to wealth_lv, with nullable desc, icon and name.
 */
package com.cydanix.feature.config.bean

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class JhWealthLevelRod : BaseBean() {

    var desc: String? = null
    var icon: String? = null
    var name: String? = null
    var rod_id: Int = 0
    var wealth_lv: Int = 0
}
