/*
 * Holds one privilege entry: an id and a level defaulting to 0, plus five nullable text fields.
 */
package com.cydanix.feature.config.bean

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class JhWealthLevelPrivilege : BaseBean() {
    var desc: String? = null
    var icon: String? = null
    var id: Int = 0
    var img: String? = null
    var img2: String? = null
    var level: Int = 0
    var name: String? = null
}
