package com.cydanix.dress_up_mall.fragment

/** "My dress-up" tab: the member's profile float effects (主页飘屏) (frame_list type 7). */
class SyviNexMemberFloatEffectFragment : SyviNexDressItemsFragment(7) {
    companion object {
        /** [from] 1: opened in "my dress-up", the only caller. */
        fun newInstance(from: Int) = SyviNexMemberFloatEffectFragment()
    }
}
