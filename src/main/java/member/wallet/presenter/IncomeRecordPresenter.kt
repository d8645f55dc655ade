/*
 * Loads paged record lists from three sources (income records, balance_to_score exchange records
 * and income records of one type) and passes each page to the view's showRecordList with the
 * refresh flag.
 */
package member.wallet.presenter

import contract.IncomeRecordContract
import contract.IncomeRecordView
import oblatia.ApiProvider
import oblatia.WalletApi

class IncomeRecordPresenter(mView: IncomeRecordView) : IncomeRecordContract {

    val view: IncomeRecordView = mView
    private var model: WalletApi = ApiProvider.instance.service
    /**
     * All three loaders share this one counter: refresh = true resets it to 1, and a successful
     * non-empty page adds one.
     */
    private var pageIndex = 1

    override fun loadIncomeRecords(memberId: String?, refresh: Boolean) {
        if (refresh) pageIndex = 1
        model.getIncomeRecords(pageIndex, type = 0, income = true) { success, list ->
            view.showRecordList(success, refresh, list)
            if (success && list != null && list.isNotEmpty()) {
                pageIndex++
            }
        }
    }

    override fun loadBalanceToScoreRecords(refresh: Boolean) {
        if (refresh) pageIndex = 1
        // This query goes through getExchangeRecords with a fixed type string instead of the
        // income queries, but it pages the same way.
        model.getExchangeRecords(pageIndex, type = "balance_to_score") { success, list ->
            view.showRecordList(success, refresh, list)
            if (success && list != null && list.isNotEmpty()) {
                pageIndex++
            }
        }
    }

    override fun loadIncomeRecordsOfType(type: String?, refresh: Boolean) {
        if (refresh) pageIndex = 1
        // With income = true, this is the income side of the same typed query that
        // IncomeListPresenter calls with income = false.
        model.getIncomeRecordsOfType(pageIndex, type = type, income = true) { success, list ->
            view.showRecordList(success, refresh, list)
            if (success && list != null && list.isNotEmpty()) {
                pageIndex++
            }
        }
    }

}
