package com.cydanix.dranolor.dranolor_api

import app.navigation.DefaultNavigator
import app.session2.MemberSession
import com.cydanix.dranolor.dranolor_api.bean.Meta
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveBottomWaysDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveInputDialog
import com.cydanix.dranolor.dranolor_api.view.PublicLiveInputView
import dranolor.state.DranoLorState
import logging.Logger2
import java.util.UUID

/** The joined room drawn on the top bar and the input bar, whose buttons act on this page. */
internal fun PublicLiveFragment.initRoomControls() {
    val binding = mBinding ?: return
    val room = DranoLorState.currentRoom
    binding.topView.initViewByData(room)
    binding.inputView.setInputViewListener(RoomInputListener(this))
    notifyInputView(room)
}

/** A text typed in the room: shown at once as sending, then as sent, failed or refused by the server's answer ([ChatMsgSendCallback]). */
fun PublicLiveFragment.sendOptimisticTextChat(text: String) {
    val room = DranoLorState.currentRoom ?: return
    val bean = PublicLiveChatMsgBean().apply {
        room_id = room.id?.toIntOrNull()
        meta_type = "text"
        meta = Meta().apply { content = text }
        member = room.getMemberById(MemberSession.getUid())
        localMsgId = UUID.randomUUID().toString()
        sendStatus = PublicLiveChatMsgBean.SEND_STATUS_SENDING
    }
    mBinding?.messageView?.showMessage(bean)
    mViewModel?.sendChatMsg(bean, ChatMsgSendCallback(bean, this, null))
}

private class RoomInputListener(private val page: PublicLiveFragment) : PublicLiveInputView.InputViewListener {
    override fun onMicClick() = page.toggleRestaurantMic()
    override fun onGiftClick() = page.openRestaurantGiftPanel()
    override fun onInteractClick() {
        val roomId = DranoLorState.currentRoom?.id?.toIntOrNull() ?: return
        DefaultNavigator.showDialog(PublicLiveInputDialog.newInstance(roomId, null, inputCallback = SendTextChat(page)))
    }
    // The screens of these buttons (bar, screen share, linked mics) are not in the build yet.
    override fun onJhBarClick() = Logger2.i(page.TAG, "onJhBarClick")
    override fun onScreenShareClick() = Logger2.i(page.TAG, "onScreenShareClick")
    override fun onLinkMicClick() = Logger2.i(page.TAG, "onLinkMicClick")
    /** The room's play ways (games, music, KTV, pretend CP, wedding). */
    override fun onGameClick() = DefaultNavigator.showDialog(PublicLiveBottomWaysDialog.newInstance())
}
