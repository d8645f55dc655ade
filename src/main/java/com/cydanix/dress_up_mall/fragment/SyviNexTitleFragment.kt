package com.cydanix.dress_up_mall.fragment

/** "My dress-up" tab: the member's honour titles (frame_list type 3). */
class SyviNexTitleFragment : SyviNexDressItemsFragment(3) {
    companion object {
        fun newInstance() = SyviNexTitleFragment()
    }
}
