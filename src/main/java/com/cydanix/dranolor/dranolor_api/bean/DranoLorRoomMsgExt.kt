/*
 * Carries extra room-message data: n_type, a theme title, a background, a description and a nested
 * WeddingInfo. Each is nullable and null by default.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.cydanix.feature.common.bean.bean.dranolor.WeddingInfo
import com.daltavia.core.common.bean.BaseBean

class DranoLorRoomMsgExt: BaseBean() {

    var n_type: Int? = null
    //房间主题
    var title_theme: String? = null

    //背景
    var background: String? = null

    var desc: String? = null


    var wedding_info: WeddingInfo? = null
}
