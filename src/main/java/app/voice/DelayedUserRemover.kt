package app.voice

import android.os.Handler
import android.os.Looper
import messagebox.MessageBoxManager
import collections.CollectionUtils

/**
 * Schedules a delayed hand-off to [MessageBoxController] for users on other mics.
 *
 * Removals are only scheduled while the mic feature is active, and each user has at most one
 * pending removal at a time.
 */
object DelayedUserRemover {
    private val handler = Handler(Looper.getMainLooper())
    private val pendingRemovals: MutableMap<String, Runnable> = LinkedHashMap()
    private var micActive = false

    fun clearAll() {
        // Cleared first so scheduleIfMicActive stays a no-op until refreshOtherMics runs again.
        micActive = false
        // cancelPending removes map entries during the loop, so the keys are walked through toList
        // rather than the live key set.
        for (userId in CollectionUtils.toList (pendingRemovals.keys)) {
            cancelPending(userId)
        }
    }

    fun refreshOtherMics(getOtherMicUserIds: () -> List<String>) {
        if (micActive) {
            for (userId in getOtherMicUserIds()) {
                schedule(userId)
            }
            return
        }

        // The first call switches the feature on.
        micActive = true
        for (userId in getOtherMicUserIds()) {
            schedule(userId)
        }
    }

    fun scheduleIfMicActive(userId: String? ) {
        if (micActive && !userId.isNullOrEmpty()) {
            schedule(userId)
        }
    }

    fun cancelIfValid(userId: String?) {
        if (userId.isNullOrEmpty()) {
            return
        }
        cancelPending(userId)
    }

    private fun schedule(userId: String ) {
        if (userId.isEmpty()) {
            return
        }
        // A user already pending keeps the original deadline; repeated calls do not restart the
        // delay.
        if (pendingRemovals.containsKey (userId)) {
            return
        }

        val removalTask:Runnable = Runnable {
            removeUser(userId)
        }
        pendingRemovals[userId] = removalTask
        handler.postDelayed(removalTask, MessageBoxManager.getMicTogetherMillis())
    }

    private fun cancelPending(userId:String) {
        val removalTask = pendingRemovals.remove (userId)
        if (removalTask != null) {
            handler.removeCallbacks (removalTask)
        }
    }

    private fun removeUser(userId:String) {
        // Dropping the entry before the hand-off lets a later schedule for this user post a fresh
        // task.
        pendingRemovals.remove (userId)
        MessageBoxController.scheduleAction (userId)
    }
}
