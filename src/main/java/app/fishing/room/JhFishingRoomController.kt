/*
 * Drives a fishing game room screen through a bound fragment and host. It listens to socket topics
 * and a snapshot store, draws each room snapshot into the host's panel and views, and reloads the
 * snapshot when the phase or the user's seat changes. bind must run before onStart,
 * launchDoubleEntry or loadRoomSnapshot, because each of them returns early without a fragment or
 * host. The mutable fields hold the last rendered snapshot and phase, a key that limits drawer
 * collapses, and two flags that let one snapshot load run with at most one more queued.
 */
package app.fishing.room

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.env.ToastUtils
import app.kit.JsonUtils
import com.google.gson.reflect.TypeToken
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingDoubleImEnvelope
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingPenalty
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRoomSnapshot
import com.cydanix.dranolor.dranolor_api.fishing.view.JhFishingDoubleEntryView
import com.cydanix.dranolor.dranolor_api.fishing.view.JhFishingTopBarView
import com.cydanix.dranolor.dranolor_api.view.DranoLorRoomView
import wssbean.WssMessageBean
import wssflow.WssMessageManager
import dranolor.state.DranoLorState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class JhFishingRoomController {


    private var fragment: Fragment? = null
    private var host: FishingRoomHost? = null
    /**
     * Set by the first onStart so its collectors launch once per binding. Later onStart calls only
     * refresh. reset clears it and clearState keeps it.
     */
    private var started = false
    /**
     * Phase of the previously rendered snapshot, compared in renderSnapshot to detect transitions.
     * A null value means nothing was rendered, so a first snapshot already in an active phase
     * counts as entering the game.
     */
    private var lastPhase: String? = null
    /**
     * Holds game id, round number and phase joined by '#', for example "7#3#cast".
     */
    private var lastSnapshotKey: String? = null
    /**
     * Last snapshot passed to renderSnapshot. bindSnapshot redraws it, and renderSnapshot compares
     * it with the next one to detect the user leaving a seat.
     */
    private var snapshot: JhFishingRoomSnapshot? = null
    /**
     * True while a loadRoomSnapshot coroutine runs. A second request then only sets
     * pendingSnapshotReload, so any number of calls during one load add a single follow-up load.
     */
    private var loadingSnapshot = false
    private var pendingSnapshotReload = false

    fun bind(fragment: Fragment, host: FishingRoomHost) {
        this.fragment = fragment
        this.host = host
    }

    // Collapses the message drawer once per game, round and phase when it is the current user's turn.
    fun processSnapshot(s: JhFishingRoomSnapshot?) {
        val room = DranoLorState.currentRoom
        if (room?.isJhFishingRoom() != true) return
        if (s == null) {
            // Clearing the key lets the next turn collapse the drawer again, even if it has the
            // same game, round and phase as before.
            lastSnapshotKey = null
            return
        }
        val myUid = currentMemberId() ?: return
        val myPhase = when {
            s.phase == "cast" && myUid == s.caster_id -> true
            s.phase == "reel" && myUid == s.reeler_id -> true
            else -> false
        }
        if (!myPhase) return
        // For example, a repeat emission of "7#3#cast" is ignored, while the reel phase of the
        // same round yields "7#3#reel" and collapses again.
        val key = "${s.game.game_id}#${s.round.no}#${s.phase}"
        if (key == lastSnapshotKey) return
        lastSnapshotKey = key
        host?.collapseFishingMessageDrawer()
    }

    /**
     * Drops the fragment and host as well, so every entry point returns early until bind is called
     * again. clearState keeps the binding and the started flag.
     */
    fun reset() {
        snapshot = null
        lastPhase = null
        lastSnapshotKey = null
        loadingSnapshot = false
        pendingSnapshotReload = false
        started = false
        fragment = null
        host = null
        FishingSnapshotStore.clear()
    }

    fun clearState() {
        snapshot = null
        lastPhase = null
        lastSnapshotKey = null
        pendingSnapshotReload = false
        FishingSnapshotStore.clear()
    }

    fun callFishingMessageDock(postAction: (() -> Unit)?) {
        val room = DranoLorState.currentRoom
        if (room?.isJhFishingRoom() != true) return
        host?.collapseFishingMessageDrawer(postAction)
    }

    fun onMessageDrawerCollapse() {
        val room = DranoLorState.currentRoom
        if (room?.isJhFishingRoom() != true) return
        host?.expandFishingMessageDrawer()
    }

    fun bindSnapshot() {
        renderSnapshot(snapshot)
    }

    fun launchDoubleEntry() {
        val fragment = fragment ?: return
        val host = host ?: return
        // viewLifecycleOwner throws while the fragment has no view. runCatching turns that into an
        // early return instead of a crash.
        val owner = runCatching { fragment.viewLifecycleOwner }.getOrNull() ?: return
        owner.lifecycleScope.launch {
            refreshDoubleEntry(host)
        }
    }

    fun maybeRefreshSnapshot() {
        // Only loads when the store holds no snapshot and no load is in flight.
        if (FishingSnapshotStore.snapshot == null && !loadingSnapshot) {
            launchDoubleEntry()
            loadRoomSnapshot()
        }
    }

    fun loadRoomSnapshot() {
        val fragment = fragment ?: return
        val roomId = DranoLorState.currentRoom?.id ?: return
        val owner = runCatching { fragment.viewLifecycleOwner }.getOrNull() ?: return
        if (loadingSnapshot) {
            pendingSnapshotReload = true
            return
        }
        loadingSnapshot = true
        owner.lifecycleScope.launch {
            try {
                val data = FishingSnapshotStore.refresh(roomId)
                // renderSnapshot may call loadRoomSnapshot here. loadingSnapshot is still true at
                // that point, so that call only marks a pending reload, which the finally block
                // then runs.
                renderSnapshot(data)
            } catch (t: Throwable) {
                // a failed load keeps the last rendered snapshot
            } finally {
                loadingSnapshot = false
                if (pendingSnapshotReload) {
                    pendingSnapshotReload = false
                    loadRoomSnapshot()
                }
            }
        }
    }

    fun renderSnapshot(newSnapshot: JhFishingRoomSnapshot?) {
        val panel = host?.getControlPanel() ?: return
        // Must be computed before snapshot is overwritten, since it compares the previous snapshot
        // with the new one.
        val leavingParticipant = isLeavingParticipant(snapshot, newSnapshot)
        snapshot = newSnapshot
        // A null snapshot resets the phase and clears the badges, ticket counts, compact mic and
        // game info.
        if (newSnapshot == null) {
            lastPhase = null
            panel.hideReadyBadge()
            panel.updateTicketCount(null, null)
            panel.applyCompactMic(false)
            host?.getFishingGameInfoView()?.bind(null)
            return
        }
        host?.getFishingInteractionRuleView()?.applyPhase(newSnapshot.phase)
        host?.getFishingGameInfoView()?.bind(newSnapshot)
        val preReady = FishingPhases.isPreReady(newSnapshot.phase)
        panel.applyCompactMic(!preReady)
        // A seat id of 0 is treated as an empty seat, both for ticket counts and for ready badges.
        val hasReeler = newSnapshot.reeler_id != 0L
        val hasCaster = newSnapshot.caster_id != 0L
        bindTicketCount(panel, newSnapshot, hasReeler, hasCaster)
        val currentPhase = newSnapshot.phase
        // Each flag marks entry into a phase relative to lastPhase. For example, going from
        // "ended" to "idle" sets only backToPreReady, and going from null to an active phase sets
        // switchInGame.
        val switchCountdown = currentPhase == "countdown" && lastPhase != "countdown"
        val backToPreReady = currentPhase == "idle" && lastPhase == "ended"
        val switchSettle = currentPhase == "fish_result" && lastPhase != "fish_result"
        val switchSummary = currentPhase == "ended" && lastPhase != "ended"
        val switchInGame = FishingPhases.isActivePhase(currentPhase) && !FishingPhases.isActivePhase(lastPhase)
        // Updated before any side effects, so a render triggered again by the reload below
        // compares against this phase.
        lastPhase = currentPhase
        if (switchCountdown) {
            host?.collapseFishingMessageDrawer()
        }
        if (backToPreReady) {
            launchDoubleEntry()
        }
        // Ready badges show only in the idle and ready_wait phases and are hidden in all others.
        if (currentPhase == "idle" || currentPhase == "ready_wait") {
            panel.updateReadyBadge(
                newSnapshot.reeler_ready,
                newSnapshot.caster_ready,
                hasReeler,
                hasCaster
            )
        } else {
            panel.hideReadyBadge()
        }
        // A reload follows when the user leaves a seat or on entering settle, summary or an active
        // phase. Entering countdown or returning to idle reloads nothing here.
        val needReload = leavingParticipant ||
            switchSettle ||
            switchSummary ||
            switchInGame
        if (needReload) {
            loadRoomSnapshot()
        }
    }

    // Participants see no ticket count; others see it for each free seat.
    private fun bindTicketCount(
        panel: DranoLorRoomView,
        snapshot: JhFishingRoomSnapshot,
        hasReeler: Boolean,
        hasCaster: Boolean
    ) {
        if (isMyParticipant(snapshot)) {
            panel.updateTicketCount(null, null)
            return
        }
        // For example, with the reeler seat free, the caster seat taken and a count of 2, the
        // panel gets (2, null).
        val count = snapshot.self_ticket_count
        panel.updateTicketCount(
            if (!hasReeler) count else null,
            if (!hasCaster) count else null
        )
    }

    private fun isLeavingParticipant(prev: JhFishingRoomSnapshot?, next: JhFishingRoomSnapshot?): Boolean {
        return isMyParticipant(prev) && !isMyParticipant(next)
    }

    fun isMyParticipant(snap: JhFishingRoomSnapshot?): Boolean {
        // Returns false when there is no current member id or no snapshot.
        val uid = currentMemberId() ?: return false
        if (snap == null) return false
        return uid == snap.reeler_id || uid == snap.caster_id
    }

    fun onStart() {
        val fragment = fragment ?: return
        val host = host ?: return
        val owner = runCatching { fragment.viewLifecycleOwner }.getOrNull() ?: return
        if (started) {
            maybeRefreshSnapshot()
            return
        }
        started = true
        // Each collector runs in the view lifecycle scope and is cancelled with the view.
        owner.lifecycleScope.launch {
            WssMessageManager.subscribe<DranoLorInstructionResultInfo>("JhFishingInstructionHint")
                .collect { info ->
                    renderProductInstructionResultHint(fragment, info)
                }
        }
        owner.lifecycleScope.launch {
            WssMessageManager.subscribe("DranoLorSnapshot")
                .collect {
                    updateMiniGameTab()
                }
        }
        owner.lifecycleScope.launch {
            WssMessageManager.subscribe("JH_FISHING_DOUBLE")
                .collect { raw ->
                    val info = JsonUtils.fromJson(raw.json, JhFishingDoubleImEnvelope::class.java)?.jh_fishing_double
                    // The envelope is parsed only to check that a double payload is present. When
                    // it is, the peer list is fetched again.
                    if (info != null) {
                        launchDoubleEntry()
                    }
                }
        }
        owner.lifecycleScope.launch {
            host.fishingVisibleFlow().collect { visible ->
                if (visible) {
                    host.refreshFishingViews()
                }
            }
        }
        owner.lifecycleScope.launch {
            WssMessageManager.subscribe("JhFishingQueueEntryState")
                .collect {
                    updateMiniGameTab()
                }
        }
        owner.lifecycleScope.launch {
            // Store emissions go only to processSnapshot for the drawer check. Rendering happens
            // through loadRoomSnapshot.
            FishingSnapshotStore.flow.collect { s ->
                processSnapshot(s)
            }
        }
        // The initial peer fetch and snapshot load run after all collectors are launched.
        launchDoubleEntry()
        loadRoomSnapshot()
    }

    /** Restarts what onStart launches last: the double-entry refresh and the snapshot load. */
    fun launchLifecycleTask() {
        launchDoubleEntry()
        loadRoomSnapshot()
    }

    private fun updateMiniGameTab() {
        host?.refreshFishingViews()
    }

    private fun renderProductInstructionResultHint(fragment: Fragment, info: DranoLorInstructionResultInfo?) {
        val hint = info?.hint
        // Shows a toast only while the fragment is attached and the hint is non-empty.
        if (fragment.isAdded && !hint.isNullOrEmpty()) ToastUtils.show(hint)
    }

    interface FishingRoomHost {
        val readyFlow: Flow<Boolean>

        fun resetViews()

        fun getFishingInteractionRuleView(): JhFishingDoubleEntryView?

        fun getFishingGameInfoView(): JhFishingTopBarView?

        fun collapseFishingMessageDrawer(postAction: (() -> Unit)? = null)

        fun expandFishingMessageDrawer()

        fun refreshFishingViews()

        fun getControlPanel(): DranoLorRoomView?

        fun fishingVisibleFlow(): Flow<Boolean>
    }


    /**
     * Suspends while collecting penalty messages. Each bean is converted to JhFishingPenalty on
     * the IO dispatcher, then handed to JhFishingRoomHelper with the fragment's child fragment
     * manager.
     */
    suspend fun startIfNeeded(fragment: Fragment) {
        val type = object : TypeToken<JhFishingPenalty>() {}.type
        val lock = WssMessageManager.getLock("jh_fishing_penalty")
        @Suppress("UNCHECKED_CAST")
        val messages = WssMessageManager.getFlow("jh_fishing_penalty") as Flow<WssMessageBean<Any?>>
        messages
            .map { bean ->
                val data = bean.data
                // A payload of another shape is parsed again from the raw message, once per lock.
                if (data == null || data !is JhFishingPenalty) {
                    if (WssMessageManager.isDebug()) {
                        Log.e(
                            "TAG-wss",
                            "subscribe-1: \u8ba2\u9605\u7684\u7c7b\u578btype=" + type +
                                ",\u5185\u5b58\u4e2d\u7684\u7c7b\u578b\uff1aclass=" + data?.let { it::class }
                        )
                    }
                    // The check is repeated under the lock because another collector may already
                    // have converted this bean. The parsed value is stored back on the bean so
                    // later readers skip parsing.
                    synchronized(lock) {
                        if (bean.data == null || bean.data !is JhFishingPenalty) {
                            if (WssMessageManager.isDebug() && data !is JhFishingPenalty) {
                                Log.e(
                                    "TAG-wss",
                                    "subscribe-2: \u8ba2\u9605\u7684\u7c7b\u578btype=" + type +
                                        ",\u5185\u5b58\u4e2d\u7684\u7c7b\u578b\uff1aclass=" + bean.data?.let { it::class } +
                                        ",\u91cd\u65b0\u8f6c\u6362\u6570\u636e"
                                )
                            }
                            bean.data = JsonUtils.fromJsonType<JhFishingPenalty>(bean.json, type)
                        }
                    }
                }
                // Yields null when the raw message could not be parsed. That null is passed on to
                // handlePenalty.
                bean.data as JhFishingPenalty?
            }
            .flowOn(Dispatchers.IO)
            .collect { penalty ->
                JhFishingRoomHelper.handlePenalty(fragment.childFragmentManager, penalty)
            }
    }

    /**
     * Refreshes the store for the given key without rendering the result. Afterwards it clears the
     * loading flag and runs any queued reload, even if the refresh throws.
     */
    suspend fun refreshSnapshot(key: String) {
        try {
            FishingSnapshotStore.refresh(key)
        } finally {
            loadingSnapshot = false
            if (pendingSnapshotReload) {
                pendingSnapshotReload = false
                loadRoomSnapshot()
            }
        }
    }

    private suspend fun refreshDoubleEntry(host: FishingRoomHost) {
        // Fetches recent peers, then renders them into the host's interaction rule view if one
        // exists.
        val peers = JhFishingRoomHelper.fetchDoubleRecentPeers()
        host.getFishingInteractionRuleView()?.render(peers)
    }


    suspend fun startIfNeeded(fragment: Fragment, host: FishingRoomHost) {
        // Suspends while collecting the JH_FISHING topic for as long as the calling scope lives.
        WssMessageManager.subscribe("JH_FISHING").collect(FishingDialogCollector(fragment, host))
    }

    private class SnapshotCollector(
        private val controller: JhFishingRoomController,
    ) : FlowCollector<JhFishingRoomSnapshot> {
        /**
         * processSnapshot runs first, so the drawer collapse for the user's turn happens before
         * the snapshot is rendered.
         */
        override suspend fun emit(value: JhFishingRoomSnapshot) {
            controller.processSnapshot(value)
            controller.renderSnapshot(value)
        }
    }
}
