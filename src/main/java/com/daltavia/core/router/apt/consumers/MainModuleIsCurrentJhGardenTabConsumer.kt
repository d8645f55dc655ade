/*
 * Reads the live home fragment and compares its current tab index with the garden tab index from
 * its presenter's tab state.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.navigation.TabsBase
import com.cydanix.home.MainFragment
import router.AppRouter
import routecall.Call

/**
 * Handles "/is/current/jh_garden/tab": whether the home screen shows its garden tab.
 */
@Keep
class MainModuleIsCurrentJhGardenTabConsumer : AppRouter<Boolean>("", "/is/current/jh_garden/tab") {
    override fun consume(call: Call<*>): Boolean {
        // Returns false when the fragment reference or its target is null. tabState must be a
        // TabsBase, or the cast throws.
        return MainFragment.fragmentRef?.get()?.let { it.curTabIndex == (it.presenter.tabState as TabsBase).gardenTabIndex } ?: false
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
