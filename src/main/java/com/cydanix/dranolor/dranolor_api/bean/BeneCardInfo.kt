/*
 * Card content passed from one member to another, with the sender and the receiver each as a
 * DranoLorMember.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.common.bean.BaseBean

class BeneCardInfo : BaseBean() {
    var from: DranoLorMember? = null
    var content: String? = null
    var to: DranoLorMember? = null
}
