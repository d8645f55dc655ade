/*
 * Works out the local user's KTV role from the current room's mic seats and pushes it to a
 * registered song view and to AppState. setRoom caches the room, rebuilds the list of singer uids
 * and gives KTVRoomManager the room id. The role methods other than refreshKtvRole pass it null
 * first, so their seat checks read the router's current room. refreshKtvRole builds a new
 * KtvPlayerState, while syncKtvRole and onMicChanged only rewrite the role of an existing one.
 * notifyRoleChanged reaches the view only once a state exists and a view is set.
 */
package com.fennevik.ktv

import app.ktv.state.KtvPlayerState
import app.session2.MemberSession
import app.state.AppState
import app.util.isNullString
import com.fennevik.bean.RoleBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import obletec.KtvSongCallback
import logging.Logger2
import router.Router
import ktvrole.KtvRole
import im.zego.ktv.chorus.ktvroom.KTVRoomManager
import im.zego.ktv.chorus.model.RoomInfo
import ktv.order.KtvOrderManager

object KtvRoleManager {
    private val TAG = "KtvRoleManagerV2"
    /**
     * Null until refreshKtvRole runs; syncKtvRole and onMicChanged change its role in place but
     * never create it.
     */
    private var roleState: KtvPlayerState? = null
    /**
     * Holds the previous role at the start of syncKtvRole and onMicChanged, but the new role at
     * the end of refreshKtvRole.
     */
    private var role = KtvRole.UNKNOWN

    private var ktvView: KtvSongCallback? = null
    private var roles = ArrayList<RoleBean>()
    private var room: DranoLorRoom? = null

    fun setKtvView(ktvView: KtvSongCallback) {
        this.ktvView = ktvView
    }

    fun hasPlayingMic(): Boolean {
        val room = room ?: return false
        // A seat counts as singing only if it is a player seat with a non-empty uid; null
        // mic_areas gives false.
        val first =
            room.mic_areas?.firstOrNull { it.player && !isNullString(it.uid) }
        return first != null
    }

    fun isTopSingerUid(uid: String): Boolean {
        val room = room ?: return false
        val list =
            room.mic_areas?.filter { it.player && !isNullString(it.uid) }
                ?: return false
        // the singer on the lowest mic number leads
        val first: PublicLiveMicStateInfo? =
            list.sortedBy { it.mic_num }.firstOrNull()
        // With no singer, first is null and the comparison is false for any uid.
        return first?.uid == uid
    }

    fun clearKtvView() {
        ktvView = null
    }

    fun getRoom(): DranoLorRoom? {
        return room
    }

    fun getSelfMemberId(): String {
        // Missing ids become empty strings rather than null.
        return MemberSession.instance.member.member_id ?: ""
    }

    fun getSelfUid(): String {
        return MemberSession.uid ?: ""
    }

    fun getKtvRole(): KtvRole {
        return roleState?.role ?: KtvRole.UNKNOWN
    }

    fun getRoleState(): KtvPlayerState? {
        return roleState
    }

    fun getOtherRoleIds(): ArrayList<String> {
        val ids = ArrayList<String>()
        for (roleBean in roles) {
            if (roleBean.id != getSelfUid()) {
                // Entries with a null id are skipped; the list reflects the room as of the last
                // setRoom call.
                ids.add(roleBean.id ?: continue)
            }
        }
        return ids
    }

    /**
     * Reads the cached room as is; resetRole refreshes the room first and then calls this.
     */
    fun refreshKtvRole(): KtvPlayerState {
        val state = KtvPlayerState()
        // Only the room owner is active; no room means inactive.
        state.active = room?.checkIsOwner(getSelfUid()) ?: false
        // Checks run in order: stream pusher is HOST, else a player seat is CHORUS, else
        // AUDIENCE_IN_MIC. For example, a user on a player seat who is not the pusher becomes
        // CHORUS.
        if (isOnMic()) {
            if (room?.push_member_id == getSelfMemberId()) {
                state.role = KtvRole.HOST
            } else {
                val isSinger = room?.mic_areas?.firstOrNull { it.uid == getSelfUid() }
                if (isSinger != null && isSinger.player) {
                    state.role = KtvRole.CHORUS
                } else {
                    state.role = KtvRole.AUDIENCE_IN_MIC
                }
            }
        } else {
            state.role = KtvRole.AUDIENCE_OFF_MIC
        }
        roleState = state
        role = state.role ?: KtvRole.UNKNOWN
        // AppState receives both the role and the owner flag.
        AppState.state = getKtvRole()
        AppState.enabled = roleState?.active ?: false
        notifyRoleChanged()
        return state
    }

