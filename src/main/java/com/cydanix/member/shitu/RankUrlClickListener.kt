/*
 * Opens the configured rank page in the webview route on click, or shows a toast when no URL is
 * set.
 */
package com.cydanix.member.shitu

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import cyvanex.ConfigManager
import router.Router
import app.env.ToastUtils

class RankUrlClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        val rankUrl = ConfigManager
            .getModuleConfigLive()
            .get()
            ?.h5_common_cfg
            ?.shitu_rank_url
            .orEmpty()
        // A missing config path becomes an empty string through orEmpty, so it also ends here
        // without navigating.
        if (rankUrl.isNullOrEmpty()) {
            ToastUtils.show("敬请期待")
            return
        }

        Router.build("/webview")
            .withParam("url", rankUrl)
            .navigate()
    }
}
