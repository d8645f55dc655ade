/*
 * Holds an id, a mode and a status as nullable Ints, each null until set.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class DranoLorNotify : BaseBean() {
    var id: Int? = null
    var mode: Int? = null

    var status: Int? = null
}
