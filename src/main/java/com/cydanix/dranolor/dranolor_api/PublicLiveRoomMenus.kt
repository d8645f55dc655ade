package com.cydanix.dranolor.dranolor_api

import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import app.navigation.DefaultNavigator
import com.cydanix.MicPermissionCheck
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChangeModeBean
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveChangeRoomTypeDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveMemberDialog
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.feature.config.bean.WhiteRoomDecorateResource
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.dialog.UikitBottomMenuDialog
import cyvanex.ConfigManager
import dranolor.mic.DranoLorMicRepository
import dranolor.state.DranoLorState
import httpcall.request
import retrofit2.Call
import solmenia.RestaurantPreloader

/** The room types an owner switches between, by the names the top bar shows them with (PublicLiveTopView). */
private val ROOM_MODES = listOf(
    PublicLiveChangeModeBean(24, "三方房"),
    PublicLiveChangeModeBean(20, "开黑房"),
    PublicLiveChangeModeBean(30, "音乐房"),
    PublicLiveChangeModeBean(24, "双人垂钓", 28),
    PublicLiveChangeModeBean(20, "双人挖挖乐", 32),
)

/**
 * The owner's room type entry (the top bar's change_type): a family room changes its look (the
 * configured white-room decorations), any other room its mode.
 */
internal fun PublicLiveFragment.showChangeTypeMenu() {
    val room = DranoLorState.currentRoom ?: return
    if (room.isFamilyRoom()) {
        val decorations: List<WhiteRoomDecorateResource>? =
            ConfigManager.getAppConfig().get()?.getTt_res_config()?.getWhite_room_decorate_resource_list()
        val names = decorations.orEmpty().map { it.name }
        DefaultNavigator.showDialog(UikitBottomMenuDialog(names, decorations.orEmpty().indexOfFirst { it.show_type == room.show_type },
            DecorateMenuHandler(decorations, this)))
        return
    }
    val current = ROOM_MODES.indexOfFirst {
        it.mode == room.mode && when (it.showType) {
            28 -> room.isJhFishingRoom()
            32 -> room.isJhMiningRoom()
            else -> !room.isJhFishingRoom() && !room.isJhMiningRoom()
        }
    }
    val handler = ChangeModeMenuHandler(ROOM_MODES, this)
    DefaultNavigator.showDialog(PublicLiveChangeRoomTypeDialog(
        ROOM_MODES.map { PublicLiveChangeRoomTypeDialog.Item(it.modeName, false) }, current
    ) { title -> title?.let(handler) })
}

/** Locks seat [micNum] of the room, or unlocks it ([isUnlock]); the room info is refreshed after. */
internal fun PublicLiveFragment.requestLockMic(micNum: Int, isUnlock: Boolean) {
    @Suppress("UNCHECKED_CAST")
    val call = HttpClientManager.getApi(DranoLorApi::class.java)
        ?.lockMic(mDranoLorManager?.room?.id ?: roomInfo?.id, if (isUnlock) 1 else 2, micNum) as? Call<ResponseBaseBean<String?>> ?: return
    call.request(true, LockMicRequestBlock(isUnlock, this))
}

/**
 * An owner's or manager's click on free or locked seat [micNum]: a menu to take it (free seats) and
 * to lock or unlock it ([requestLockMic]). False (nothing shown) for anyone else or a taken seat.
 */
internal fun PublicLiveFragment.showSeatManageMenu(micNum: Int, info: PublicLiveMicStateInfo?): Boolean {
    val room = roomInfo ?: return false
    if (mCurrentMember?.isRoomOwnerOrManager != true || !info?.uid.isNullOrBlank()) return false
    val locked = info?.state == 2
    val options = if (locked) listOf("解锁") else listOf("上麦", "锁麦")
    DefaultNavigator.showDialog(UikitBottomMenuDialog(options) { picked ->
        when (picked) {
            "上麦" -> mViewModel?.updateMicNum(room.id, micNum)
            "锁麦", "解锁" -> requestLockMic(micNum, locked)
        }
    })
    return true
}

/**
 * [member] (with its request_id and the mic_num offered) invites the user onto a seat: accepting
 * needs the microphone allowed, then takes the seat through the ticket gate; refusing answers no.
 */
internal fun PublicLiveFragment.showMicInvite(member: DranoLorMember) {
    val reject = SendMicRequestReject(this, member, member.mic_num ?: 0)
    DefaultNavigator.showDialog(UikitBottomMenuDialog(listOf("${member.nickname ?: ""}邀请你上${member.mic_num ?: 0}号麦，接受", "拒绝")) { picked ->
        if (picked.endsWith("接受")) {
            MicPermissionCheck.showConfirm(context, true) { allowed -> if (allowed) MicRequestConfirm(member, this)(false) else reject() }
        } else {
            reject()
        }
    })
}

/** The member card's actions that reach beyond the card: kick, a changed member, the restaurant's put-bug. */
internal fun PublicLiveFragment.memberCardListener() = object : PublicLiveMemberDialog.MemberActionListener {
    override fun onMemberKick(member: Member?) {
        val id = member?.id ?: return
        DranoLorMicRepository().kickOutRoom(roomInfo?.id, id, null) { success, _ ->
            if (success) mDranoLorManager?.scheduleRoomInfoRefresh(0L, "PublicLiveMemberDialog.kick")
        }
    }

    override fun onMemberChanged(member: Member?) {
        mDranoLorManager?.scheduleRoomInfoRefresh(0L, "PublicLiveMemberDialog.changed")
    }

    // Called as (targetMemberId, familyId, orderId, nickname) by the card's put-bug row.
    override fun onActionTriggered(moduleName: String?, elementContent: String?, module_type: String?, page_type: String?) {
        RestaurantPreloader.getGameFragment()?.pushRestaurantPutBug(moduleName ?: return, elementContent, module_type, page_type)
    }
}
