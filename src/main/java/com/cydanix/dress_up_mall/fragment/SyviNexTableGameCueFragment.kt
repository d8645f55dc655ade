package com.cydanix.dress_up_mall.fragment

/** "My dress-up" tab: the member's billiard cue styles (frame_list type 13). */
class SyviNexTableGameCueFragment : SyviNexDressItemsFragment(13) {
    companion object {
        fun newInstance() = SyviNexTableGameCueFragment()
    }
}
