package dranolor.fleet.ui

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

/**
 * The room passed in may be null, so implementations must handle that.
 */
interface FleetUiListener {

    /**
     * 刷新车队UI数据
     */
    fun refreshFleetUI(room: DranoLorRoom?)

    /** A room message of the fleet channel (member, mic, quit, close). */
    fun onRoomMsg(msg: DranoLorRoomMsg)
}
