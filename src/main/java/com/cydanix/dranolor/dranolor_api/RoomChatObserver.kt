package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import wssflow.WssMessageManager

/**
 * The room's chat as the server pushes it over wss: msgType "CHAT_MESSAGES" with the message as "chatMsg" (the envelope
 * [velvidor.GiftTipMessage] builds for the room games). Each message of the current room joins the page's chat list.
 */
internal class RoomChatObserver(private val fragment: PublicLiveFragment) {
    suspend fun observe() {
        WssMessageManager.subscribe<ChatMessages>("CHAT_MESSAGES").collect { msg ->
            msg?.chatMsg?.takeIf { it.room_id?.toString() == fragment.roomInfo?.id }?.let(fragment::showChatMessage)
        }
    }

    class ChatMessages(val chatMsg: PublicLiveChatMsgBean?)
}
