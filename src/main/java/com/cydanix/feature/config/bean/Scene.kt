package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** A room scene tab (配置项): its name, game icon url, and whether it is the selected tab. */
class Scene : BaseBean() {
    var name: String? = null
    var game_icon: String? = null
    var selected: Boolean? = null
}
