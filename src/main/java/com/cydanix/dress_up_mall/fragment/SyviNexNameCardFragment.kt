package com.cydanix.dress_up_mall.fragment

/** "My dress-up" tab: the member's name card frames (frame_list type 5). */
class SyviNexNameCardFragment : SyviNexDressItemsFragment(5) {
    companion object {
        fun newInstance() = SyviNexNameCardFragment()
    }
}
