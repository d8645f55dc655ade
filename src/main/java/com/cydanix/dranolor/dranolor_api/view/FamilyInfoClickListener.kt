/*
 * Sends a tap to one of two family info pages, chosen by whether the room's ext reports
 * isJhFamily, and passes the room id as "room_id".
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.Router

class FamilyInfoClickListener(private val roomInfo: DranoLorRoom?) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // A null room or a null ext counts as not isJhFamily, so it falls through to the public
        // live family info route with a null room_id.
        val isJhFamily = roomInfo?.ext?.isJhFamily() == true
        if (isJhFamily) {
            Router.build("/self/create/family/info")
                .withParam(
                    "room_id",
                    roomInfo?.id
                )
                .navigate()
        } else {
            Router.build("/public/live/family/info")
                .withParam(
                    "room_id",
                    roomInfo?.id
                )
                .navigate()
        }
    }
}
