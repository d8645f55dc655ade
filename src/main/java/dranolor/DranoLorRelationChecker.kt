/*
 * Watches mic seats 2 and 3 in the current room and reports a pair of members through a callback.
 * A report happens only when the local member has sat on one seat with someone else on the other
 * for 60 seconds, and the server's relation answer allows it. checkThreeRoomMicAndStartRunnable
 * records the seated uids in micUids, stores the callback and arms a one-shot delayed runnable on
 * the main looper. When it fires, the runnable rechecks that the same uids still sit there and
 * skips pairs already in relationPairs. The response handler then rechecks room and seats before
 * invoking the callback and remembering the pair.
 */
package dranolor

import android.os.Handler
import android.os.Looper
import app.dranolor.api.DranoLorApi
import com.cydanix.core.common.data.bosom.AllRelationWrapper
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import httpcall.request
import logging.Logger2
import app.auth.HttpClientManager
import dranolor.state.DranoLorState
import app.session2.MemberSession

object DranoLorRelationChecker {

    private val logTag = javaClass.simpleName

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Seat number (2 or 3) to the uid recorded when the countdown was last armed; the runnable
     * compares against it, so a change of occupant during the wait cancels the report.
     */
    private val micUids = hashMapOf<Int, String>()

    /**
     * Pairs already reported, stored as (self, other) but matched in either order by the runnable;
     * nothing in this object removes entries.
     */
    private var relationPairs = hashSetOf<Pair<String, String>>()

    /**
     * True while a delayed check is pending, so repeated calls do not restart the 60-second wait.
     */
    private var isCounting = false

    private var successCallback: ((DranoLorMember?, DranoLorMember?) -> Unit)? = null

    /**
     * Each qualifying call replaces the stored callback, so the most recent lambda is the one
     * invoked when the check succeeds.
     */
    fun checkThreeRoomMicAndStartRunnable(percheck: (DranoLorMember?, DranoLorMember?) -> Unit) {
        if (!isSupportedRoom()) {
            stopCountdown()
            return
        }
        val micArea2 = DranoLorState.currentRoom?.mic_areas?.firstOrNull { it.mic_num == 2 }
        val micArea3 = DranoLorState.currentRoom?.mic_areas?.firstOrNull { it.mic_num == 3 }
        val selfInMic = micArea2?.uid == MemberSession.uid || micArea3?.uid == MemberSession.uid
        Logger2.log(
            logTag, "checkThreeRoomMicAndStartRunnable::isCounting::$isCounting," +
                " micArea2:${micArea2?.uid},micArea3:${micArea3?.uid},selfInMic:$selfInMic"
        )
        if (micArea2?.uid?.isNotEmpty() == true && micArea3?.uid?.isNotEmpty() == true && selfInMic) {
            Logger2.log(logTag, "checkThreeRoomMicAndStartRunnable:: startRunnable")
            // A new occupant on either seat cancels the pending countdown, so the wait restarts
            // for the new pair; with unchanged occupants startCountdown returns early and the
            // original timer keeps running.
            if (micUids[2] != micArea2?.uid || micUids[3] != micArea3?.uid) {
                stopCountdown()
            }
            micUids[micArea2?.mic_num ?: 0] = micArea2?.uid ?: ""
            micUids[micArea3?.mic_num ?: 0] = micArea3?.uid ?: ""
            successCallback = percheck
            startCountdown()
        } else {
            Logger2.log(logTag, "checkThreeRoomMicAndStartRunnable:: stopRunnable")
            stopCountdown()
        }
    }

