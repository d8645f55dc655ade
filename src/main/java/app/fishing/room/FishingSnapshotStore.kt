/*
 * Holds one fishing-room snapshot in a state flow, which is replaced by full snapshots from the
 * server and patched by incremental IM messages, both gated by the version number. refresh fetches
 * by room id and hands a successful result to storeSnapshot, while mergeIm copies message fields
 * over the current snapshot, or over a blank one. storeSnapshot and mergeIm are synchronized on
 * the object, so their read-compare-write of the version cannot interleave. clear writes null
 * without taking that lock.
 */
package app.fishing.room

import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingImBody
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRoomSnapshot
import com.daltavia.core.common.kotlin_ext.ApiResult
import com.daltavia.core.common.kotlin_ext.awaitResult
import logging.Logger2

object FishingSnapshotStore {
    private val state = kotlinx.coroutines.flow.MutableStateFlow<JhFishingRoomSnapshot?>(null)
    val flow: kotlinx.coroutines.flow.StateFlow<JhFishingRoomSnapshot?> = state
    val snapshot: JhFishingRoomSnapshot? get() = state.value

    @kotlin.jvm.Synchronized
    fun storeSnapshot(remote: JhFishingRoomSnapshot): JhFishingRoomSnapshot {
        val local = state.value
        // Full snapshots accept an equal version, unlike IM merges, and any version of 1 or lower
        // always replaces the current one. For example, local 7 and remote 1 means the remote is
        // stored.
        val accepted = local == null || remote.ver >= local.ver || remote.ver <= 1L
        if (!accepted && local != null) {
            Logger2.i("JhFishingSnapshotStore", "drop stale snapshot: remote=${remote.ver}, local=${local.ver}")
            return local
        }
        state.value = remote
        return remote
    }

    fun clear() {
        state.value = null
    }

    /**
     * Ended and idle reset the deadline to 0. Otherwise a positive message deadline wins, and a
     * null or zero one keeps base.
     */
    fun computeEndDeadline(body: JhFishingImBody, base: Long): Long = when (body.event) {
        "ended", "idle" -> 0L
        else -> body.end_deadline_ms?.takeIf { it > 0L } ?: base
    }

    @kotlin.jvm.Synchronized
    fun mergeIm(body: JhFishingImBody?): Boolean {
        if (body == null) return false
        val local = state.value
        // Equal versions are dropped too, so replaying the same message changes nothing.
        if (local != null && body.ver <= local.ver) {
            Logger2.i("JhFishingSnapshotStore", "drop stale im: msg=${body.ver}, local=${local.ver}, event=${body.event}")
            return false
        }
        // With no snapshot yet, fields the message omits fall back to an empty snapshot's
        // defaults.
        val base = local ?: JhFishingRoomSnapshot()
        val p = body.payload
        // For idle and ready_wait, a header id of 0 overrides base, which empties that seat.
        val authoritative = body.event == "idle" || body.event == "ready_wait"
        val reelerId = resolveId(p.reeler_id, body.reeler_id, base.reeler_id, authoritative)
        val casterId = resolveId(p.caster_id, body.caster_id, base.caster_id, authoritative)
        val merged = base.copy(
            ver = body.ver,
            room_id = if (body.room_id != 0L) body.room_id else base.room_id,
            reeler_id = reelerId,
            caster_id = casterId,
            phase = body.event ?: base.phase,
            next_rare = body.next_rare ?: base.next_rare,
            phase_deadline_ms = body.phase_deadline_ms,
            reeler_ready = resolveReady(p.reeler_ready, reelerId, base.reeler_id, base.reeler_ready),
            caster_ready = resolveReady(p.caster_ready, casterId, base.caster_id, base.caster_ready),
            self_ticket_count = selfTicketCount(base, body.event, reelerId, casterId),
            current_fish_coin = if (body.event == "ended" || body.event == "idle") 0 else base.current_fish_coin,
            game = base.game.copy(
                game_id = body.game_id.takeIf { it.isNotEmpty() } ?: base.game.game_id,
                end_deadline_ms = computeEndDeadline(body, base.game.end_deadline_ms),
                abort_member_id = p.abort_member_id ?: base.game.abort_member_id,
            ),
            round = base.round.copy(
                no = if (body.round_no != 0) body.round_no else base.round.no,
                fish = base.round.fish.copy(
                    name = p.fish_name ?: base.round.fish.name,
                    icon = p.fish_icon ?: base.round.fish.icon,
                    rarity = p.rarity ?: base.round.fish.rarity,
                    coin = p.coin ?: base.round.fish.coin,
                    silver = p.silver ?: base.round.fish.silver,
                ),
            ),
        )
        state.value = merged
        Logger2.i("JhFishingSnapshotStore", "mergeIm event=${body.event} ver=${body.ver} reeler=$reelerId caster=$casterId")
        return true
    }

    fun resolveId(explicit: Long?, header: Long, base: Long, authoritative: Boolean): Long = when {
        explicit != null -> explicit
        // The payload id wins first, then the header when authoritative or non-zero. For example,
        // explicit null, header 0 and not authoritative yields base.
        authoritative || header != 0L -> header
        else -> base
    }

    /**
     * 只信任 payload 或"座位 id == base id"时的继承；否则一律 false。
     */
    fun resolveReady(explicit: Boolean?, seatId: Long, baseSeatId: Long, base: Boolean): Boolean = when {
        explicit != null -> explicit
        // The flag carries over only while the same non-zero member holds the seat. A changed or
        // empty seat resets it to false.
        seatId != 0L && seatId == baseSeatId -> base
        else -> false
    }

    fun selfTicketCount(base: JhFishingRoomSnapshot, event: String?, reelerId: Long, casterId: Long): Int {
        // base.phase is the phase before this merge, so only a cast arriving during countdown
        // deducts a ticket.
        if (event != "cast" || base.phase != "countdown") return base.self_ticket_count
        // cast 时本地扣减自己的票数（下限 0）
        val myId = currentMemberId() ?: return base.self_ticket_count
        if (myId != reelerId && myId != casterId) return base.self_ticket_count
        // For example, 3 becomes 2, and 0 stays 0.
        return (base.self_ticket_count - 1).coerceAtLeast(0)
    }

    suspend fun refresh(roomId: String?): JhFishingRoomSnapshot? {
        if (roomId.isNullOrEmpty()) return null
        val result = awaitResult(
            HttpClientManager.create(DranoLorApi::class.java).getJhFishingRoomState(roomId)
        )
        // Any non-Success result, or Success with null data, leaves the store untouched and
        // returns the current snapshot.
        val snapshot = (result as? ApiResult.Success)?.data
        if (snapshot == null) {
            Logger2.i("JhFishingSnapshotStore", "refresh failed, roomId=$roomId, result=$result")
            return this.snapshot
        }
        return storeSnapshot(snapshot)
    }
}
