/*
 * Handles popup menu clicks by ignoring the chosen position and item, and starts captcha login
 * with a fixed prompt on every click.
 */
package com.daltavia.business.moment.tourist.ui.fragment

import com.cydanix.msg.msg_common.bean.PopupMenuModel
import com.cydanix.msg.msg_api.conversation.adapter.PopupMenuListAdapter
import tourist.login.TouristLoginHelper

class LoginHintMenuListener : PopupMenuListAdapter.OnItemClickListener {
    override fun onItemClick(position: Int, item: PopupMenuModel?) {
            TouristLoginHelper.requestCaptchaLogin("登录后发现更多精彩")
    }
}