    private var checkRunnable = object : Runnable {
        override fun run() {
            if (!isSupportedRoom()) return
            val micArea2 = DranoLorState.currentRoom?.mic_areas?.firstOrNull { it.mic_num == 2 }
            val micArea3 = DranoLorState.currentRoom?.mic_areas?.firstOrNull { it.mic_num == 3 }
            val selfInMic = micArea2?.uid == MemberSession.uid || micArea3?.uid == MemberSession.uid
            val isSameRelation = relationPairs.any {
                (it.first == micArea2?.uid && it.second == micArea3?.uid)
                    || (it.first == micArea3?.uid && it.second == micArea2?.uid)
            }
            Logger2.log(
                logTag, "mRunnable::isCounting::$isCounting," +
                    " micArea2:${micArea2?.uid},micArea3:${micArea3?.uid},selfInMic:$selfInMic"
            )
            if (micArea2?.uid?.isNotEmpty() == true && micArea3?.uid?.isNotEmpty() == true
                && micUids[micArea2?.mic_num] == micArea2?.uid && micUids[micArea3?.mic_num] == micArea3?.uid
                && selfInMic && !isSameRelation
            ) {
                val member2 = DranoLorState.currentRoom?.getMemberById(micArea2?.uid)
                val member3 = DranoLorState.currentRoom?.getMemberById(micArea3?.uid)
                var selfMember: DranoLorMember? = null
                var otherMember: DranoLorMember? = null
                // There is no else branch, so if neither looked-up member has the local uid both
                // stay null and the uid check in the response handler blocks the callback.
                when (MemberSession.uid) {
                    member2?.id -> {
                        selfMember = member2
                        otherMember = member3
                    }
                    member3?.id -> {
                        selfMember = member3
                        otherMember = member2
                    }
                }
                // Captured before the request so a response that arrives after a room switch is
                // ignored.
                val roomId = DranoLorState.currentRoom?.id
                requestAllRelation(selfMember, otherMember) { wrapper ->
                    Logger2.log(logTag, "mRunnable::getAllRelation:: $wrapper")
                    val roomNow = DranoLorState.currentRoom
                    if (wrapper != null && roomNow?.id == roomId && isSupportedRoom()) {
                        // Seats are checked again by member id because the network call can return
                        // after people moved; a normal_ship of 3 suppresses the report.
                        if (MemberSession.uid == selfMember?.id
                            && listOf(2, 3).contains(roomNow?.getMicStateInfoByMemberId(selfMember?.id)?.mic_num)
                            && listOf(2, 3).contains(roomNow?.getMicStateInfoByMemberId(otherMember?.id)?.mic_num)
                            && wrapper.relation_ship?.normal_ship != 3
                        ) {
                            successCallback?.invoke(selfMember, otherMember)
                            relationPairs.add((selfMember?.id ?: "") to (otherMember?.id ?: ""))
                            Logger2.log(logTag, "mRunnable::success invoke")
                        }
                    }
                }
            }
            // Cleared once the request is issued rather than when it completes, so a new countdown
            // can be armed while a response is still pending.
            isCounting = false
        }
    }

    private fun requestAllRelation(
        from: DranoLorMember?,
        to: DranoLorMember?,
        callback: (AllRelationWrapper?) -> Unit
    ) {
        // A missing or non-numeric room id is sent as 0 and null members as empty ids.
        HttpClientManager.create(DranoLorApi::class.java).getAllRelations(
            1, DranoLorState.currentRoom?.id?.toIntOrNull() ?: 0, from?.id ?: "", to?.id ?: ""
        ).request {
            // Success with null data invokes no callback, so the caller gets no result for that
            // request.
            onSuccess { _, data ->
                data ?: return@onSuccess
                callback.invoke(data)
            }
            onFailure { _, _ -> callback.invoke(null) }
            onError { _, _ -> callback.invoke(null) }
        }
    }

    private fun startCountdown() {
        if (isCounting) return
        isCounting = true
        // Removing first guarantees a single pending check even if one was already posted.
        mainHandler.removeCallbacks(checkRunnable)
        mainHandler.postDelayed(checkRunnable, 60_000)
    }

    private fun stopCountdown() {
        isCounting = false
        // Passing null clears every callback and message on this handler, not only checkRunnable.
        mainHandler.removeCallbacksAndMessages(null)
    }

    private fun isSupportedRoom(): Boolean {
        return DranoLorState.currentRoom?.mode == DranoLorRoom.ROOM_MODE_THREE || DranoLorState.currentRoom?.isJhMiningRoom() == true
    }
}
