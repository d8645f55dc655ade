/*
 * Holds a current count and an up count, both nullable integers that start at zero.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

class EventProcessBean : BaseBean() {
    var cur_count:Int? = 0
    var up_count: Int? = 0
}
