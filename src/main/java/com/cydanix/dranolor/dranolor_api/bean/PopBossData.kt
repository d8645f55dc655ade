/*
 * Carries a single nullable flag telling whether a popup is needed today.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class PopBossData : BaseBean() {
    var need_pop_today: Boolean? = null
}
