package com.cyrerex.member.fragment

import android.view.View
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.listeners.NoDoubleClickListener
import cyvanex.ConfigManager
import router.Router

class OfficialAccountClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View?) {
        val app = ConfigManager.getModuleConfig().get() as AppConfiguration?
        app?.official_certification_account?.let {
            // Navigates only when the config, the official account and a non-empty web_url all
            // exist. Otherwise the click does nothing.
            it.web_url?.takeIf { url -> url.isNotEmpty() }?.let { url ->
                Router.build("/webview").addParam("url", url).navigate()
            }
        }
    }
}
