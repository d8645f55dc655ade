package com.cydanix.dress_up_mall.fragment

/** "My dress-up" tab: the member's avatar frames (花环) (frame_list type 1). */
class SyviNexGiftAvatarFragment : SyviNexDressItemsFragment(1) {
    companion object {
        /** [from] 1: opened in "my dress-up", the only caller. */
        fun newInstance(from: Int) = SyviNexGiftAvatarFragment()
    }
}
