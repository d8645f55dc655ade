package dranolor.fleet.ui

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

/**
 * The room passed in may be null, so implementations must handle that.
 */
interface FleetUiListener {

    /**
     * 刷新车队UI数据
     */
    fun refreshFleetUI(room: DranoLorRoom?)
}