    fun isOnMic(): Boolean {
        return room?.mic_areas?.any {
            it.uid == getSelfUid()
        } ?: false
    }

    fun isSelfMicOpen():Boolean{
        // Looks up by MemberSession.uid directly, without the empty-string default of getSelfUid.
        val selfMicMember = room?.getMicMemberById(MemberSession.uid)
        return selfMicMember?.isMicOpen ?: false
    }

    fun syncKtvRole() {
        // Reloads the room from the router so the seat checks below use current data.
        setRoom(null)
        KtvOrderManager.getFirstReadySong()
        role = roleState?.role ?: KtvRole.UNKNOWN
        if (isOnMic()) {
            if (room?.push_member_id == getSelfMemberId()) {
                // With no roleState these assignments do nothing, so getKtvRole stays UNKNOWN.
                roleState?.role = KtvRole.HOST
            } else {
                val isSinger =
                    room?.mic_areas?.firstOrNull {
                        it.uid == getSelfUid()
                    }
                if (isSinger != null && isSinger.player) {
                    roleState?.role = KtvRole.CHORUS
                } else {
                    roleState?.role = KtvRole.AUDIENCE_IN_MIC
                }
            }
        } else {
            roleState?.role = KtvRole.AUDIENCE_OFF_MIC

        }
        AppState.state = getKtvRole()

        notifyRoleChanged()

    }

    fun resetRole() {
        setRoom(null)
        refreshKtvRole()
    }

    fun onMicChanged(micOpen:Boolean) {
        Logger2.d(
            TAG,
            "onMicChanged ::"
        )
        if (roleState == null) {
            Logger2.d(
                TAG,
                "onMicChanged :: exception"
            )
            return
        }
        // The role is recomputed only when the mic opened; checkSingerState runs either way once a
        // state exists.
        if (micOpen) {
            setRoom(null)
            role = roleState?.role ?: KtvRole.UNKNOWN
            if (isOnMic()) {
                if (room?.push_member_id == getSelfMemberId()) {
                    roleState?.role = KtvRole.HOST
                } else {
                    val isSinger =
                        room?.mic_areas?.firstOrNull {
                            it.uid == getSelfUid()
                        }
                    if (isSinger != null && isSinger.player) {
                        roleState?.role = KtvRole.CHORUS
                    } else {
                        roleState?.role = KtvRole.AUDIENCE_IN_MIC
                    }
                }
            } else {
                roleState?.role = KtvRole.AUDIENCE_OFF_MIC

            }
            AppState.state = getKtvRole()
            notifyRoleChanged()
        }
        ktvView?.checkSingerState()
    }

    fun notifyRoleChanged() {
        if (roleState == null) return
        ktvView?.onKtvRoleChanged(getKtvRole(), KtvController.isPresenterActive())
        ktvView?.updateKtvPanelByRole(roleState!!)
    }

    fun setRoom(room: DranoLorRoom?) {
        var dranoLorRoom = room
        // without a room given, ask the router for the current one
        if (dranoLorRoom == null) {
            dranoLorRoom = Router.get("/get/room_info") as? DranoLorRoom
        }
        this.room = dranoLorRoom
        // the room's singers (its player seats) are the KTV roles
        roles = dranoLorRoom?.mic_areas?.filter { it.player && !isNullString(it.uid) }
            ?.mapTo(ArrayList()) { RoleBean().apply { id = it.uid } } ?: ArrayList()
        MemberSession.instance.member
        val id = dranoLorRoom?.id
        // A new RoomInfo holding only the room id replaces the manager's; a null room gives a null
        // id.
        val info = RoomInfo()
        info.roomId = (id)
        KTVRoomManager.getInstance().roomInfo = (info)
    }
}
