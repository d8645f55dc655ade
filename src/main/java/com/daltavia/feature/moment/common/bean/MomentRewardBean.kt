package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The reward promoted for publishing a moment (moment/v1/moments/moment_award_promote): the
 * guide pops when [can_show_pop] is 1, showing [pop_promote]; the reward is [award_name] with
 * picture [award_pic], lasting [time_promote], described by [promote].
 */
class MomentRewardBean : BaseBean() {
    var can_show_pop: Int? = null
    var pop_promote: String? = null
    var award_pic: String? = null
    var award_name: String? = null
    var time_promote: Int? = null
    var promote: String? = null
}
