package com.daltavia.business.moment.tourist.ui.fragment

import com.daltavia.business.moment.bean.PopupMenuEntry
import com.daltavia.business.moment.ui.adapter.PopupMenuListAdapter
import tourist.login.TouristLoginHelper

/**
 * The clicked position and entry are ignored.
 */
class LoginHintMenuListener : PopupMenuListAdapter.OnMenuItemClickListener {
    override fun onMenuItemClick(position: Int, entry: PopupMenuEntry?) {
            // Every item, even with a null entry, starts the captcha login with the same fixed
            // hint.
            TouristLoginHelper.requestCaptchaLogin("登录后发现更多精彩")
    }
}
