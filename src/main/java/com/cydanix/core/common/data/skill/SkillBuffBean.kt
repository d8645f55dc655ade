package com.cydanix.core.common.data.skill

import com.daltavia.core.common.bean.BaseBean

/** A skill effect on a room member; it lasts until deadline_timestamp (seconds). One per effect_id. */
class SkillBuffBean : BaseBean() {
    var effect_id: Int = 0
    var deadline_timestamp: Long = 0L
}
