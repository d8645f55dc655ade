/*
 * Holds whether a guide is needed, plus its game type and partition.
 */
package com.daltavia.business.moment.gamemall.bean

import com.daltavia.core.common.bean.BaseBean

class GameCheckGuideBean : BaseBean() {
    var need_guide = false
    var game_type = 0
    var partition = 0
}
