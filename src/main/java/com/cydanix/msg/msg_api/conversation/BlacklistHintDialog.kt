/*
 * Fills a hint dialog asking a user who blocked this person to follow them instead. Confirming
 * sends a follow request and cancelling does nothing.
 */
package com.cydanix.msg.msg_api.conversation

import com.daltavia.core.uikit.component.HintDialogBuilder

class BlacklistHintDialog(private val fragment: ConversationFragment) : (HintDialogBuilder) -> Unit {
    override fun invoke(dlg: HintDialogBuilder) {
        dlg.setContent("您已将对方拉黑。关注对方后会自动解除黑名单，确认关注该用户？")
        dlg.setPositiveButton("确定", FollowConfirmAction(fragment))
        dlg.setNegativeButton("取消", NoopCancel)
    }
}
