/*
 * Builds a JSON snapshot of the entry widgets for the bound mining room (mentor, red packet, host
 * task, graduation and banners) and hands it to pushSync, and routes clicks on those entries to
 * their actions. onRoomEntered binds the controller to a room and resets per-room state, and
 * clearRoom undoes that binding. publishState, the red-packet callback and setAdInfos all feed the
 * same snapshot. That snapshot is built inside a task posted through TaskRunner, which re-reads
 * DranoLorState.currentRoom. It is pushed only when its serialized form differs from lastState or
 * when force is set.
 */
package app.dranolor.bosom

import android.os.SystemClock
import app.dranolor.avatarbubble.GraduationTaskEntry
import app.jump.JumpHelper
import app.mentor.MentorAcceptStudentEntryHelper
import app.session2.MemberSession
import com.cydanix.ads.bean.AdInfo
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import velvidor.RestaurantRedPacketHost
import velvidor.RestaurantTextFormatter
import task.TaskRunner
import prefs.PrefsHolder
import dranolor.state.DranoLorState
import org.json.JSONArray
import org.json.JSONObject

internal class MiningGraduationController(
    private val graduation: GraduationTaskEntry,
    private val openHostTask: () -> Unit,
    private val pushSync: (JSONObject) -> Unit
) {

    /**
     * The room this controller is bound to, or null after clearRoom. publishState and
     * handleEntryClick ignore any current room that does not match it.
     */
    private var roomId: String? = null
    /**
     * Serialized form of the last pushed snapshot. Setting it to null makes the next publish push
     * even an identical state.
     */
    private var lastState: String? = null
    private var adInfos: List<AdInfo> = emptyList()
    private var redPacketState: JSONObject = JSONObject()
        .put("visible", false).put("action", "hidden")
    /**
     * Starts at -1000 so the first click always passes the 500 ms check. For example, now = 200
     * gives 200 - (-1000) = 1200, which is not below 500.
     */
    private var lastActionTime: Long = -1000

    private val redPacketWidget = RestaurantRedPacketHost { state ->
        val jsonObj = JSONObject(state.toString())
        // For example, action "show" gives visible true, while a missing action reads as "hidden"
        // and gives false.
        jsonObj.put("visible", jsonObj.optString("action", "hidden") != "hidden")
        jsonObj.put(
            "amountText",
            RestaurantTextFormatter.formatWanYuan(jsonObj.optLong("amount", 0))
        )
        redPacketState = jsonObj
        publishState()
    }

    /**
     * A null or non-mining room clears the binding. Re-entering the same room keeps the red-packet
     * state and lastState but rebinds the listener and widget, and it does not call
     * graduation.onEnterRoom again.
     */
    fun onRoomEntered(room: DranoLorRoom?) {
        if (room == null || !room.isJhMiningRoom()) {
            clearRoom()
            return
        }
        val isNewRoom = roomId != room.id
        if (isNewRoom) {
            redPacketWidget.unbind()
            redPacketState = JSONObject().put("visible", false).put("action", "hidden")
            lastState = null
            roomId = room.id
        }
        // Reassigned on every entry because clearRoom sets it to null.
        graduation.refreshListener = { publishState() }
        redPacketWidget.bind(isNewRoom)
        if (isNewRoom) {
            graduation.onEnterRoom(room)
        }
        publishState()
    }

    /**
     * Drops ads with no image and ads whose exclude list holds the room's mode. Both banner
     * publishing and banner clicks use this list, so their positional ids line up.
     */
    private fun filterAdsForRoom(room: DranoLorRoom): List<AdInfo> =
        adInfos.filter { !it.picUrl.isNullOrBlank() && !it.exclude_room_modes.contains(room.mode) }

    /**
     * Returns an empty object when neither flag is set or when any of the three ids is missing.
     * The owner is the member matching ext.leader's id, falling back to getRoomOwner.
     */
    private fun buildMentorInfo(room: DranoLorRoom): JSONObject {
        val mic3Occupant = findMicMember(room)
        val ownerMember = room.ext?.leader?.id?.let { room.getMemberById(it) }
            ?: room.getRoomOwner()
        val visibility = MentorAcceptStudentEntryHelper
            .computeVisibility(mic3Occupant, room)
        val kind = when {
            // When both flags are true, "shoutu" takes precedence.
            visibility.showShoutu -> "shoutu"
            visibility.showBaishi -> "baishi"
            else -> return JSONObject()
        }
        // For "shoutu" the target is the mic 3 occupant; for "baishi" it is the owner.
        val target = if (kind == "shoutu") mic3Occupant else ownerMember
        val targetId = target?.id
        val studentId = mic3Occupant?.id
        val teacherId = ownerMember?.id
        if (targetId.isNullOrBlank() || studentId.isNullOrBlank() || teacherId.isNullOrBlank()) {
            return JSONObject()
        }
        return JSONObject().apply {
            put("kind", kind)
            put("targetId", targetId)
            put("studentId", studentId)
            put("teacherId", teacherId)
        }
    }

    fun handleEntryClick(roomId: String, kind: String, bannerId: String?) {
        val room = DranoLorState.currentRoom ?: return
        // The click is accepted only when the current room, the bound room and the room passed in
        // all match.
        if (room.id != roomId || this.roomId != roomId || !room.isJhMiningRoom()) return
        // Ignore repeated clicks within 500 ms
        val now = SystemClock.elapsedRealtime()
        if (now - lastActionTime < 500) return
        // Every click that passes the room checks starts a new window, including clicks on an
        // unknown kind.
        lastActionTime = now

        when (kind) {
            "mentorShoutu" -> {
                // Mentor actions are ignored while the room is playing, and their visibility is
                // recomputed from the live room.
                if (room.isJhMiningPlaying()) return
                val mic3Now = findMicMember(room)
                val ownerNow = room.ext?.leader?.id?.let { room.getMemberById(it) }
                    ?: room.getRoomOwner()
                val visNow = MentorAcceptStudentEntryHelper
                    .computeVisibility(mic3Now, room)
                if (!visNow.showShoutu) return
                // The banner id must equal the current mic 3 occupant's id, so a stale banner is
                // ignored after that occupant changes.
                if (bannerId.isNullOrBlank() || mic3Now?.id != bannerId) return
                mic3Now?.let { MentorAcceptStudentEntryHelper.applyShoutu(it) }
                return
            }
            "mentorBaishi" -> {
                if (room.isJhMiningPlaying()) return
                val mic3Now = findMicMember(room)
                val ownerNow = room.ext?.leader?.id?.let { room.getMemberById(it) }
                    ?: room.getRoomOwner()
                val visNow = MentorAcceptStudentEntryHelper
                    .computeVisibility(mic3Now, room)
                if (!visNow.showBaishi) return
                // Likewise, the banner id must equal the current owner's id.
                if (bannerId.isNullOrBlank() || ownerNow?.id != bannerId) return
                ownerNow?.let { MentorAcceptStudentEntryHelper.applyBaishi(it) }
                return
            }
        }

        // The mentor kinds have already returned, so only the remaining kinds reach this block.
        when (kind) {
            "graduation" -> {
                if (!graduation.shouldShow()) return
                // Marks the entry as seen for this uid, so the next snapshot reports unread as
                // false.
                PrefsHolder.prefs.putBoolean(graduationSeenKey(), true)
                graduation.onOpenTaskDetailClick()
                publishState()
            }
            "hostTask" -> {
                val jhInfo = room.ext?.jh_host_live
                if (jhInfo == null || !jhInfo.canShow) return
                openHostTask()
            }
            "redPacket" -> {
                // Depends on the visible flag derived in the widget callback.
                if (!(redPacketState.optBoolean("visible"))) return
                RestaurantRedPacketHost.openTaskPage()
            }
            "banner" -> {
                val adId = bannerId
                val ads = filterAdsForRoom(room)
                // A banner's id is the ad id, or "index:N" for its position in the filtered list.
                // For example, a second ad with a null id is "index:1". Only the first match is
                // handled, and a blank route does nothing.
                ads.forEachIndexed { index, ad ->
                    val candidate = ad.id?.toString() ?: "index:$index"
                    if (candidate == adId) {
                        ad.routePath?.takeIf { it.isNotBlank() }?.let { route ->
                            JumpHelper.jump(route)
                        }
                        return
                    }
                }
            }
        }
    }

    /**
     * Passing force pushes the snapshot even when it is unchanged. The posted task exits if the
     * current room is not the bound mining room.
     */
    fun publishState(force: Boolean = false) {
        TaskRunner.postDelayed {
            val room = DranoLorState.currentRoom ?: return@postDelayed
            if (roomId != room.id) return@postDelayed
            if (!room.isJhMiningRoom()) return@postDelayed

            val jhInfo = room.ext?.jh_host_live

            val state = JSONObject().apply {
                put("roomId", room.id)
                put("mentor", buildMentorInfo(room))
                // Copied so the pushed object is a separate instance from redPacketState.
                put("redPacket", JSONObject(redPacketState.toString()))
                put("hostTask", JSONObject().apply {
                    put("visible", jhInfo != null && jhInfo.canShow)
                    // Without host info, the score defaults to "0" and the rank to 0.
                    put("scoreText", (jhInfo?.score ?: 0).toString())
                    put("rank", jhInfo?.rank ?: 0)
                })
                put("graduation", JSONObject().apply {
                    put("visible", graduation.shouldShow())
                    put("unread", graduation.shouldShow() && !PrefsHolder.prefs.getBoolean(graduationSeenKey(), false))
                })
                put("banners", JSONArray().also { arr ->
                    filterAdsForRoom(room).forEachIndexed { index, ad ->
                        arr.put(JSONObject().apply {
                            put("id", ad.id?.toString() ?: "index:$index")
                            put("image", ad.picUrl)
                            put("text", ad.content ?: "")
                            put("textColor", ad.textColor ?: "")
                        })
                    }
                })
            }
            val str = state.toString()
            if (force || str != lastState) {
                lastState = str
                pushSync(state)
            }
        }
    }

    /**
     * Keyed by uid, so each signed-in user has their own seen flag.
     */
    private fun graduationSeenKey(): String =
        "jh_room_graduation_entry_seen_${MemberSession.uid}"

    private fun findMicMember(room: DranoLorRoom): DranoLorMember? {
        // Null when there are no mic areas, when no area has mic_num 3, or when that area's uid is
        // null.
        val key = room.mic_areas?.firstOrNull { it.mic_num == 3 }?.uid ?: return null
        return room.getMemberById(key)
    }

    fun clearRoom() {
        // With roomId at null, the next onRoomEntered treats any room as new.
        roomId = null
        redPacketWidget.unbind()
        graduation.refreshListener = null
        lastState = null
        redPacketState = JSONObject().put("visible", false).put("action", "hidden")
    }

    @Suppress("unused")
    fun setAdInfos(list: List<AdInfo>?) {
        // A null list becomes empty, and the list is copied.
        adInfos = list?.toList().orEmpty()
        publishState()
    }
}
