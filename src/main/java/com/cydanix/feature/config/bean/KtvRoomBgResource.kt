/*
 * Holds a background URL and a nullable show type code.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class KtvRoomBgResource : BaseBean() {

    var background_url: String? = null
    var show_type: Int? = null

}
