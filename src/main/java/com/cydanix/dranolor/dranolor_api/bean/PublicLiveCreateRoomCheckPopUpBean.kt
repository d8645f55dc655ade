/*
 * Holds a popup's title and content text, both nullable.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class PublicLiveCreateRoomCheckPopUpBean : BaseBean() {
    var content: String? = null
    var title: String? = null
}
