package com.fennevik.skill.bean

import com.daltavia.core.common.bean.BaseBean
import com.google.gson.annotations.SerializedName

/** A member's skills, or the preview of one skill's upgrade or release (its cost options). */
class SkillWrapperBean : BaseBean() {
    @SerializedName("cp_level")
    var cpLevel: Int? = null
    var skills: List<SkillBean>? = null
    var skill: SkillBean? = null
    var costs: List<SkillCostBean>? = null
}

/** One way to pay for a skill action: [costType] as sent back, [count] of [name]. */
class SkillCostBean : BaseBean() {
    @SerializedName("cost_type")
    var costType: Int = 0
    var name: String? = null
    var count: Long = 0
    var icon: String? = null
}
