/*
 * Claims a newcomer register reward when the host fragment shows a mining or fishing room, and
 * shows it as a gift dialog once the fragment can host one. updateForRoom builds an Entry from the
 * room and the session and starts claimReward when that entry is new. A successful claim is stored
 * in pendingRewards by show type. showPendingDialog pairs the current pending entry with its
 * stored reward, and it runs again on resume and after a gift dialog detaches. For a fishing room
 * with no reward to show, reportFishingRoomEntry calls JhFishingRoomHelper.openOneYuanGiftAuto
 * instead.
 */
package com.cydanix.dranolor.dranolor_api.jhgame

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.dranolor.api.DranoLorApi
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRegisterReward
import com.cydanix.dranolor.dranolor_api.fishing.dialog.JhFishingGiftDialog
import com.daltavia.core.common.kotlin_ext.ApiResult
import com.daltavia.core.common.kotlin_ext.awaitResult
import app.env.AppInfo
import app.fishing.room.JhFishingRoomHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger2
import app.session2.MemberSession

internal class JhRoomNewcomerRewardController(
    private val fragment: Fragment,
    private val onRewardProcessed: () -> Unit,
) {
    /**
     * Entries whose claim coroutine is running. add returns false for an entry already here, so
     * the same member, room and show type is never claimed twice at once; the finally in
     * claimReward removes it.
     */
    private val inFlight = linkedSetOf<Entry>()
    /**
     * Rewards waiting for display, keyed by show type, so a later reward of the same type replaces
     * an earlier one.
     */
    private val pendingRewards = linkedMapOf<Int, Pending>()
    /**
     * The entry for the room now shown. Claims and dialogs only go ahead while it still equals
     * their entry.
     */
    private var pending: Entry? = null

    init {
        val childFragmentManager = fragment.childFragmentManager
        val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDetached(fm: FragmentManager, detachedFragment: Fragment) {
                if (detachedFragment is JhFishingGiftDialog) {
                    // Posted to the view so the check runs after the detach callback returns
                    // rather than while the old dialog is still being removed.
                    fragment.view?.post(::showPendingDialog)
                }
            }
        }

        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, false)
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                showPendingDialog()
            }

            // Only waiting rewards are cleared here; lifecycleScope cancels running claims, whose
            // finally blocks empty inFlight.
            override fun onDestroy(owner: LifecycleOwner) {
                childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
                pendingRewards.clear()
                pending = null
            }
        })
    }

    fun updateForRoom(room: DranoLorRoom?) {
        val showType = when {
            room?.isJhMiningRoom() == true -> JH_MINING_SHOW_TYPE
            room?.isJhFishingRoom() == true -> JH_FISHING_SHOW_TYPE
            else -> null
        }
        val memberId = MemberSession.uid
        // If any condition fails, the result is null, which clears pending and stops dialogs and
        // fallbacks for the previous room.
        val nextPending = if (
            AppInfo.isAnyKnownApp &&
            showType != null &&
            !memberId.isNullOrBlank() &&
            !room?.id.isNullOrBlank() &&
            fragment.view != null
        ) {
            room?.id
                ?.let { roomId ->
                    Entry(
                        memberId = memberId,
                        roomId = roomId,
                        showType = showType,
                    )
                }
        } else {
            null
        }
        // Uses data-class equality, so a repeat call for the same member, room and show type
        // starts no claim, while moving from room A to room B starts one.
        if (nextPending != pending) {
            pending = nextPending
            if (nextPending != null && inFlight.add(nextPending)) {
                claimReward(nextPending)
            }
        }
        // Also runs when nothing changed, so a reward stored earlier can show on a later call.
        showPendingDialog()
    }

    fun clearPending() {
        pending = null
    }

    private fun canShowGiftDialog(): Boolean {
        return fragment.isAdded &&
            !fragment.isHidden &&
            fragment.view != null &&
            fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
            !fragment.childFragmentManager.isDestroyed &&
            !fragment.childFragmentManager.isStateSaved
    }

    private fun claimReward(entry: Entry) {
        fragment.lifecycleScope.launch {
            try {
                claimMutex.withLock {
                    // Checked again under the lock, because the room or the user may have changed
                    // while this coroutine waited behind another claim.
                    if (pending != entry || MemberSession.uid != entry.memberId) {
                        return@launch
                    }
                    val result = DranoLorApi.getInstance()
                        .getRegisterReward(JhRoomRegisterRewardRequest(entry.showType))
                        .awaitResult()
                    // The session can change during the network call, so the member is checked
                    // again before anything is used.
                    if (MemberSession.uid != entry.memberId) {
                        return@launch
                    }
                    onRewardProcessed()
                    // A non-success result and a success with null data are both treated as
                    // failure.
                    val reward = (result as? ApiResult.Success<JhFishingRegisterReward>)?.data
                    if (reward == null) {
                        Logger2.e(TAG, "newcomer reward failed showType=${entry.showType}")
                        reportFishingRoomEntry(entry)
                    } else if (reward.shouldShow()) {
                        // Stored even when no dialog can show now; it is shown on resume or after
                        // the current gift dialog detaches.
                        pendingRewards[entry.showType] = Pending(
                            memberId = entry.memberId,
                            reward = reward,
                        )
                        showPendingDialog()
                    } else {
                        reportFishingRoomEntry(entry)
                    }
                }
            } finally {
                inFlight.remove(entry)
            }
        }
    }

    private fun reportFishingRoomEntry(entry: Entry) {
        // Opens only while this fishing entry is still current, no reward is waiting for its show
        // type, and the fragment could host a dialog.
        if (
            pending == entry &&
            entry.showType == JH_FISHING_SHOW_TYPE &&
            pendingRewards[entry.showType] == null &&
            canShowGiftDialog()
        ) {
            JhFishingRoomHelper.openOneYuanGiftAuto("fishing_room")
        }
    }

    private fun showPendingDialog() {
        val activePending = pending ?: return
        val pendingReward = pendingRewards[activePending.showType] ?: return
        // A reward claimed for a different member is discarded rather than shown.
        if (pendingReward.memberId != activePending.memberId) {
            pendingRewards.remove(activePending.showType)
            return
        }
        if (!canShowGiftDialog()) {
            return
        }

        val childFragmentManager = fragment.childFragmentManager
        // Only one gift dialog at a time. The reward stays queued until the detach callback
        // retries.
        if (childFragmentManager.findFragmentByTag("JhFishingGiftDialog") != null) {
            return
        }
        JhFishingGiftDialog
            .newInstance(pendingReward.reward, activePending.showType)
            .show(childFragmentManager, "JhFishingGiftDialog")
        // Removed only after show, so any early return keeps the reward for a later retry.
        pendingRewards.remove(activePending.showType)
    }

    private data class Entry(
        val memberId: String,
        val roomId: String,
        val showType: Int,
    )

    private data class Pending(
        val memberId: String,
        val reward: JhFishingRegisterReward,
    )

    private companion object {
        private const val TAG = "JhRoomNewcomerReward"
        private const val JH_FISHING_SHOW_TYPE = 28
        private const val JH_MINING_SHOW_TYPE = 32

        // Shared by all controllers so that reward claims run one at a time.
        private val claimMutex = Mutex()
    }
}
