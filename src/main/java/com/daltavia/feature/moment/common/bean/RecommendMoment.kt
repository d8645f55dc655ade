package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/** A page of moments, and how many close friends the member has (friends feed). */
class RecommendMoment : BaseBean() {
    var moment_list: MutableList<Moment>? = null
    var friend_nums: Int = 0
}
