/*
 * One background option: a numeric id that defaults to 0, plus a URL.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class PublicLiveOwnRoomBgItemBean : BaseBean() {
    var bg_id: Int = 0
    var bg_url: String? = null
}
