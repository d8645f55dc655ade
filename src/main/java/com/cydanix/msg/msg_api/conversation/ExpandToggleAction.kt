/*
 * Each call toggles exactly one expandable area.
 */
package com.cydanix.msg.msg_api.conversation

import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding

/**
 * 优先切换成长卡片的展开状态，未展示时切换滑动隐藏视图
 */
class ExpandToggleAction(
    private val binding: MsgFragmentConversationBinding
) : () -> Unit {

    override fun invoke() {
        // A true result means the header card has already handled the toggle, so the slide-hide
        // view is left as it is.
        if (binding.conversationHeaderCard.toggleGrowthExpandIfShowing()) {
            return
        }
        binding.slideHideView.toggleExpand()
    }
}
