/*
 * Holds one selectable game's name, null when absent.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** 车队可选游戏（配置项）。 */
class GameItem : BaseBean() {
    var game_name: String? = null
}
