/*
 * Handlers for main-module routes. Each one reads parameters from a RouteRequest and either posts
 * an event, reports a tag, toggles the ban overlay or navigates. The Boolean guard functions
 * report UI state from MainPopupStrategyManage or MainFragment.
 */
package com.cydanix

import apm.ApmTagReporter
import com.cydanix.home.MainFragment
import event.TabChangeEvent
import app.eventbus.EventBus
import logging.Logger2
import overlay.OverlayController
import app.logs.MainPopupStrategyManage
import router.Router
import router.RouteRequest
/**
 * Main 模块相关路由 Handler 集合
 */
object MainRouteHandler {

    fun addApmTag(route: RouteRequest) {
        val name = route.getString("tag_name")
        val value = route.getString("tag_value")
        // A missing or empty tag_name skips reporting, while tag_value may be null.
        if (name.isNullOrEmpty()) return
        Logger2.info("addApmTag", "/hs_apm/add_tag:: tagName=$name, tagValue=$value")
        ApmTagReporter.addTag(name, value)
    }

    fun changeMainTab(route: RouteRequest) {
        val first = route.getInt("first_tab_index")
        val second = route.getInt("second_tab_index")
        Logger2.info("MainModule", "changeMainTab :: firstTabIndex=$first, secondTabIndex=$second")
        // Tab switching is delivered to subscribers of TabChangeEvent on the EventBus.
        EventBus.post(TabChangeEvent(first, second))
    }

    fun changeMainTabGuard(route: RouteRequest): Boolean {
        return MainPopupStrategyManage.isPopupDialogShowing()
    }

    fun getCurrentTabIndex(route: RouteRequest): Int {
        // The result is -1 when no MainFragment is referenced or it has been collected.
        return MainFragment.fragmentRef?.get()?.curTabIndex ?: -1
    }

    fun showBanAppealPopup(route: RouteRequest) {
        // The ban mask is set before navigating to feedback. dismissBanMask clears it again.
        OverlayController.setBanMask(true)
        Router.route("/setting/feedback/page")
            .withParam("ignore_appeal", true)
            .withParam("source", "ban_popup")
            .navigate()
    }

    fun showBanAppealPopupGuard(route: RouteRequest): Boolean {
        // The result is true only while the main fragment is alive and showing its home tab, and
        // false otherwise.
        return com.cydanix.home.MainFragment.fragmentRef?.get()?.let {
            it.curTabIndex == it.presenter.tabState.getHomeTabIndex()
        } ?: false
    }

    fun dismissBanMask(route: RouteRequest) {
        OverlayController.setBanMask(false)
    }
}
