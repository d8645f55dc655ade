package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import android.view.View
import app.valrovio.ValroVioUrls
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.Router

class TabCpSpaceCatWebClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // Opens the rules page from ValroVioUrls in the web dialog route each time a click is
        // accepted.
        Router.route("/webview_dialog")
            .withParam("url", ValroVioUrls.rulesUrl())
            .navigate()
    }
}
