/*
 * Click handler that opens the personal center web page through the webview route. It picks the
 * test or production host from AppInfo.isTestEnv() and always passes is_reload_url_on_create_view
 * as false.
 */
package com.cyrerex.member.fragment

import android.view.View
import app.env.AppInfo
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.Router

class PersonalCenterClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        // The two branches differ only in host. The page path and the reload flag must be kept the
        // same in both when either is changed.
        if (AppInfo.isTestEnv()) {
            Router.build("/webview")
                .withParam(
                    "url",
                    "https://h5-test.example/webview/page/social/view/activity/act_finish/personal_center/index.html"
                )
                .withParam("is_reload_url_on_create_view", false)
                .navigate()
        } else {
            Router.build("/webview")
                .withParam(
                    "url",
                    "https://h5.example/webview/page/social/view/activity/act_finish/personal_center/index.html"
                )
                .withParam("is_reload_url_on_create_view", false)
                .navigate()
        }
    }
}
