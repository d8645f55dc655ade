package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** A selectable tag (配置项): its label, and whether it is picked in the tag grid. */
class IdAndName : BaseBean() {
    var name: String? = null
    var selected: Boolean? = null
}
