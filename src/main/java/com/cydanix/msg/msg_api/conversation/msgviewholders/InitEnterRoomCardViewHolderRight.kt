/*
 * Binds a right-side chat card that invites the user into a live room. The card's icon, title and
 * content come from the message's card payload. Taps on the join view go through a double-click
 * guard, and each tap checks whether the invite has expired. The expiry window comes from the
 * current configuration snapshot, or two minutes when the config has no value. If the invite is
 * still valid, the tap routes to the live join screen with a parameter bean built from the card
 * and the conversation's user.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import cyvanex.ConfigManager
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.msg.msg_api.databinding.MsgItemHolderEnterRoomRightBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.kit.dpToPx
import imageload.ImageLoader
import router.Router
import app.env.ToastUtils

class InitEnterRoomCardViewHolderRight(view: View) : BaseMsgViewHolder(view) {

    var rootView: View = view

    var binding: MsgItemHolderEnterRoomRightBinding?

    init {
        binding = MsgItemHolderEnterRoomRightBinding.bind(itemView)
    }

    fun bindData(msg: MsgBeanImpl?, conversationBean: ConversationBean?) {
        val cardmsg = msg?.intimateRoomChatCardMsg
        // The icon is drawn with corners rounded by 8 dp, converted to pixels.
        ImageLoader.loadImage(
            binding?.iconView,
            cardmsg?.logo,
            center = false,
            dpRadius = dpToPx(8)
        )
        binding?.contentText?.text = cardmsg?.content
        binding?.titleText?.text = cardmsg?.title_theme
        // Each bindData call replaces the earlier listener, so a recycled holder only acts on the
        // message it last bound.
        binding?.joinView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // A null message or creation time gives 0, so the card counts as created at epoch
                // and is always past its window.
                val createdAt = msg?.createdAt?.time ?: 0L
                // The invite card expires after two minutes unless the config says otherwise
                val invalidTime =
                    (ConfigManager.getConfigurationSnapshot().get() as AppConfiguration?)?.tt_ab_switch?.ab_invite_join_room_card_invalid_time
                        ?: (2 * 60 * 1000L)
                // Example: with the default 120000 ms window and createdAt 1000000, the card
                // expires at 1120000.
                val invalidTimestamp = createdAt + invalidTime
                val timestamp = System.currentTimeMillis()
                // The comparison is strict, so a tap at exactly invalidTimestamp still joins.
                if (invalidTimestamp < timestamp) {
                    // show_type 1 selects the shorter text; any other value, null included,
                    // selects the longer one.
                    ToastUtils.showMessage(if (cardmsg?.show_type == 1) "邀请已失效" else "邀请已失效，请重新邀请哦~")
                    return
                }
                Router.build("/live/join")
                    .withParam("live_params", LiveParamsBean().apply {
                        this.room_id = cardmsg?.room_id
                        this.n_type = 1
                        this.room_type = cardmsg?.room_type
                        this.token = cardmsg?.token
                        this.password = cardmsg?.password
                        // Only an is_ai_reception value of exactly true picks the first source;
                        // false or null picks the second.
                        this.come_from =
                            if (cardmsg?.is_ai_reception == true) "ai_reception" else "shortcut_door"
                        this.enter_type = "message_invite_card"
                        // This is the conversation user's member_id as a string, or null when any
                        // link in the chain is missing.
                        this.attachment_id = conversationBean?.user?.member_id?.toString()
                    })
                    .navigate()
            }
        })
    }
}
