package com.cydanix.feature.common.bean.bean.dranolor

import com.daltavia.core.common.bean.BaseBean

/** The host's live score in a Jh room: score and rank, the score that qualifies, and the task bonus. */
class JhHostLiveInfo : BaseBean() {
    var canShow: Boolean = false
    var score: Int? = null
    var rank: Int? = null
    var qualify_score: Int? = null
    var task_score_bonus: Int? = null
    var show_score_guide: Boolean? = null
}
