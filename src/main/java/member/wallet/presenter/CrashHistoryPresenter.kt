/*
 * Fetches crash records page by page and passes each page to the view; pageIndex keeps the next
 * page number between calls.
 */
package member.wallet.presenter

import contract.CrashHistoryContract
import contract.CrashHistoryView
import oblatia.ApiProvider
import oblatia.WalletApi

class CrashHistoryPresenter(mView: CrashHistoryView) : CrashHistoryContract {

    val view: CrashHistoryView = mView
    private var model: WalletApi = ApiProvider.instance.service
    private var pageIndex = 1

    override fun loadCrashHistory(refresh: Boolean) {
        if (refresh) pageIndex = 1
        model.getCrashRecords(pageIndex) { success, list ->
            view.showCrashHistoryList(success, refresh, list)
            // The page only advances on a successful, non-empty result, so an empty or failed load
            // asks for the same page again next time.
            if (success && list != null && list.isNotEmpty()) {
                pageIndex++
            }
        }
    }
}
