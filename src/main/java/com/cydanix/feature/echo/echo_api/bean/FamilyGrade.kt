/*
 * Holds grade, experience, fighting level and member counts as nullable Ints; all default to null,
 * so it can be built with no arguments.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

data class FamilyGrade(
    var grade: Int? = null,
    //  当前经验值
    var cur_empirical: Int? = null,
    //  升级所需经验
    var up_empirical: Int? = null,
    //  战斗力等级
    var fighting_level: Int? = null,
    //  最大成员数量
    var cur_member_count: Int? = null,
    //  下级最大成员数量
    var up_member_count: Int? = null,
) : BaseBean()
