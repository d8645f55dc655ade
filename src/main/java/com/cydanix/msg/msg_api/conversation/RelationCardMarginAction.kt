/*
 * Updates the fragment's relation card content margin, but not right away.
 */
package com.cydanix.msg.msg_api.conversation

import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding

/**
 * 布局完成后更新关系卡片内容边距
 */
class RelationCardMarginAction(
    private val binding: MsgFragmentConversationBinding,
    private val fragment: ConversationFragment
) : () -> Unit {

    override fun invoke() {
        // Posting to the view's message queue delays the update until work already queued on the
        // UI thread has run.
        binding.slideHideView.post {
            fragment.updateRelationCardContentMargin()
        }
    }
}
