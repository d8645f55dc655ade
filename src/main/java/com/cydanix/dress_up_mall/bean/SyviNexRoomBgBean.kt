/*
 * Holds one room background option: name, image URL, validity text, and the selected and in-use
 * flags.
 */
package com.cydanix.dress_up_mall.bean

import com.daltavia.core.common.bean.BaseBean

class SyviNexRoomBgBean : BaseBean() {
    var id: Int? = null
    var name: String? = null
    var bg_url: String? = null // 背景图片
    var timeDesc: String? = null // 时效说明
    var selected: Boolean = false // 是否选中
    var is_using: Boolean = false // 是否使用中
}
