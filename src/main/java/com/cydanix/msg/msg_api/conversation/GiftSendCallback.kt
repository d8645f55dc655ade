/*
 * Decides what a send-gift tap does, based on whether sending is allowed and an optional config
 * that may carry toast text.
 */
package com.cydanix.msg.msg_api.conversation

import com.cydanix.msg.msg_common.bean.MsgAbConfigBean
import app.env.ToastUtils
import dorbero.EventTracker
import app.util.isNullString

/**
 * 礼物发送配置回调
 * 接收礼物发送配置，展示礼物面板或提示消息
 */
class GiftSendCallback(
    private val fragment: ConversationFragment
) : (Boolean, MsgAbConfigBean?) -> Unit {

    override fun invoke(canSend: Boolean, config: MsgAbConfigBean?) {
        // The gift panel opens and the event is tracked only when sending is allowed and no toast
        // text is set. If canSend is false and there is no text, nothing happens.
        if (canSend && isNullString(config?.toast_on_click_send_gift)) {
            fragment.showGiftPanel()
            EventTracker.instance.trackEvent("msg_detail_page", "gift")
        }
        // Any toast text is shown whatever canSend is. So if canSend is true and text is set, the
        // toast shows and the panel does not open.
        if (!isNullString(config?.toast_on_click_send_gift)) {
            ToastUtils.show(config?.toast_on_click_send_gift)
        }
    }
}
