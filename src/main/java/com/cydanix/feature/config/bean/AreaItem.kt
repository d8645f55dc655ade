/*
 * Holds one selectable area's name, null when absent.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** 车队可选大区（配置项）。 */
class AreaItem : BaseBean() {
    var area_name: String? = null
}
