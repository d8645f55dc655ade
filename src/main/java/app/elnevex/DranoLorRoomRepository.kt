package app.elnevex

import app.provider.DranoLorProviderHolder
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

object DranoLorRoomRepository {
    /**
     * Get the current live room ID, or 0 if unavailable
     */
    fun getCurrentRoomId(): Int {
        // Returns 0 when no provider is set, the info is null, or the id is not a valid integer.
        return DranoLorProviderHolder.dranoLorProvider?.getLiveRoomInfo()?.id?.toIntOrNull() ?: 0
    }

    /**
     * Get the current live room info for the given source
     */
    fun getLiveRoom(from: String): DranoLorRoom? {
        // Null when no provider is registered.
        return DranoLorProviderHolder.dranoLorProvider?.getLiveRoomInfo(from)
    }
}
