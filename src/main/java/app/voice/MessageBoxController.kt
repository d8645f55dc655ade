/*
 * Turns user notifications into one "message_box_exit" chat event, posted on the main looper.
 * scheduleAction hands one id to MessageBoxManager.onMicTogether, while notifyTargets hands each
 * id to onRoomGift and fires only after every callback returns.
 */
package app.voice

import android.os.Handler
import android.os.Looper
import app.chat.model.ChatFrom
import app.eventbus.EventBus
import messagebox.MessageBoxManager
import collections.CollectionUtils

object MessageBoxController {
    private val handler = Handler(Looper.getMainLooper())

    fun scheduleAction(targetId: String?) {
        if (targetId.isNullOrEmpty()) {
            return
        }
        MessageBoxManager.onMicTogether(targetId) {
            scheduleExit()
        }
    }

    /**
     * Null and empty ids are dropped, but duplicates are kept, so ["a", null, "a"] waits for two
     * callbacks; if any never comes, no exit is posted.
     */
    fun notifyTargets(targetIds: Collection<String?>) {
        val validTargets = ArrayList<String>()
        for (targetId in targetIds) {
            if (!targetId.isNullOrEmpty()) {
                validTargets.add(targetId)
            }
        }
        val snapshot: List<String> = CollectionUtils.toSnapshotList(validTargets)
        if (snapshot.isEmpty()) {
            return
        }

        // Counts the targets still pending; the exit is posted once the last one finishes.
        var remaining = snapshot.size
        for (targetId in snapshot) {
            MessageBoxManager.onRoomGift(targetId) {
                if (--remaining == 0) {
                    scheduleExit()
                }
            }
        }
    }

    private fun scheduleExit() {
        // Posting defers the event to a later main-looper turn instead of sending it inside the
        // caller's callback.
        handler.post { sendMessageBoxExit() }
    }

    private fun sendMessageBoxExit() {
        EventBus.post(ChatFrom("message_box_exit"))
    }
}
