/*
 * Click handler that opens the weekly check-in page in the /webview route, taking its URL from the
 * module config.
 */
package com.cydanix.msg.msg_api.conversation

import android.view.View
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.listeners.NoDoubleClickListener
import cyvanex.ConfigManager
import app.session2.MemberSession
import router.getRouter
import router.withParam

internal class WeekCheckInClickListener : NoDoubleClickListener() {
    /**
     * Does nothing if the config, either nested switch or week_checkin_url is null; otherwise
     * target_id is set to the current member's uid.
     */
    override fun onNoDoubleClick(v: View?) {
        (ConfigManager.moduleConfigLive.get() as AppConfiguration?)?.tt_ab_switch?.ab_cp_space_switch?.week_checkin_url?.let { url ->
            getRouter("/webview")
                .withParam("url", "$url?target_id=${MemberSession.getUid()}")
                .go()
        }
    }
}
