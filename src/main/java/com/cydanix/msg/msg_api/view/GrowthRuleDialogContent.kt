/*
 * Returns a lambda that sets up a CommonDialog with a fixed title, the rule text, start-aligned
 * content and a confirm label.
 */
package com.cydanix.msg.msg_api.view

import android.view.Gravity
import com.daltavia.core.uikit.component.CommonDialog
import strings.StringUtils

/**
 * If growthRule is null, or StringUtils.isEmptyText reports it empty, the built-in three-point
 * rule text is shown instead.
 */
internal fun GrowthRuleDialogContent(growthRule: String?): (CommonDialog) -> Unit = { dialog ->
    dialog.setTitle("师徒成长任务说明")

    val content = growthRule
        ?.takeIf { !StringUtils.isEmptyText(it) }
        ?: "1. 在出师后30天内，徒弟同时完成以下任务，即可获得16000红钻奖励\n" +
                "2. 游戏互动任务：在成长期，在钓鱼游戏和挖矿游戏中完成50场钓鱼，即算完成任务\n" +
                "3. 亲密等级任务：在成长期，任何一段亲密关系达到初遇（1级）可完成任务，请注意维护好亲密关系，若关系等级因不活跃下降，任务状态会变更为未完成"

    dialog.setContent(content)
    dialog.setContentGravity(Gravity.START)
    dialog.setConfirmText("我知道了")
}
