/*
 * Each branch keyed on meta_type returns either an empty list or exactly one action. A null or
 * blank selfId yields no actions. Most branches also drop the action when the target id is blank
 * or equals selfId, so users get no buttons aimed at themselves.
 */
package app.dranolor.bosom

import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean

/**
 * 根据消息 bean 和 selfId 算出该条消息可显示的 [ChatAction] 列表。
 */
object ChatActionResolver {

    fun singleAction(kind: String, text: String, enabled: Boolean = true): List<ChatAction> = listOf(ChatAction(kind, text, enabled))

    /**
     * nowSeconds is in the same unit as expire_at and is only used by the league-invite branch.
     */
    fun resolveActions(bean: PublicLiveChatMsgBean, selfId: String?, nowSeconds: Long): List<ChatAction> {
        val self = selfId ?: return emptyList()
        if (self.isBlank()) return emptyList()

        return when (bean.meta_type) {
            "attention" ->
                if (bean.attentionMember?.id.isNullOrBlank() || bean.attentionMember?.id == self) emptyList()
                else if (bean.attentionMember?.follow_type in listOf(0, 2)) singleAction("follow", "关注")
                else emptyList()

            "follow" ->
                if (bean.member?.id.isNullOrBlank() || bean.member?.id == self) emptyList()
                else if (bean.member?.follow_type in listOf(1, 3)) emptyList()
                else singleAction("follow", "关注")

            "follow_operate" ->
                if (bean.member?.id.isNullOrBlank() || bean.member?.id == self) emptyList()
                else if (bean.followType == 3) emptyList()
                else singleAction("follow", "回关")

            "nickname" ->
                if (bean.meta?.content.isNullOrBlank()) emptyList()
                else singleAction("copy", "复制")

            "host_mic_reward_invite" ->
                if ((bean.host_mic_reward_invite?.member ?: bean.member)?.id.isNullOrBlank()) emptyList()
                else singleAction("invite_mic", "邀请上麦")

            "add_friend_apply" -> when {
                // Checks run in order: showType 1 hides the action, and only the apply's receiver
                // sees it. Once is_friend is true, the label switches to the agreed text and the
                // action is disabled.
                bean.showType == 1 -> emptyList()
                bean.receiver?.id != self -> emptyList()
                bean.sender?.id.isNullOrBlank() -> emptyList()
                else -> singleAction("agree_playmate", if (bean.is_friend) "已同意" else "同意", !bean.is_friend)
            }

            "add_playmate_tip" ->
                if (bean.target?.id.isNullOrBlank() || bean.target?.id == self) emptyList()
                else singleAction("add_playmate", "加玩伴")

            "invite_add_playmate_tip" ->
                if (bean.target?.id.isNullOrBlank() || bean.target?.id == self) emptyList()
                else singleAction("invite_playmate", "邀他试试")

            "fleet_invite" ->
                if (bean.room?.ext?.pk_id == null) emptyList()
                else singleAction("join_fleet", "加入")

            "INVITE_LEAGUE_TO_ROOM" -> {
                if (bean.room?.id.isNullOrBlank()) {
                    emptyList()
                } else {
                    // A null expire_at counts as 0, so it is expired whenever nowSeconds is
                    // positive. With expire_at 1000, now 1000 is still valid but 1001 is expired,
                    // which gives the expired label and a disabled action.
                    val expired = (bean.expire_at ?: 0L) < nowSeconds
                    val label = when {
                        expired -> "邀请已过期"
                        // n_type 7, 2 or 11 changes only the label. The action kind stays
                        // join_room.
                        bean.ext?.n_type in listOf(7, 2, 11) -> "去看看"
                        else -> "立即加入"
                    }
                    singleAction("join_room", label, !expired)
                }
            }

            else -> emptyList()
        }
    }
}
