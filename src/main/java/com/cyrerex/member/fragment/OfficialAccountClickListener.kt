/*
 * Click handler that opens the official certification account's web_url, read from the module
 * config, in the webview route.
 */
package com.cyrerex.member.fragment

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import cyvanex.ConfigManager
import router.Router

internal class OfficialAccountClickListener : NoDoubleClickListener() {

    override fun onNoDoubleClick(view: View?) {
        val certificationAccount = ConfigManager.getModuleConfigLive().get()?.official_certification_account
        val webUrl = certificationAccount?.web_url
        // If the config, the account or the URL is missing, or the URL is empty, the click does
        // nothing.
        if (!webUrl.isNullOrEmpty()) {
            Router.build("/webview")
                .withParam("url", webUrl)
                .navigate()
        }
    }
}
