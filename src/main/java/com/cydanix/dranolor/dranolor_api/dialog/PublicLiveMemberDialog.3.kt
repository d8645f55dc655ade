package com.cydanix.dranolor.dranolor_api.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.cydanix.DisplayFormatter
import com.cydanix.core.common.data.bosom.BosomFriendBean
import com.cydanix.core.common.data.gift.GiftGuardBean
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogMemberBinding
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import app.liveroom.LiveRoomTracker
import app.dranolor.api.DranoLorApi
import app.live.model2.LiveRoomService
import dranolor.state.DranoLorState
import strings.isNullString
import app.auth.HttpClientManager
import giftapi.GiftApi
import app.gift.config.RoomType
import eventbus.AppEventBus
import httpcall.enqueueResult
import micevent.DingdingMicEvent
import toast.ToastHelper
import app.session2.MemberSession
import schedulers.UiSchedulers
import parsing.parseRoomId

class PublicLiveMemberDialog : BaseBottomDialogFragment() {

    private var binding: PublicLiveDialogMemberBinding? = null

    private var from: String? = null
    private var roomId: String? = null
    private var mTargetMember: DranoLorMember? = null
    private var mCurrentMember: DranoLorMember? = null
    private var mPublicLiveModel: LiveRoomService? = null

    companion object {
        fun newInstance(member: DranoLorMember, info: PublicLiveMicStateInfo) = PublicLiveMemberDialog().apply {
            arguments = Bundle().apply {
                putSerializable("bundle_key_member", member)
                putSerializable("bundle_key_mic_info", info)
            }
        }
    }

    /**
     * Dialogs opened from "fleet_mic_container" read lastRoom instead of currentRoom.
     */
    private fun getMRoomInfo(): DranoLorRoom? = when (from) {
        "fleet_mic_container" -> DranoLorState.lastRoom
        else -> DranoLorState.currentRoom
    }

    /**
     * 获取家族群信息
     */
    private fun checkGroup(userId: String?, callback: (isAdmin: Boolean, status: Int?) -> Unit) {
        HttpClientManager.createService(DranoLorApi::class.java).checkFamilyGroup(userId, getMRoomInfo()?.id).enqueueResult { _, error, _ ->
            error?.apply {
                // On error the caller gets false with status 0. On success with no tag, the
                // callback never runs.
                callback(false, 0)
            } ?: run {
                data?.tag?.apply {
                    callback(isAdmin ?: false, roomId)
                }
            }
        }
    }


    /**
     * 获取赠送记录
     */
    private fun getGiftWallInfo(callback: (list: GiftGuardBean?) -> Unit) {
        // Without a target member this requests an empty id. On error the callback is not invoked.
        HttpClientManager.createService(GiftApi::class.java).getGiftGuardInfo(mTargetMember?.id ?: "", 1).enqueueResult { _, error, _ ->
            error ?: run {
                callback(data)
            }
        }
    }


    /**
     * 检查是否有礼物赠送记录
     */
    private fun checkHasGifts(callback: (isHasGifts: Boolean) -> Unit) {
        HttpClientManager.createService(GiftApi::class.java).getGiftGuardInfo(mTargetMember?.id ?: "", 1).enqueueResult { _, error, _ ->
            error ?: run {
                callback(data?.have_gift == true)
            }
        }
    }

    /**
     * Checks ownership of currentRoom even when the dialog reads lastRoom.
     */
    private fun getRoomOwnerSource() = if (DranoLorState.currentRoom?.checkIsOwner(MemberSession.uid) == true) "LiveChatRoomMaster" else null


    /**
     * 获取闺蜜信息
     */
    private fun getPlaymateRelation(targetId: String?, callback: (daysTogether: Boolean, data: MemberPlaymateRelation?) -> Unit) {
        HttpClientManager.createService(DranoLorApi::class.java).getChatRelation(targetId).enqueueResult { _, error, _ ->
            error ?: run {
                callback(data?.is_first_day_together == true, data)
            }
        }
    }

    private fun getBosomFriends(callback: (list: ArrayList<BosomFriendBean>) -> Unit) {
        // Room type and roomId are sent only for mode 21; other modes pass null for both.
        HttpClientManager.createService(DranoLorApi::class.java).getBosomFriends(mTargetMember?.id
                ?: "", if (getMRoomInfo()?.mode == 21) RoomType.AudioTrystDouble.value else null, if (getMRoomInfo()?.mode == 21) roomId else null).observeOn(UiSchedulers.mainThread()).subscribe { _, error, _ ->
            error ?: run {
                callback(data ?: arrayListOf())
            }
        }
    }

