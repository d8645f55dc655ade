/*
 * Builds navigation to a new MainFragment in single-instance mode. It marks the fragment as coming
 * from a main-tab change and sets mIntentIndex from tabState.mainTabIndex before navigating.
 */
package com.cydanix.home

import android.os.Bundle
import model.TabState
import app.navigation.NavOptionsBuilder
import app.navigation.NavigationMode

class MainTabNavigation(private val tabState: TabState) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.setFragment(MainFragment().apply {
            arguments = Bundle().apply {
                putBoolean("is_from_main_tab_change", true)
            }
            mIntentIndex = tabState.mainTabIndex
        })
        builder.setMode(NavigationMode.SINGLE_INSTANCE)
    }
}
