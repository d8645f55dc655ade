/*
 * Loads paged income lists from WalletApi, either all records or one type, and sends each page to
 * the view with the refresh flag so it can replace or append its list.
 */
package member.wallet.presenter

import contract.IncomeListContract
import contract.IncomeListView
import oblatia.ApiProvider
import oblatia.WalletApi

class IncomeListPresenter(mView: IncomeListView) : IncomeListContract {
    val view: IncomeListView = mView
    private var model: WalletApi = ApiProvider.instance.service

    /**
     * Both load methods share this counter, so a load through one moves the page the other
     * requests next unless refresh resets it to 1.
     */
    private var pageIndex = 1
    override fun loadIncomeList(memberId: String?, refresh: Boolean) {
        if (refresh) pageIndex = 1
        model.getIncomeRecords(pageIndex, type = 2, income = false) { success, list ->
            view.showIncomeList(success, refresh, list)
            // For example, a non-empty page 1 sets pageIndex to 2, while an empty page leaves it
            // unchanged.
            if (success && list != null && list.isNotEmpty()) {
                pageIndex++
            }
        }
    }

    override fun loadIncomeListOfType(type: String?, refresh: Boolean) {
        if (refresh) pageIndex = 1
        model.getIncomeRecordsOfType(pageIndex, type = type, income = false) { success, list ->
            view.showIncomeList(success, refresh, list)
            if (success && list != null && list.isNotEmpty()) {
                pageIndex++
            }
        }
    }
}
