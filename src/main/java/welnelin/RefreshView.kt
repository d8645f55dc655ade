package welnelin

/**
 * SyviNexPresenter2 implements this; its refresh reloads the asset balance.
 */
interface RefreshView {
    fun refresh()
}
