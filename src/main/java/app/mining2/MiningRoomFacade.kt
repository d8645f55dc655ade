/*
 * Holds one process-wide MiningRoomStore and forwards every call to it unchanged, so all callers
 * read and update the same synchronized room map.
 */
package app.mining2

object MiningRoomFacade {
    private val store = MiningRoomStore()

    fun isMessageType(type: String?): Boolean = type in MiningRoomStore.messageTypes

    fun removeRoom(roomId: String?) {
        store.removeRoom(roomId)
    }

    fun applyUpdate(raw: String?, roomIdSnapshot: String?): Boolean {
        return store.applyUpdate(
            raw = raw,
            currentRoomIdSnapshot = roomIdSnapshot,
        )
    }

    fun getSessionId(roomId: String?): String? {
        return store.getSessionId(roomId)
    }

    fun getRoomState(roomId: String?): MiningRoomStore.RoomState? {
        return store.getRoomState(roomId)
    }
}
