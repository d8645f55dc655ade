package com.cydanix.member.shitu

import android.view.Gravity
import com.daltavia.core.uikit.component.CommonDialog

/**
 * Used as a dialog configurer that sets the title, the rules text, the alignment and the button
 * label on a CommonDialog.
 */
class TaskRuleDialogBuilder(
    private val content: String?
) : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        dialog.setTitle("师徒成长任务说明")
        // Falls back to the built-in rules when the configured text is missing or blank
        dialog.setContent(
            content?.takeIf { it.isNotBlank() }
                ?: "1. 在出师后30天内，徒弟同时完成以下任务，即可获得16000红钻奖励\n2. 游戏互动任务：在成长期，在钓鱼游戏和挖矿游戏中完成50场钓鱼，即算完成任务\n3. 亲密等级任务：在成长期，任何一段亲密关系达到初遇（1级）可完成任务，请注意维护好亲密关系，若关系等级因不活跃下降，任务状态会变更为未完成"
        )
        dialog.setGravity(Gravity.START)
        dialog.setButtonText("我知道了")
    }
}
