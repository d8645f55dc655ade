package com.fennevik.skill.bean

import com.daltavia.core.common.bean.BaseBean

/** The member's own assets the skill costs are paid from. */
class SelfAssetsBean : BaseBean()
