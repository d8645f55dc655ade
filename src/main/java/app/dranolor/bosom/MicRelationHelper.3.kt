package app.dranolor.bosom

import androidx.fragment.app.Fragment
import app.dranolor.api.DranoLorApi
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.jhgame.JhLiveWebGameFragment
import app.auth.HttpClientManager
import dranolor.state.DranoLorState
import logging.Logger2
import org.json.JSONObject
import httpcall.enqueueResult
import app.session2.MemberSession
import threads.runOnMain
import toast.showToast

/**
 * 麦位关系请求与校验。
 */
object MicRelationHelper {

    fun openMicRelation(host: Fragment, json: JSONObject?, canReply: () -> Boolean) {
        val room = DranoLorState.currentRoom ?: return
        val id = room.id ?: return
        if (json == null) return
        val micNum = json.optInt("micNum")
        val targetUid = json.optString("uid")
        val uid = MemberSession.uid ?: ""
        // Only mic numbers 2 through 6 are handled. Anything else, including a missing micNum read
        // as 0, is ignored.
        if (micNum !in 2 until 7) return
        // The target must be another user, and the request must name the room currently held in
        // DranoLorState.
        if (targetUid!!.isBlank() || uid.isBlank() || uid == targetUid || json.optString("roomId") != id) return
        // Seat occupancy is compared only when the target is on mic 2 or 3. For mics 4 to 6 the
        // snapshot is not checked later.
        val checkMicStatus = micNum in 2 until 4
        // Snapshot of mics 2 and 3 ordered by mic number, so it stays equal to the list rebuilt in
        // checkMicRelationAllowed while nobody moves.
        val curMic = room.mic_areas
            ?.filter { it.mic_num in 2..3 }
            ?.sortedWith(MicNumComparator())
            ?.map { it.mic_num to it.uid }
        val fragment = host as? JhLiveWebGameFragment
        if (fragment?.canOpenMicRelationUi() != true) {
            Logger2.i("JhRoomMicRelation", "open blocked: host not displaying mic=$micNum room=$id")
            return
        }
        val member = room.getMemberById(targetUid)
        if (member == null) {
            Logger2.w("JhRoomMicRelation", "open blocked: member missing mic=$micNum room=$id")
            showToastWhenReady(host, canReply, id, "用户资料更新中，请稍后重试")
            return
        }
        Logger2.i("JhRoomMicRelation", "open start mic=$micNum room=$id")
        val api = HttpClientManager.create(DranoLorApi::class.java)
        val relationTypeIds = setOf(101, 102, 103, 104)
        val micUsers = if (checkMicStatus) {
            room.mic_areas?.filter { it.mic_num in 2..3 && !it.uid.isNullOrBlank() } ?: emptyList()
        } else {
            emptyList()
        }
        // When both mic 2 and mic 3 are occupied, the relation between those two users is queried
        // first. If that query fails, the flow goes to tryOpenMicRelation instead of continuing.
        if (micUsers.size == 2) {
            // 两个麦位都有人时，先查询这两人之间的关系
            api.getAllRelations(1, id.toIntOrNull() ?: 0, micUsers[0].uid ?: "", micUsers[1].uid ?: "").enqueueResult {
                onSuccess {
                    doOpenRelationCheck(api, id, uid, targetUid, host, canReply, checkMicStatus, curMic, micNum, relationTypeIds, fragment, member)
                }
                onError {
                    tryOpenMicRelation(micNum, id, host, canReply, uid, checkMicStatus, curMic, targetUid, "pair", "error")
                }
                onFailure {
                    tryOpenMicRelation(micNum, id, host, canReply, uid, checkMicStatus, curMic, targetUid, "pair", "failure")
                }
            }
        } else {
            doOpenRelationCheck(api, id, uid, targetUid, host, canReply, checkMicStatus, curMic, micNum, relationTypeIds, fragment, member)
        }
    }

