package com.cydanix.dranolor.dranolor_api

import app.gift.config.AppBrand
import app.gift.panel.KeepsakePanelView
import app.gift.service.GiftServices
import app.liveroom.RoomTypeResolver
import app.model.ConversationEvent
import app.navigation.DefaultNavigator
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.bean.OpenGiftPanelBean
import com.cydanix.dranolor.dranolor_api.dialog.GameConveneDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveConversationFragment
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveEditRoomInfoDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveMemberDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveTopMenuDialog
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMemberListView
import com.cydanix.feature.common.bean.bean.dranolor.MemberWrapper
import dranolor.mic.DranoLorMicRepository
import dranolor.state.DranoLorState
import event.EventMessage
import app.layout.MemberRoutes
import app.session2.MemberSession
import router.Router
import android.app.AlertDialog
import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import app.env.ToastUtils
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogSetPasswordBinding
import httpcall.request

/**
 * The room views' screen events ([EventMessage]) on the page. Types whose screen the build lacks
 * (friend_dialog, room_notice, change_ktv_type) are ignored.
 */
internal fun PublicLiveFragment.onRoomEventMessage(event: EventMessage) {
    when (event.type) {
        "gift_panel" -> openRoomGiftPanel(event.data as? OpenGiftPanelBean ?: OpenGiftPanelBean())
        "member_info" -> showMemberInfo(event.data as? Member)
        // data: the member who took a seat, whose record the room fetches again.
        "mic_seats" -> { (event.data as? String)?.let { mViewModel?.getMembersInfo(roomInfo?.id, listOf(it), 0) }; bindMicSeats(); notifyInputView(roomInfo) }
        "top_menu" -> showTopMenu()
        "change_type" -> showChangeTypeMenu()
        "mic_invite" -> (event.data as? DranoLorMember)?.let { showMicInvite(it) }
        "edit_info" -> DefaultNavigator.showDialog(PublicLiveEditRoomInfoDialog.newInstance())
        "set_password" -> showSetPassword()
        "member_list" -> mBinding?.memberListView?.run {
            setOnClickMemBer(object : PublicLiveMemberListView.OnClickMemberListener {
                override fun onMemberClick(member: DranoLorMember?) = showMemberInfo(member)
            })
            showMemberList(-1)
        }
        // data: FIND_MALE (0) or FIND_FEMALE (1), the side whose guests are searched.
        "find_guest" -> (event.data as? Int)?.let { side ->
            DranoLorMicRepository().fetchMicStatus(side) { success, data ->
                if (success) (data as? MemberWrapper)?.let { it.find_female = side; showFindGuests(it) }
            }
        }
        // data: the side (0 male, 1 female); either opens the host's greeting settings, as the find-guest dialog's 打招呼设置 does.
        "find_guest_settings" -> Router.build("/public/live/custom_sayhi_setting").navigate()
        // The summon fills the empty guest seat of that side: mic 2 (male) or 3 (female).
        "game_convene" -> {
            val roomId = DranoLorState.currentRoom?.id ?: return
            val side = event.data as? Int ?: return
            DefaultNavigator.showDialog(GameConveneDialog.newInstance(roomId, 2 + side))
        }
    }
}

/** The half-screen chat: one over the page's root, replaced by a new conversation and removed on action 1. */
internal fun PublicLiveFragment.onRoomConversationEvent(event: ConversationEvent) {
    val root = mBinding?.root ?: return
    val tag = "half_screen_chat"
    val transaction = childFragmentManager.beginTransaction()
    childFragmentManager.findFragmentByTag(tag)?.let { transaction.remove(it) }
    if (event.action != 1) transaction.add(root.id, PublicLiveConversationFragment.newInstance(event), tag)
    transaction.commitAllowingStateLoss()
}

/** The room member card of [member] (a room member as the room lists it, else the posted one), its actions set by the page. */
private fun PublicLiveFragment.showMemberInfo(member: Member?) {
    val id = member?.id ?: return
    val roomMember = DranoLorState.currentRoom?.getMemberById(id) ?: member as? DranoLorMember
        ?: return MemberRoutes.openMemberProfile(id)
    val micInfo = DranoLorState.currentRoom?.mic_areas?.firstOrNull { it.uid == id }
    DefaultNavigator.showDialog(PublicLiveMemberDialog.newInstance(roomMember, micInfo).apply { setListener(memberCardListener()) })
}

