package com.fennevik.skill.bean

import com.daltavia.core.common.bean.BaseBean
import com.google.gson.annotations.SerializedName

/** One CP skill: its level, the CP level that unlocks it and how it shows in the grid (viewType 0 is the upgrade entry). */
class SkillBean : BaseBean() {
    @SerializedName("skill_id")
    var skillId: Int? = null
    var name: String? = null
    @SerializedName("skill_icon")
    var skillIcon: String? = null
    var level: Int = 0
    @SerializedName("max_level")
    var maxLevel: Int = 0
    @SerializedName("unlock_lv")
    var unlockLv: Int = 0
    @SerializedName("unlock_tips")
    var unlockTips: String? = null
    var desc: String? = null
    @Transient
    var viewType: Int = 1
    @Transient
    var selected: Boolean = false
}
