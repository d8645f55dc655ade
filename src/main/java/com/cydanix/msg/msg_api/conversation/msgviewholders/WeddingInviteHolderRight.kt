/*
 * Binds an outgoing wedding invitation card the same way as the incoming one. Its title and
 * content come from weddingInviteCardMsg, and a tap opens the invitation web page through Router
 * with book_id appended.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderWeddingInviteRightBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.env.AppInfo
import router.Router

/** The right-hand (own) wedding invitation card; like the left-hand holder it binds its row view. */
class WeddingInviteHolderRight(rootView: View) : BaseMsgViewHolder(rootView) {

    /**
     * Bound from the constructor's rootView when the holder is created, so the binding exists
     * before any bindData call.
     */
    var binding: MsgItemHolderWeddingInviteRightBinding? = MsgItemHolderWeddingInviteRightBinding.bind(rootView)

    @SuppressLint("SetTextI18n")
    fun bindData(data: MsgBeanImpl?, conversationBean: ConversationBean?) {
        val weddingInviteCardMsg = data?.weddingInviteCardMsg
        binding?.contentText?.text = weddingInviteCardMsg?.content
        binding?.titleText?.text = weddingInviteCardMsg?.title
        binding?.root?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // isTestEnv() is checked when the row is tapped, not when it is bound.
                val url =
                    (if (AppInfo.isTestEnv()) "https://h5-test.example/webview/page/social/view/wedding/invitation/index.html" else "https://h5.example/webview/page/social/view/wedding/invitation/index.html")
                // book_id is the only query parameter. A null card or book_id is written into the
                // query as the text null.
                val realUrl = "${url}?book_id=${weddingInviteCardMsg?.book_id}"
                Router.build("/webview").withParam("url", realUrl).navigate()
            }
        })
    }

}
