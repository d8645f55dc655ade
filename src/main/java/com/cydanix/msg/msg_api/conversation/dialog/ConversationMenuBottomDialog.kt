/*
 * Takes the conversation and member state through bindDada, which must run before onCreateDialog
 * reads them, and lists six actions. The labels for pin and do-not-disturb depend on that state. A
 * tap is forwarded to the ConversationMenuListener by its index; the boolean each callback returns
 * is not read here.
 */
package com.cydanix.msg.msg_api.conversation.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.msg.msg_common.msg.bean.ConversationBean

/**
 * The chat page's "more" menu: remark, pin (rank), do-not-disturb, clear, report, delete. Pin and
 * do-not-disturb show their current state and flip it.
 */
class ConversationMenuBottomDialog : DialogFragment() {
    private var conversation: ConversationBean? = null
    private var state: MemberStateExtModel? = null
    private var listener: ConversationMenuListener? = null

    fun bindDada(conversation: ConversationBean?, relation: MemberRelation?, state: MemberStateExtModel?, member: Member?) {
        this.conversation = conversation
        this.state = state
    }

    fun setListener(l: ConversationMenuListener) {
        listener = l
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Pinned means a rank above zero; a null conversation or rank counts as unpinned, so the
        // item offers to pin.
        val pinned = (conversation?.rank ?: 0) > 0
        val noDisturb = state?.is_no_disturb == true
        // The order of items must match the index switch below: 0 remark, 1 pin, 2 do-not-disturb,
        // 3 clear, 4 report, 5 delete.
        val items = arrayOf(
            "设置备注", if (pinned) "取消置顶" else "置顶聊天", if (noDisturb) "关闭免打扰" else "消息免打扰",
            "清除聊天记录", "举报", "删除聊天"
        )
        return AlertDialog.Builder(requireContext())
            .setItems(items) { _, which ->
                val l = listener ?: return@setItems
                when (which) {
                    0 -> l.onEditRemark()
                    // Sends the opposite of the state shown: with rank 2 the item offers to unpin
                    // and sends false.
                    1 -> l.onRankToggled(!pinned)
                    2 -> l.onNoDisturbChanged(!noDisturb)
                    3 -> l.onClearChatRequested()
                    4 -> l.onReportUser()
                    5 -> l.onDeleteRequested()
                }
            }
            .create()
    }
}
