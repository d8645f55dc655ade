/*
 * One table decoration option: an id that defaults to 0, plus a URL.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class PublicLiveOwnRoomTableDecorationItemBean : BaseBean() {

    var table_decoration_id: Int = 0
    var table_decoration_url: String? = null

}
