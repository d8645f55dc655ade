/*
 * Opens the web page set for the official certification account when clicked, reading the URL from
 * the current app configuration on every click.
 */
package com.cyrerex.member.fragment

import android.view.View
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.listeners.NoDoubleClickListener
import cyvanex.ConfigManager
import router.Router

class BaseInfoClickListener(
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        val appConfiguration = ConfigManager.getModuleConfigLive().get() as AppConfiguration?
        val webUrl: String? = appConfiguration?.official_certification_account?.web_url
        // Navigation is skipped when the configuration, the account or the URL is missing, or when
        // the URL is empty.
        if (!webUrl.isNullOrEmpty()) {
            Router.buildRoute("/webview").addParam("url", webUrl).go()
        }
    }
}
