package com.fennevik.skill.bean

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.bean.BaseBean

/** The outcome of releasing or upgrading a skill: the skill as it is now and any rewards. */
class SkillResultBean : BaseBean() {
    var skill: SkillBean? = null
    var rewards: List<Gift>? = null
    var toast: String? = null
}
