/*
 * Opens the family task reward page in the webview route on click, adding the current member id to
 * the configured URL.
 */
package com.cydanix.member.shitu

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import cyvanex.ConfigManager
import router.Router
import app.session2.MemberSession

class FamilyTaskRewardClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        val baseUrl = ConfigManager
            .getModuleConfigLive()
            .get()
            ?.tt_ab_switch
            ?.anchor_settlement_set
            ?.family_task_reward_url
            .orEmpty()
        // An URL that already has a query gets "&", so "x?a=1" becomes "x?a=1&member_id=<uid>".
        val separator = if (baseUrl.contains("?")) "&" else "?"
        val url = "$baseUrl${separator}member_id=${MemberSession.getUid()}"
        Router.build("/webview")
            .withParam("url", url)
            .navigate()
    }
}