    private fun tryOpenMicRelation(
        micNum: Int,
        roomId: String,
        fragment: Fragment,
        isDialogEnable: () -> Boolean,
        uid: String,
        checkMicStatus: Boolean,
        curMic: List<Pair<Int?, String?>>?,
        targetUid: String?,
        openWhere: String?,
        openReason: String?
    ) {
        Logger2.w("JhRoomMicRelation", "open failed stage=$openWhere reason=$openReason mic=$micNum room=$roomId")
        // The failure toast appears only if the user, room, seats and host still pass the same
        // checks as the original request.
        if (checkMicRelationAllowed(fragment, isDialogEnable, uid, checkMicStatus, curMic, roomId, micNum, targetUid)) {
            showToastWhenReady(fragment, isDialogEnable, roomId, "关系信息加载失败，请稍后重试")
        }
    }

    private fun showToastWhenReady(
        fragment: Fragment,
        isDialogEnable: () -> Boolean,
        curRoomId: String?,
        text: String
    ) {
        // Conditions are read again on the main thread, because the room or the fragment may have
        // changed since the toast was requested.
        runOnMain {
            if (!fragment.isAdded) return@runOnMain
            if (!isDialogEnable()) return@runOnMain
            if (DranoLorState.currentRoom?.id != curRoomId) return@runOnMain
            showToast(text)
        }
    }

    private fun doOpenRelationCheck(
        api: DranoLorApi,
        curRoomId: String,
        uid: String,
        curUid: String?,
        fragment: Fragment,
        isDialogEnable: () -> Boolean,
        checkMicStatus: Boolean,
        curMic: List<Pair<Int?, String?>>?,
        curMicNumber: Int,
        userLiveRelationTypeIds: Set<Int>,
        callback: JhLiveWebGameFragment?,
        curMember: DranoLorMember
    ) {
        // The same checks run before the request and again on success, since the user, room or
        // seats can change while it is in flight.
        if (!checkMicRelationAllowed(fragment, isDialogEnable, uid, checkMicStatus, curMic, curRoomId, curMicNumber, curUid)) {
            return
        }
        api.getAllRelations(1, curRoomId.toIntOrNull() ?: 0, uid, curUid!!).enqueueResult {
            onSuccess {
                if (!checkMicRelationAllowed(fragment, isDialogEnable, uid, checkMicStatus, curMic, curRoomId, curMicNumber, curUid)) {
                    return@onSuccess
                }
                notifyMicRelation(callback)
            }
            onError {
                tryOpenMicRelation(curMicNumber, curRoomId, fragment, isDialogEnable, uid, checkMicStatus, curMic, curUid, "relation", "error")
            }
            onFailure {
                tryOpenMicRelation(curMicNumber, curRoomId, fragment, isDialogEnable, uid, checkMicStatus, curMic, curUid, "relation", "failure")
            }
        }
    }

    private fun notifyMicRelation(callback: JhLiveWebGameFragment?) {
        callback?.notifyMicRelationChanged()
    }

    private fun checkMicRelationAllowed(
        fragment: Fragment,
        isDialogEnable: () -> Boolean,
        uid: String,
        checkMicStatus: Boolean,
        curMic: List<Pair<Int?, String?>>?,
        curRoomId: String?,
        curMicNumber: Int,
        curUid: String?
    ): Boolean {
        if (!fragment.isAdded || !isDialogEnable()) return false
        // A different or signed-out session account cancels the flow.
        if (MemberSession.uid != uid) return false
        if (checkMicStatus) {
            val currentMic = DranoLorState.currentRoom?.mic_areas
                ?.filter { it.mic_num in 2..3 }
                ?.sortedBy { it.mic_num }
                ?.map { it.mic_num to it.uid }
            // Pair lists compare by content, so any change of who sits on mic 2 or 3 cancels.
            if (currentMic != curMic) return false
        }
        val host = fragment as? JhLiveWebGameFragment ?: return false
        if (!host.canOpenMicRelationUi()) return false
        if (DranoLorState.currentRoom?.id != curRoomId) return false
        // The target must still occupy the requested mic.
        return DranoLorState.currentRoom?.mic_areas?.any {
            it.mic_num == curMicNumber && it.uid == curUid
        } == true
    }
}
