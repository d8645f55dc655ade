/*
 * Opens the rank center in the "/webview" route. ConfigManager.rankCenterUrl is read on every
 * click, so the value set at that moment is the one used.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import cyvanex.ConfigManager
import router.Router

class RankCenterClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        Router.build("/webview")
            .withParam(
                "url",
                ConfigManager.rankCenterUrl
            )
            .navigate()

    }
}
