package com.cydanix.dress_up_mall.fragment

/** "My dress-up" tab: the member's coloured nicknames (frame_list type 8). */
class SyviNexCoolNameFragment : SyviNexDressItemsFragment(8) {
    companion object {
        fun newInstance() = SyviNexCoolNameFragment()
    }
}
