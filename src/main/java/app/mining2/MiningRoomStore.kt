/*
 * Keeps the latest mining state for at most four rooms, built from JSON messages. applyUpdate
 * parses a message, checks its type, room and session against the caller's current room, and then
 * either stores a new RoomState or marks the stored one with a terminal reason. Readers look
 * states up by room id. Every public method is synchronized on the store, so updates and reads of
 * the shared map never interleave. A room-state message must arrive before a session result,
 * because a result is only recorded on an existing state for the same session.
 */
package app.mining2

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Locale

class MiningRoomStore {
    /**
     * Iterates in first-insertion order, and this order drives the eviction below.
     */
    private val rooms = LinkedHashMap<String, RoomState>()

    @Synchronized
    fun removeRoom(roomId: String?) {
        rooms.remove(roomId)
    }

    @Synchronized
    fun applyUpdate(raw: String?, currentRoomIdSnapshot: String?): Boolean {
        val text = raw ?: return false
        if (text.isBlank()) {
            return false
        }
        val currentRoomId = currentRoomIdSnapshot ?: return false
        if (currentRoomId.isBlank()) {
            return false
        }
        // Malformed JSON, or a top level that is not an object, rejects the update instead of
        // throwing.
        val root = runCatching { JsonParser().parse(text).asJsonObject }.getOrNull() ?: return false
        val msgType = root.getString("msgType")
        if (msgType !in messageTypes) {
            return false
        }
        val mining = runCatching { root.getAsJsonObject("jh_mining") }.getOrNull() ?: return false
        val sessionId = mining.getString("session_id")
        if (sessionId.isBlank()) {
            return false
        }

        val previous = rooms[currentRoomId]
        return when (msgType) {
            "JH_MINING_SESSION_RESULT" -> {
                // A result is accepted only if a stored state with this session id exists and has
                // no reason yet, so only the first result for a session sticks.
                val terminalReason = mining.getString("terminal_reason")
                if (previous?.sessionId != sessionId || terminalReason.isBlank()) {
                    false
                } else if (previous.terminalReason != null) {
                    false
                } else {
                    rooms[currentRoomId] = previous.copy(terminalReason = terminalReason)
                    true
                }
            }

            else -> {
                val roomId = mining.getString("room_id")
                // The message's room_id must equal the caller's snapshot exactly; a missing
                // room_id reads as "" and always fails this check.
                if (roomId != currentRoomId) {
                    false
                } else {
                    // A missing or non-numeric revision reads as 0.
                    val revision = mining.getLong("revision")
                    // Only a strictly lower revision is rejected, so a repeated revision
                    // overwrites the stored state.
                    if (previous != null && revision < previous.revision) {
                        false
                    } else {
                        // Once a session has ended, further state messages for that same session
                        // are refused until a different session id arrives.
                        val samePayload = previous?.sessionId == sessionId && previous?.terminalReason != null
                        if (samePayload) {
                            false
                        } else {
                            // Numeric phases are taken as they are; known names map to their codes.
                            val phase = mining.getString("phase").uppercase(Locale.ROOT).let { name ->
                                name.toIntOrNull() ?: when (name) {
                                    "CLOSED", "ENDED" -> 10
                                    "COUNTDOWN" -> 11
                                    "TRANSITION" -> 7
                                    "STACKING" -> 6
                                    "DIGGING", "MINING" -> 8
                                    "SETTLING" -> 9
                                    else -> 0
                                }
                            }
                            // Elements that are not objects or have a blank member_id are dropped,
                            // and duplicate ids collapse in the set.
                            val players = runCatching { mining.getAsJsonArray("players") }.getOrNull()
                                ?.mapNotNull { element ->
                                    runCatching {
                                        element.asJsonObject
                                            .getString("member_id")
                                            .takeIf { it.isNotBlank() }
                                    }.getOrNull()
                                }
                                ?.toSet()
                                ?: emptySet()

                            rooms[currentRoomId] = RoomState(
                                roomId = currentRoomId,
                                sessionId = sessionId,
                                revision = revision,
                                phase = phase,
                                players = players,
                                terminalReason = null,
                                rawRoomState = mining.toString(),
                            )
                            // Keep only the most recently added rooms.
                            if (rooms.size > 4) {
                                // Re-putting an existing room keeps its original position, so the
                                // room inserted first is evicted even if it was just updated.
                                rooms.remove(rooms.keys.first())
                            }
                            true
                        }
                    }
                }
            }
        }
    }

    @Synchronized
    fun getSessionId(roomId: String?): String? =
        rooms[roomId]
            ?.takeIf { it.terminalReason == null }
            ?.rawRoomState

    @Synchronized
    fun getRoomState(roomId: String?): RoomState? = rooms[roomId]

    data class RoomState(
        val roomId: String,
        val sessionId: String,
        val revision: Long,
        val phase: Int,
        val players: Set<String>,
        val terminalReason: String? = null,
        val rawRoomState: String? = null,
    ) {
        /**
         * Phase 6, 7, 8, 9 or 11 with no terminal reason counts as in progress. The closed codes
         * 10 and the unknown code 0 do not.
         */
        val isInProgress: Boolean
            get() = terminalReason == null &&
                phase in setOf(6, 7, 8, 9, 11)
    }

    companion object {
        val messageTypes: Set<String> = setOf("JH_MINING_ROOM_STATE", "JH_MINING_SESSION_RESULT")

        /**
         * Reads the value as a string first, so both 12 and "12" give 12.
         */
        private fun JsonObject.getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

        /**
         * A missing key, a JSON null, or an array or object value yields "" instead of an
         * exception.
         */
        private fun JsonObject.getString(key: String): String =
            runCatching { get(key)?.asString ?: "" }.getOrDefault("")
    }
}
