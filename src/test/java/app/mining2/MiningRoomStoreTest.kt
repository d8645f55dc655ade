/*
 * Tests how MiningRoomStore.applyUpdate treats room-state and session-result JSON: which updates
 * it takes by room, session and revision, and how many rooms it keeps.
 */
package app.mining2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MiningRoomStoreTest {

    /**
     * Builds a room-state message; the revision goes in as a quoted string or as JSON null, and
     * players is raw JSON inserted as is.
     */
    private fun state(room: String, session: String, revision: Any?, phase: String = "DIGGING", players: String = "[]") =
        """{"msgType":"JH_MINING_ROOM_STATE","jh_mining":{"room_id":"$room","session_id":"$session",""" +
            """"revision":${revision?.let { "\"$it\"" } ?: "null"},"phase":"$phase","players":$players}}"""

    private fun result(session: String, reason: String) =
        """{"msgType":"JH_MINING_SESSION_RESULT","jh_mining":{"session_id":"$session","terminal_reason":"$reason"}}"""

    @Test
    fun roomStateIsTakenOnlyForTheCurrentRoomAndNotOlderRevisions() {
        val store = MiningRoomStore()
        assertFalse(store.applyUpdate("not json", "r1"))
        assertFalse(store.applyUpdate(state("r1", "s1", 3), null))
        assertFalse(store.applyUpdate(state("r2", "s1", 3), "r1"))
        // The duplicate id "a", the number 1 and the empty object all drop out, so players ends as
        // the set {a}.
        assertTrue(store.applyUpdate(state("r1", "s1", 3, players = """[{"member_id":"a"},{"member_id":"a"},1,{}]"""), "r1"))
        val stored = store.getRoomState("r1")!!
        assertEquals(setOf("a"), stored.players)
        // Phase "DIGGING" is stored as the number 8.
        assertEquals(8, stored.phase)
        assertTrue(stored.isInProgress)
        // Revision 2 is older than the stored 3 and a null revision is refused.
        assertFalse(store.applyUpdate(state("r1", "s1", 2), "r1"))
        assertFalse(store.applyUpdate(state("r1", "s1", null), "r1"))
        // An equal revision 3 is taken; here it sets phase closed, so the room is no longer in
        // progress.
        assertTrue(store.applyUpdate(state("r1", "s1", 3, phase = "closed"), "r1"))
        assertFalse(store.getRoomState("r1")!!.isInProgress)
    }

    @Test
    fun sessionResultClosesOnlyTheStoredSessionOnce() {
        val store = MiningRoomStore()
        // A result before any state for the room is refused, as is one for another session s9; the
        // matching s1 result is taken once and clears the stored session id.
        assertFalse(store.applyUpdate(result("s1", "finished"), "r1"))
        store.applyUpdate(state("r1", "s1", 1), "r1")
        assertFalse(store.applyUpdate(result("s9", "finished"), "r1"))
        assertTrue(store.applyUpdate(result("s1", "finished"), "r1"))
        assertFalse(store.applyUpdate(result("s1", "again"), "r1"))
        assertNull(store.getSessionId("r1"))
        // After the close, a state for the ended session s1 is refused even at revision 5, while
        // the new session s2 is taken.
        assertFalse(store.applyUpdate(state("r1", "s1", 5), "r1"))
        assertTrue(store.applyUpdate(state("r1", "s2", 5), "r1"))
        assertEquals("s2", store.getRoomState("r1")!!.sessionId)
    }

    @Test
    fun keepsTheFourRoomsAddedLast() {
        val store = MiningRoomStore()
        // Updating room a again does not refresh it: adding e drops a, the first room added, and b
        // still holds revision 1.
        for (room in listOf("a", "b", "c", "d")) store.applyUpdate(state(room, "s", 1), room)
        store.applyUpdate(state("a", "s", 2), "a")
        store.applyUpdate(state("e", "s", 1), "e")
        assertNull(store.getRoomState("a"))
        assertEquals(1L, store.getRoomState("b")!!.revision)
    }
}
