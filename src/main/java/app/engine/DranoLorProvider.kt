package app.engine

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

interface DranoLorProvider {
    fun getLiveRoomId(from: String): String
    fun enterLiveRoom(roomId: String, callback: (Boolean) -> Unit)
    fun leaveLiveRoom(roomId: String, callback: (Boolean) -> Unit)
    /**
     * from defaults to null, so callers may ask for info without a source.
     */
    fun getLiveRoomInfo(from: String? = null): DranoLorRoom?
    fun getLiveRoomTitle(from: String): String
    /** The signed-in user as the JSON a web game reads, for the screen [from]. */
    fun getUserInfo(from: String): String
}
