package com.fennevik.skill.bean

import com.daltavia.core.common.bean.BaseBean

/** A member's skills, or the preview of one skill's upgrade or release. */
class SkillWrapperBean : BaseBean()
