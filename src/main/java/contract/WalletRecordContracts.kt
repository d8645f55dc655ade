/*
 * Pairs presenter and view interfaces for the wallet's record pages: bank binding, crash history,
 * income lists and records, and privacy lists, plus a view for exchange results. A presenter
 * method starts a load or action, and the matching view method receives the outcome. Most take a
 * success flag, a refresh flag and a list that may be null.
 */
package contract

import com.cydanix.feature.member.member_wallet.bean.CrashRecordBean
import com.cydanix.feature.member.member_wallet.bean.ExchangeResultBean
import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.bean.UserPrivacyBean
import java.util.ArrayList

interface BankBindContract {
    fun bindBank(bankCount: String, phoneNumber: String)
}

interface BankBindView {
    /**
     * Hands back the bankCount and phoneNumber of the bind together with its outcome.
     */
    fun onBindFinish(success: Boolean, bankCount: String, phoneNumber: String)
}

interface CrashHistoryContract {
    fun loadCrashHistory(refresh: Boolean)
}

interface CrashHistoryView {
    fun showCrashHistoryList(success: Boolean, refresh: Boolean, list: List<CrashRecordBean>?)
}

interface ExchangeView {
    fun onExchangeFinish(success: Boolean, result: ExchangeResultBean?)
}

interface IncomeListContract {
    fun loadIncomeList(memberId: String?, refresh: Boolean)
    fun loadIncomeListOfType(type: String?, refresh: Boolean)
}

interface IncomeListView {
    fun showIncomeList(success: Boolean, refresh: Boolean, list: ArrayList<IncomeBean>?)
}

interface IncomeRecordContract {
    fun loadIncomeRecords(memberId: String?, refresh: Boolean)
    fun loadBalanceToScoreRecords(refresh: Boolean)
    fun loadIncomeRecordsOfType(type: String?, refresh: Boolean)
}

interface IncomeRecordView {
    fun showRecordList(success: Boolean, refresh: Boolean, list: ArrayList<IncomeBean>?)
}

interface PrivacyListPresenter {
    fun loadPrivacyList()
}

interface PrivacyListView {
    fun showPrivacyList(refresh: Boolean, list: List<UserPrivacyBean?>?)
}
