package app.navigation

import app.navigation.tab.TabConfig
import tabprovider.TabProvider

/**
 * Base of a bottom tab set. Tab ids are fixed; the positions (the *TabIndex fields) follow the list
 * the subclass builds and may change with it (-1: tab not shown). The family tab is the home tab.
 */
abstract class TabsBase : TabProvider {
    var familyTabIndex = 0
    var findTabIndex = 1
    var gardenTabIndex = 2
    var msgTabIndex = 3
    var mineTabIndex = 4
    private var selectedTabId = familyTabId()

    init {
        refreshTabs()
    }

    fun familyTabId() = 0
    fun findTabId() = 1
    fun gardenTabId() = 2
    fun msgTabId() = 3
    fun mineTabId() = 4

    /** Resets the *TabIndex fields to the default tab list. */
    abstract fun refreshTabs()

    abstract override fun getTabs(): MutableList<TabConfig>

    override fun getSelectedTabId() = selectedTabId

    override fun setSelectedTabId(id: Int) {
        selectedTabId = id
    }

    override fun getHomeTabId() = familyTabId()

    override fun getHomeTabIndex() = familyTabIndex
}
