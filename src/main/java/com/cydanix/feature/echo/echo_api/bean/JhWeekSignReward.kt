/*
 * Pairs a day index, default zero, with that day's reward items.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

import java.util.ArrayList

class JhWeekSignReward : BaseBean() {
    var day_index: Int = 0

    var rewards: ArrayList<JhSignRewardItem>? = null
}
