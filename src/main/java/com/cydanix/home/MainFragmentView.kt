/*
 * Callbacks a main screen view implements to add or replace tabs and show a dialog.
 */
package com.cydanix.home

import app.navigation.tab.TabConfig

interface MainFragmentView {
    fun updateTab(index: Int, tabItem: TabConfig)
    fun addTabs(tabs: MutableList<TabConfig>)
    fun showRecommendChatUnReadTooMoreDialog()
}
