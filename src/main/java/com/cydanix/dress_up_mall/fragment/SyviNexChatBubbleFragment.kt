package com.cydanix.dress_up_mall.fragment

/** "My dress-up" tab: the member's chat bubbles (frame_list type 4). */
class SyviNexChatBubbleFragment : SyviNexDressItemsFragment(4) {
    companion object {
        fun newInstance() = SyviNexChatBubbleFragment()
    }
}
