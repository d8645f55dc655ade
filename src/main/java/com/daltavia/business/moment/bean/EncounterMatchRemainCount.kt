package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/** How many encounter matches are left today (v1/match/active/meet_num). */
class EncounterMatchRemainCount : BaseBean() {
    var left_num: Int? = null
}
