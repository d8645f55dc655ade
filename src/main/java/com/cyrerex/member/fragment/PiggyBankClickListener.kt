/*
 * Click handler that opens the piggy bank web page through the webview route, with
 * is_reload_url_on_create_view set to false.
 */
package com.cyrerex.member.fragment

import android.view.View
import app.env.AppInfo
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.Router

class PiggyBankClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        // The test environment gets the h5-test host; every other case gets the production host.
        val url = if (AppInfo.isTestEnv()) {
            "https://h5-test.example/webview/page/social/view/app/piggy_bank/index.html"
        } else {
            "https://h5.example/webview/page/social/view/app/piggy_bank/index.html"
        }
        Router.build("/webview").withParam("url", url)
            .withParam("is_reload_url_on_create_view", false)
            .navigate()
    }
}
