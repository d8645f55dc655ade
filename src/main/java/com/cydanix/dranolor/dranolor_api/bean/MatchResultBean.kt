/*
 * Describes one matched room by come_from, id, mode and room_type, all nullable.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class MatchResultBean : BaseBean() {
    var come_from : String?= null
    var id : Int? = null
    var mode : Int? = null
    var room_type : Int? = null
}
