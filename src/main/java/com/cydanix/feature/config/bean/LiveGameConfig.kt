/*
 * Wraps a nullable, mutable list of GameInfoBean entries.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

// 直播间游戏配置
class LiveGameConfig : BaseBean() {

    var game_list: MutableList<GameInfoBean>? = null

}
