/*
 * Binds an incoming wedding invitation card, taking its title and content from
 * weddingInviteCardMsg. Tapping the row opens the invitation page in the app's web view through
 * Router, with the card's book_id as a query parameter. AppInfo.isTestEnv() chooses between a test
 * and a production page address.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderWeddingInviteLeftBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.env.AppInfo
import router.Router

class WeddingInviteHolderLeft(var rootView: View) : BaseMsgViewHolder(rootView) {

    var binding: MsgItemHolderWeddingInviteLeftBinding?

    init {
        binding = MsgItemHolderWeddingInviteLeftBinding.bind(itemView)
    }

    @SuppressLint("SetTextI18n")
    fun bindData(data: MsgBeanImpl?, conversationBean: ConversationBean?) {
        val weddingInviteCardMsg = data?.weddingInviteCardMsg
        binding?.contentText?.text = weddingInviteCardMsg?.content
        binding?.titleText?.text = weddingInviteCardMsg?.title
        // The listener is set again on every bind and replaces the previous one. It captures this
        // bind's card, so a reused row opens the invitation it currently shows.
        binding?.root?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val url =
                    (if (AppInfo.isTestEnv()) "https://h5-test.example/webview/page/social/view/wedding/invitation/index.html" else "https://h5.example/webview/page/social/view/wedding/invitation/index.html")
                // If the card or its book_id is null, the query carries the literal text null.
                val realUrl = "${url}?book_id=${weddingInviteCardMsg?.book_id}"
                Router.build("/webview").withParam("url", realUrl).navigate()
            }
        })
    }

}
