package uires

import com.mltech.cyrerex.R

/** Card backgrounds of the new-member gift list, by reward type. */
object GiftItemBackground {
    val bgRewardType16 = R.drawable.bg_new_user_gift_type16
    val bgRewardType3 = R.drawable.bg_new_user_gift_type3
    val bgRewardDefault = R.drawable.bg_new_user_gift_default
}
