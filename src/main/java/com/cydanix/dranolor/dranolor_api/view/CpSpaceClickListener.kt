/*
 * Opens the room's CP space page in the in-app "/webview" route, reading the URL from the room's
 * ext data at click time.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.Router

class CpSpaceClickListener(private val roomInfo: DranoLorRoom?) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // A null room, a null ext or a missing cp_space_url gives null, and that null is still
        // passed on as the "url" param.
        val cpSpaceUrl = roomInfo?.ext?.cp_space_url
        Router.build("/webview")
            .withParam(
                "url",
                cpSpaceUrl
            )
            .navigate()
    }
}
