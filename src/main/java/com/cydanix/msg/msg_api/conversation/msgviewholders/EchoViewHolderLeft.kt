/*
 * Shows a bullet card message in a left-side chat row: bindBulletCard reveals the card layout,
 * sets a title built from the app name, and fills the logo and text from the message's
 * buletCardMsg.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import app.env.AppInfo
import imageload.ImageLoader
import com.cydanix.msg.msg_api.databinding.MsgItemHolderEchoLeftBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class EchoViewHolderLeft(view: View) : BaseMsgViewHolder(view) {
    var binding: MsgItemHolderEchoLeftBinding? = null
    var rootView: View? = null

    init {
        rootView = view
        binding = MsgItemHolderEchoLeftBinding.bind(itemView)

    }

    fun bindBulletCard(data: MsgBeanImpl?) {
        binding?.apply {
            bulletLayout.visibility = View.VISIBLE
            title.text = "来自${AppInfo.appName}墙"
            // A null message or missing card gives null logo and content rather than skipping the
            // bind.
            val buletCardMsg = data?.buletCardMsg
            ImageLoader.load(logo, buletCardMsg?.logo, isCircle = false)
            content.text = buletCardMsg?.content

        }
    }


}
