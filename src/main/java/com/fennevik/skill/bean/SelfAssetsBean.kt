package com.fennevik.skill.bean

import com.daltavia.core.common.bean.BaseBean

/** The member's own assets the skill costs are paid from. */
class SelfAssetsBean : BaseBean() {
    var rose_count: Long = 0
    var skill_book_count: Long = 0
}
