package app.dranolor.bosom

import com.cydanix.dranolor.dranolor_api.mining.RoomTokenManager
import com.cydanix.dranolor.dranolor_api.mining.RoomTokenManager.RoomToken

/**
 * The room side of a Cocos bridge: the generation its room replies belong to (entering another room starts
 * a new one, so a late reply for the room before is dropped) and whether a room token may still be answered.
 */
internal abstract class CocosNetworkBridge {
    var roomGeneration = 0
        private set
    private var generationRoomId: String? = null

    /** The generation of [roomId]'s replies; a room other than the current one starts a new generation. */
    fun generationOf(roomId: String?): Int {
        if (roomId != generationRoomId) {
            generationRoomId = roomId
            roomGeneration++
        }
        return roomGeneration
    }

    fun isTokenAllowed(token: RoomToken?) = RoomTokenManager.isCurrent(token)

    /** Binds the replies to [roomId] (its generation); true while the user's token for it holds. */
    fun bindRoom(roomId: String): Boolean {
        generationOf(roomId)
        return isTokenAllowed(RoomTokenManager.obtainToken(roomId))
    }
}
