package tabprovider

import app.navigation.tab.TabConfig

/** The home screen's bottom tabs: the list, the selected one and the home tab. */
interface TabProvider {
    fun getTabs(): List<TabConfig>
    fun getSelectedTabId(): Int
    fun setSelectedTabId(id: Int)
    fun getHomeTabId(): Int
    fun getHomeTabIndex(): Int
}