    private fun hideGiftWallView() {
        binding?.secondStateLayout?.visibility = View.GONE
    }

    private fun getRoomTypeStr(mode: Int?) = when (mode) {
        100 -> "TrystCP"
        21 -> "TrystDouble"
        24 -> "AudioTrystTriadic"
        22 -> "MakeFriends9"
        20 -> "public_audio"
        else -> "undefined"
    }

    /**
     * Any mode other than 21 or 22, including none, is reported as "public_audio".
     */
    private fun getSensorsTitle() = when (getMRoomInfo()?.mode) {
        21 -> "TrystDouble"
        22 -> "MakeFriends9"
        else -> "public_audio"
    }

    private fun buildPutBugDescSpan(): CharSequence {
        val desc = "放虫获得对方「当前订单」营业额的${3}%"
        return SpannableString(desc).also {
            // Index 16 is just past "营业额的", so only the trailing "3%" is coloured. Changing the
            // text before it means recounting this offset.
            it.setSpan(ForegroundColorSpan(Color.parseColor("#FF488A")), 16, desc.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun handleMemberMic(member: DranoLorMember?) {
        if (member?.id == mCurrentMember?.id) {
            // Toggles the own mic: state 1 becomes 0, anything else becomes 1. Opening needs
            // confirmation; closing does not.
            val setLock = member?.mic_state == 1
            val newStatus = if (setLock) 0 else 1
            if (newStatus == 1) {
                DisplayFormatter.showConfirm(context, true) {
                    if (it) {
                        mPublicLiveModel?.lockMic(roomId, newStatus, null) { data, error ->
                            refreshMicState(newStatus)
                        }
                    }
                }
            } else {
                mPublicLiveModel?.lockMic(roomId, newStatus, null) { isSuccess, _ ->
                    if (isSuccess) {
                        refreshMicState(newStatus)
                        // The event is posted only after a successful close.
                        AppEventBus.post(DingdingMicEvent(newStatus))
                    }
                }
            }
        }
        // 房主或管理员关闭他人麦克风
        if (member?.id != mCurrentMember?.id && (mCurrentMember?.isRoomOwner() == true || (mCurrentMember?.isRoomManager() == true && member?.isAudience() == true))) {
            // Only reached for another member when the current user is the owner, or a manager
            // acting on an audience member. Only an open mic is muted, and the target's id is
            // passed.
            if (member?.isMicOpen() == true) {
                mPublicLiveModel?.lockMic(roomId, 0, member?.id) { isSuccess, _ ->
                    if (isSuccess) {
                        refreshMicState(0)
                        LiveRoomTracker.trackMutualClick(getMRoomInfo()?.getLiveTitle() ?: "", "mute", member?.id
                                ?: "", roomId?.parseRoomId(), isSuccess)
                    }
                }
            }
        }
    }

    /**
     * 下麦
     */
    private fun downMic() {
        // A null target means leaving one's own seat.
        val targetId = if (isTargetSelf()) null else mTargetMember?.id
        mPublicLiveModel?.exitMic(roomId, targetId)
    }

    /**
     * 抱Ta上麦
     */
    private fun hugTaOnMic() {
        // 查找空闲麦位
        val index = (1 until (getMRoomInfo()?.mic_areas?.size ?: 0)).firstOrNull { i ->
            val info = getMRoomInfo()?.mic_areas?.firstOrNull { it.mic_num == i + 1 }
            // A seat counts as free when it has no uid and its state is not 2. The range starts at
            // 1 and looks up mic_num i + 1, so seat 1 is never offered. With 9 areas, seats 2 to 9
            // are checked.
            info?.uid.isNullString() && info?.state != 2
        } ?: -1
        // A null or single-entry mic_areas gives an empty range, so it also lands here as "full".
        if (index == -1) {
            ToastHelper.showToast("麦位已满")
        } else {
            // index is zero-based, so the invite goes to mic_num index + 1.
            mPublicLiveModel?.inviteMicNum(roomId, mTargetMember?.id, index + 1)
        }
    }

}
