/*
 * Binds an incoming room invite card from the message's intimateRoomChatCardMsg. The Go button
 * logs an analytics click and checks whether the invite has expired. It then either shows an
 * expiry toast or routes to /live/join with the card's room credentials.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.msg.msg_api.databinding.MsgItemHolderEnterRoomLeftBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener
import cyvanex.ConfigManager
import imageload.ImageLoader
import kit.DensityUtil
import router.Router
import dorbero.EventTracker
import app.env.ToastUtils

class InitEnterRoomCardViewHolderLeft(view: View) : BaseMsgViewHolder(view) {

    val rootView: View = view
    private var binding: MsgItemHolderEnterRoomLeftBinding? = MsgItemHolderEnterRoomLeftBinding.bind(itemView)

    fun bindData(impl: MsgBeanImpl?, item: ConversationBean?) {
        val intimateRoomChatCard = impl?.intimateRoomChatCardMsg

        // The logo gets 8dp rounded corners instead of a circle.
        ImageLoader.loadImage(
            binding?.ivLogo,
            intimateRoomChatCard?.logo,
            circle = false,
            round = DensityUtil.dpToPxInt(8)
        )
        binding?.tvContent?.text = intimateRoomChatCard?.content
        binding?.tvTitle?.text = intimateRoomChatCard?.title_theme
        binding?.btnGo?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The event carries the room id and the conversation user's member id as strings.
                EventTracker.trackCommonPopupClick(
                    "msg_detail_page",
                    "ai_recommend_card",
                    "go",
                    intimateRoomChatCard?.room_id.toString(),
                    item?.user?.member_id?.toString()
                )
                val createdTime = impl?.createdAt?.time ?: 0L
                val configuration: AppConfiguration? = ConfigManager.getAppConfiguration().get()
                // The window comes from configuration and defaults to 120000 ms. For example, a
                // card created at 1000 ms expires once the clock passes 121000 ms. Without
                // createdAt the start is 0, so the card counts as expired.
                val invalidTime = configuration?.tt_ab_switch?.ab_invite_join_room_card_invalid_time ?: 120000L
                if (createdTime + invalidTime < System.currentTimeMillis()) {
                    // A show_type of 1 gets the short expiry message; any other value also asks
                    // the user to invite again.
                    if (intimateRoomChatCard?.show_type == 1) {
                        ToastUtils.showToast("邀请已失效")
                    } else {
                        ToastUtils.showToast("邀请已失效，请重新邀请哦~")
                    }
                } else {
                    Router.build("/live/join")
                        .withParam("live_params", LiveParamsBean().apply {
                            room_id = intimateRoomChatCard?.room_id
                            n_type = 1
                            room_type = intimateRoomChatCard?.room_type
                            token = intimateRoomChatCard?.token
                            password = intimateRoomChatCard?.password
                            // come_from is ai_reception only when is_ai_reception is true, and the
                            // conversation user's member id goes into attachment_id.
                            come_from = if (intimateRoomChatCard?.is_ai_reception == true) "ai_reception"
                            else "shortcut_door"
                            enter_type = "message_invite_card"
                            attachment_id = item?.user?.member_id?.toString()
                        })
                        .navigate()
                }
            }
        })
    }
}
