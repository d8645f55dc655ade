package com.cydanix.dranolor.dranolor_api

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.eventbus.EventBus
import app.session2.MemberSession
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.view.PublicLiveKtvMicContainer
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicItemView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveThreeMicContainer
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import dranolor.mic.DranoLorMicRepository
import dranolor.state.DranoLorState
import event.EventMessage
import listener.MicOperateListener

/**
 * The room's mic seats, added to the page's root between its member list and its chat by the room's mode: the three/six-mic rooms (24, the black room 20)
 * their [PublicLiveThreeMicContainer] (id three_mic_container, where the room's components look for it), the KTV party
 * room (30) its [PublicLiveKtvMicContainer] with the KTV panel; a fishing room's seats are its overlay's own. Other modes (the friend
 * room, 10) get a row of mic items, one a seat. Seat clicks go to the page ([MicOperateListener]). A mode change makes them again, and the page
 * then fetches the room's seats of the new mode ([reloadSeats]).
 */
internal fun PublicLiveFragment.initMicSeats() {
    val root = mBinding?.root ?: return
    val room = DranoLorState.currentRoom ?: return
    // After a mode change the seats of the old mode go.
    (mMicContainer as? PublicLiveKtvMicContainer)?.destroyKtv(childFragmentManager)
    (mMicContainer as? PublicLiveThreeMicContainer)?.onDestroy()
    mMicContainer?.let { root.removeView(it) }
    mMicContainer = null
    if (room.isJhFishingRoom()) return
    val context = root.context
    mMicContainer = when (room.mode) {
        DranoLorRoom.ROOM_MODE_THREE, DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM ->
            PublicLiveThreeMicContainer(context).apply { id = R.id.three_mic_container; setItemOperateListener(this@initMicSeats) }
        DranoLorRoom.ROOM_MODE_KTV_PARTY -> PublicLiveKtvMicContainer(context).apply { setItemOperateListener(this@initMicSeats) }
        else -> MicSeatRow(context, this)
    }.also { seats ->
        if (seats.id == View.NO_ID) seats.id = View.generateViewId()
        root.addView(seats, RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { addRule(RelativeLayout.BELOW, R.id.topViewId) })
        (mBinding?.messageView?.layoutParams as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.BELOW, seats.id)
    }
    (mMicContainer as? PublicLiveKtvMicContainer)?.bindKtvFragment(childFragmentManager, room.checkIsOwner(MemberSession.getUid()), false)
    bindMicSeats()
}

/** The seats drawn again from the current room's mic list and members. */
internal fun BasePublicLiveServiceFragment.bindMicSeats() {
    val room = DranoLorState.currentRoom ?: return
    when (val seats = mMicContainer) {
        is PublicLiveThreeMicContainer -> seats.bindAllData(room, room.mode == DranoLorRoom.ROOM_MODE_P6_BLACK_ROOM, false, false)
        is PublicLiveKtvMicContainer -> seats.bindAllData(room.member_list, room.mic_areas)
        is MicSeatRow -> seats.bind(room)
    }
}

/** The room fetched again (its join answer): its members, seats, wedding couple and game as the server has them now, drawn (the seats, the top bar's audience and wedding title, the input bar), and its game loaded ([PublicLiveFragment.loadRoomGame]). */
internal fun BasePublicLiveServiceFragment.reloadSeats() {
    val room = DranoLorState.currentRoom ?: return
    DranoLorMicRepository().fetchDranoLorRoom(DranoLorRoomBody().apply { room_id = room.id?.toIntOrNull() }) { ok, fresh ->
        if (!ok || fresh !is DranoLorRoom || room !== DranoLorState.currentRoom) return@fetchDranoLorRoom
        room.parseMembersInfo(fresh.member_list, true)
        room.mic_areas = fresh.mic_areas
        room.ext?.wedding_info = fresh.ext?.wedding_info
        room.ext?.sud_info = fresh.ext?.sud_info
        bindMicSeats()
        DranoLorState.roomView?.notifyTopRoomInfo(room)
        DranoLorState.roomView?.notifyInputView(room)
        (this as? PublicLiveFragment)?.loadRoomGame()
    }
}

/** A seat clicked: a member's seat opens the member's card; a free seat is asked for the user. */
internal fun PublicLiveFragment.onMicSeatClick(micNum: Int, member: DranoLorMember?, info: PublicLiveMicStateInfo?) {
    val room = roomInfo ?: return
    val seat = info ?: room.getMicStateInfoByMicNim(micNum)
    val seated = member ?: room.getMemberById(seat?.uid)
    if (seated != null) return EventBus.post(EventMessage("member_info", seated))
    if (showSeatManageMenu(seat?.mic_num ?: micNum, seat)) return
    // A seat held by a member not yet known, or locked (state 2), can't be taken.
    if (!seat?.uid.isNullOrBlank() || seat?.state == 2) return
    mViewModel?.updateMicNum(room.id, seat?.mic_num ?: micNum)
}

/** The seats of a mode without a seat layout of its own: one mic item a seat, in seat order. */
private class MicSeatRow(context: Context, private val listener: MicOperateListener) : LinearLayout(context) {
    fun bind(room: DranoLorRoom) {
        val seats = room.mic_areas.orEmpty().sortedBy { it.mic_num ?: 0 }
        while (childCount > seats.size) removeViewAt(childCount - 1)
        while (childCount < seats.size) addView(PublicLiveMicItemView(context))
        seats.forEachIndexed { i, seat ->
            val item = getChildAt(i) as PublicLiveMicItemView
            val num = seat.mic_num ?: i
            when {
                !seat.uid.isNullOrBlank() -> item.bindData(room.getMemberById(seat.uid), false, seat).also { item.updateAttentionBtn() }
                seat.state == 2 -> item.lock(num, seat)
                else -> item.resetData(num, seat)
            }
            item.setItemOperateListener(object : PublicLiveMicItemView.ItemOperateListener {
                override fun onMicAction(member: DranoLorMember?, micNatureState: PublicLiveMicStateInfo?) =
                    listener.onMicOperate(num, member, micNatureState ?: seat)
                override fun onMemberClick(member: DranoLorMember?) = listener.clickEdit(num, member)
            })
        }
        visibility = if (seats.isEmpty()) View.GONE else View.VISIBLE
    }
}
