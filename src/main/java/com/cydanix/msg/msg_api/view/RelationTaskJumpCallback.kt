/*
 * Callback that takes a completed jump URL and passes it to JumpUtils.jumpByKey with the task
 * action, the conversation user's id, gift_id and a fixed key.
 */
package com.cydanix.msg.msg_api.view

import com.cydanix.msg.msg_common.msg.bean.RelationSpaceTodayTaskItem
import jump.JumpUtils

internal fun RelationTaskJumpCallback(
    action: String?,
    cardView: ConversationHeaderCardView,
    item: RelationSpaceTodayTaskItem
): (String?) -> Unit = { jumpUrl: String? ->
    JumpUtils.jumpByKey(action, jumpUrl, cardView.conversation?.user?.id, item.gift_id, "guanxirenwu")
}
