package com.cydanix.dress_up_mall.view

import android.widget.TextView
import com.cydanix.core.common.data.member.Member

object NicknameViewHelper {
    /** Shows [nickname] (else the member's own) at [textSizeSp]; the nickname colours are set by the caller. */
    @JvmStatic
    fun setNickname(view: TextView?, nickname: String?, textSizeSp: Float, member: Member?) {
        view ?: return
        view.textSize = textSizeSp
        view.text = nickname ?: member?.nickname.orEmpty()
    }
}
