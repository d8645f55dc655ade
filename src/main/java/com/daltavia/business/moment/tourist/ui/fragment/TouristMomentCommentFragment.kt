package com.daltavia.business.moment.tourist.ui.fragment

import com.daltavia.business.moment.ui.fragment.MomentCommentFragment
import tourist.login.TouristLoginHelper

/** A moment's comments for a visitor: reading is open, writing asks the visitor to log in first. */
class TouristMomentCommentFragment : MomentCommentFragment() {
    override fun openInput() {
        if (TouristLoginHelper.requestCaptchaLogin(LOGIN_TITLE)) return
        super.openInput()
    }

    companion object {
        const val LOGIN_TITLE = "登录后即可评论"
    }
}
