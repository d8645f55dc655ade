package com.fennevik.skill.bean

import com.daltavia.core.common.bean.BaseBean

/** The outcome of releasing or upgrading a skill. */
class SkillResultBean : BaseBean()
