package com.cydanix.dress_up_mall.fragment

/** "My dress-up" tab: the member's room backgrounds (frame_list type 6). */
class SyviNexRoomBgFragment : SyviNexDressItemsFragment(6) {
    companion object {
        /** [from] 1: opened in "my dress-up", the only caller. */
        fun newInstance(from: Int) = SyviNexRoomBgFragment()
    }
}
