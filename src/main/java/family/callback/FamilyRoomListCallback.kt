/*
 * Reports a join attempt with its state and room, and passes a room together with a list of rooms
 * for display.
 */
package family.callback

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

interface FamilyRoomListCallback {
    fun onApplyJoin(isSuccess: Boolean, applyState: Int, roomInfo: DranoLorRoom?)

    fun showFamilyList(roomInfo: DranoLorRoom?, list: List<DranoLorRoom>?)
}
