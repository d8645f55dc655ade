/*
 * Receives TabPresenter's full tab list and single-tab replacements, which are keyed by tab id
 * rather than by list position.
 */
package tourist.tabs

import app.navigation.tab.TabConfig

interface TabView {
    fun addTabs(fragments: List<TabConfig>)
    fun updateTab(index: Int, tabConfig: TabConfig?)
}