/** The room's top menu; its rows act on the current room and this page. */
private fun PublicLiveFragment.showTopMenu() {
    val roomId = DranoLorState.currentRoom?.id
    DefaultNavigator.showDialog(PublicLiveTopMenuDialog.newInstance(
        reportCallback = {
            Router.build("/feedback/report_center")
                .withParam("member_id", DranoLorState.currentRoom?.ext?.leader?.id)
                .withParam("report_source_id", roomId)
                .withParam("report_content_category", "report_room")
                .navigate()
        },
        minimizeCallback = { DefaultNavigator.navigateUp() },
        quitCallback = { Router.build("/force/quit/room").withParam("reason", "top_menu_quit").navigate() },
        settingCallback = { DefaultNavigator.showDialog(PublicLiveEditRoomInfoDialog.newInstance()) },
        ownRoomSettingCallback = { Router.build("/public/live/own_room_setting").navigate() },
        leagueChangeCallback = {},
        clearChatCallback = { notifyClearChat() },
        hostRankCallback = {},
        openLockRoomCallback = { DranoLorMicRepository().setRoomLockState(true, roomId, null) },
        closeLockRoomCallback = { DranoLorMicRepository().setRoomLockState(false, roomId, null) },
    ))
}

/** The owner locks the room: its password is asked for (the set-password layout) and sent ([DranoLorApi.lockRoom], type 1). */
private fun PublicLiveFragment.showSetPassword() {
    val room = DranoLorState.currentRoom ?: return
    val binding = PublicLiveDialogSetPasswordBinding.inflate(layoutInflater, null, false)
    val dialog = AlertDialog.Builder(requireContext()).setView(binding.root).show()
    binding.cancelButton.setOnClickListener { dialog.dismiss() }
    binding.confirmButton.setOnClickListener {
        val password = binding.passwordInput.text?.toString().orEmpty()
        if (password.isEmpty()) return@setOnClickListener ToastUtils.show("请输入密码")
        request(HttpClientManager.getApi(DranoLorApi::class.java).lockRoom(room.id?.toIntOrNull(), 1, password)) {
            onSuccess { _, _ -> room.lock_state = true; notifyTopRoomInfo(room); dialog.dismiss() }
            onError { _, result -> ToastUtils.show(result.error) }
        }
    }
}

/** The room gift panel over the page (in its root, publicLiveRoot), one per page, opened on the posted tab, gift and target (else a seated member). */
private fun PublicLiveFragment.openRoomGiftPanel(bean: OpenGiftPanelBean) {
    val root = mBinding?.root ?: return
    val room = DranoLorState.currentRoom
    val tag = "gift_room_panel"
    val panel = childFragmentManager.findFragmentByTag(tag) as? KeepsakePanelView
        ?: GiftServices.getService(KeepsakePanelView::class.java) ?: return
    panel.setConfig {
        firstMode = bean.firstMode
        selectGiftId = bean.giftId
        isNotInRoom = false
        roomMode = room?.mode ?: 0
    }
    panel.setUseNewMemberPanel(bean.useNewMemberPanel)
    // Opened without a target (the input bar's gift button), the panel sends to the first member seated on a mic other than the user.
    val target = bean.target ?: room?.mic_areas?.firstNotNullOfOrNull { seat ->
        seat.uid?.takeIf { it != MemberSession.getUid() }?.let { room.getMicMemberById(it) }
    }
    val fragment = panel.getFragment(target, room?.id, RoomTypeResolver.resolveType(room?.mode), AppBrand.CYDANIX) ?: return
    val transaction = childFragmentManager.beginTransaction()
    if (fragment.isAdded) {
        panel.changeSubPanelAndTab(bean.firstMode)
        transaction.show(fragment)
    } else {
        transaction.add(root.id, fragment, tag)
    }
    transaction.commitAllowingStateLoss()
}
