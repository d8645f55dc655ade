/*
 * Listens, from construction onward, for ROOM_AVATAR_BUBBLE socket messages and keeps only type 2
 * bubbles for the current room. For each one kept, it shows a FemaleJoinedFamilyBubblePopup over a
 * weakly held anchor view on the main thread. Each show re-arms one shared delayed hide task on
 * the main-looper handler, so a new bubble restarts the timer instead of stacking hides. Callers
 * should set the anchor before messages arrive and call release when done. Release cancels the
 * collection, dismisses the popup and clears pending posts, the popup and the anchor.
 */
package app.dranolor.avatarbubble

import android.os.Handler
import android.os.Looper
import android.view.View
import com.cydanix.dranolor.dranolor_api.shitu.bean.RoomAvatarBubbleMsg
import com.cydanix.dranolor.dranolor_api.shitu.popup.FemaleJoinedFamilyBubblePopup
import cyvinex.CyviNex
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import dranolor.state.DranoLorState
import logging.Logger2
import task.TaskRunner
import wssflow.WssMessageManager

class FemaleJoinedBubbleController {
    /**
     * Held weakly so this controller does not keep the anchor view alive.
     */
    private var anchorView: WeakReference<View>? = null
    private var subscription: Job? = null
    private var femaleJoinedFamilyBubblePopup: FemaleJoinedFamilyBubblePopup? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One shared Runnable instance, so removeCallbacks can cancel exactly the pending hide that
     * showPopup posted.
     */
    private val hidePopupTask = Runnable { dismissPopup() }

    fun setAnchorView(view: View?) {
        // A null argument leaves the earlier anchor in place rather than clearing it.
        if (view != null) {
            anchorView = WeakReference(view)
        }
    }

    fun release() {
        subscription?.cancel()
        subscription = null
        dismissPopup()
        // Drops every pending post on this handler, including queued show requests from
        // handleAvatarBubbleMsg, so none of them runs after release.
        mainHandler.removeCallbacksAndMessages(null)
        femaleJoinedFamilyBubblePopup = null
        anchorView = null
    }

    fun dismissPopup() {
        mainHandler.removeCallbacks(hidePopupTask)
        femaleJoinedFamilyBubblePopup?.dismissSafely()
    }

    private fun handleAvatarBubbleMsg(msg: RoomAvatarBubbleMsg?) {
        TaskRunner.run {
            Logger2.log("FemaleJoinedFamilyBubble", "handleAvatarBubbleMsg: $msg")
        }
        val bubble = msg?.avatar_bubble
        if (bubble == null) {
            TaskRunner.run {
                Logger2.log(
                    "FemaleJoinedFamilyBubble",
                    "ignore: avatar_bubble empty"
                )
            }
            return
        }

        val bubbleType = bubble.type
        // Only bubbles of type 2 are handled here
        if (bubbleType != 2) {
            return
        }

        val msgRoomId = msg?.room?.id
        val currentRoomId = DranoLorState.currentRoom?.id
        // Rejects only when both ids are known and differ; if either is null or empty the bubble
        // still shows, e.g. msg room "a" with no current room passes.
        if (!msgRoomId.isNullOrEmpty() && !currentRoomId.isNullOrEmpty() && msgRoomId != currentRoomId) {
            TaskRunner.run {
                Logger2.log(
                    "FemaleJoinedFamilyBubble",
                    "ignore: room mismatch, msg=$msgRoomId cur=$currentRoomId"
                )
            }
            return
        }

        // View and popup work is posted to the main looper, and the anchor is re-checked when the
        // post runs because the view may have been collected or detached meanwhile.
        mainHandler.post {
            val anchor = anchorView?.get()
            if (anchor == null || !anchor.isAttachedToWindow) {
                Logger2.log("FemaleJoinedFamilyBubble", "msg received but female mic anchor invalid")
                return@post
            }
            showPopup(anchor, bubble.duration_sec)
        }
    }

    private fun showPopup(anchor: View, durationSec: Int) {
        val context = anchor.context ?: return
        // The popup is built lazily once, with the context of the anchor seen at that time, and
        // reused for later bubbles.
        if (femaleJoinedFamilyBubblePopup == null) {
            femaleJoinedFamilyBubblePopup = FemaleJoinedFamilyBubblePopup(context)
        }

        femaleJoinedFamilyBubblePopup?.show(anchor)
        mainHandler.removeCallbacks(hidePopupTask)
        // Non-positive durations fall back to 5 seconds, e.g. 0 gives a 5000 ms hide delay and 3
        // gives 3000 ms.
        val realDuration = if (durationSec > 0) durationSec else 5
        mainHandler.postDelayed(hidePopupTask, realDuration * 1000L)
        Logger2.log("FemaleJoinedFamilyBubble", "bubble shown durationSec=$durationSec")
    }

    private fun subscribeAvatarBubble() {
        // Cancels any earlier collection so that only one subscription delivers messages to this
        // controller.
        subscription?.cancel()
        subscription = CyviNex.scope.launch {
            WssMessageManager.subscribe<RoomAvatarBubbleMsg>("ROOM_AVATAR_BUBBLE")
                .flowOn(Dispatchers.IO).collect {
                    handleAvatarBubbleMsg(it)
                }
        }
    }

    init {
        subscribeAvatarBubble()
    }

    companion object
}
