package welnelin

/**
 * SyviNexBalancePresenter implements this; its refresh reloads the asset balance.
 */
interface RefreshPresenter {
    fun refresh()
}
