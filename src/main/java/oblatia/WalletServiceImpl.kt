/*
 * Implements the wallet operations (income and exchange records, withdrawals, bill lookup, score
 * and balance exchange, account binding and Zfb face authentication) as asynchronous HTTP calls.
 * Each method builds a fresh proxy of walletapi.WalletApi through HttpClientManager.create,
 * invokes one endpoint, and enqueues it. Results reach the caller only through the supplied cb
 * lambda, either wrapped in a dedicated callback object or reduced to a Boolean by an inline
 * handler. No state is kept between calls, so methods can be invoked in any order and each returns
 * before its result arrives.
 */
package oblatia

import app.auth.HttpClientManager
import com.cydanix.feature.common.bean.bean.WithDrawCheckResultBean
import com.cydanix.feature.member.member_wallet.bean.BillBean
import com.cydanix.feature.member.member_wallet.bean.CrashRecordBean
import com.cydanix.feature.member.member_wallet.bean.ExchangeResultBean
import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.bean.UserPrivacyBean
import com.cydanix.feature.member.member_wallet.bean.WithDrawPreviewBean
import com.cydanix.feature.member.member_wallet.bean.WithDrawResult
import com.cydanix.feature.member.member_wallet.bean.ZfbAuthParamsResult
import com.cydanix.feature.member.member_wallet.bean.ZfbAuthResult
import com.cydanix.feature.member.member_wallet.bean.ZfbFaceResult
import com.daltavia.core.common.api.ApiResult
import httpcall.enqueueResult
import java.util.ArrayList

/**
 * Implements the WalletApi interface of this package; the walletapi.WalletApi passed to
 * HttpClientManager.create is a different type, the network endpoint interface.
 */
class WalletServiceImpl : WalletApi {
    override fun getIncomeRecords(
        page: Int,
        size: Int,
        refresh: Boolean,
        cb: (success: Boolean, data: ArrayList<IncomeBean>?) -> Unit
    ) {
        // A new endpoint proxy is requested on every call, and the callback object adapts the
        // network result into the two-argument cb.
        HttpClientManager.create(walletapi.WalletApi::class.java)
            .getIncomeSharingCoinList(page, size, refresh).enqueueResult(
                false, QueryIncomeCallback(cb)
            )
    }

    override fun previewWithdraw(
        money: Long,
        cb: (Boolean, WithDrawPreviewBean?, ApiResult?) -> Unit
    ) {
        // The money amount goes to the preview endpoint unchanged, and the callback can also pass
        // an ApiResult so the caller can inspect error details.
        HttpClientManager.create(walletapi.WalletApi::class.java).getWithdrawPreview(money).enqueueResult(
            false, WithdrawPreviewCallback(cb)
        )
    }

    override fun bindWeChat(account: String?, name: String?, cb: (Boolean) -> Unit) {
        // Only account is sent to the endpoint; name is accepted but not used by this call.
        HttpClientManager.create(walletapi.WalletApi::class.java).bindWechat(account).enqueueResult(
            false, FaceVerifyCallback(cb)
        )
    }

    override fun verifyZfbFace(user_id: String?, cb: (Boolean, ZfbFaceResult?) -> Unit) {
        HttpClientManager.create(walletapi.WalletApi::class.java).queryZfbAuth(user_id).enqueueResult(
            false, IncomeByTypeCallback(cb)
        )
    }

    override fun bindAlipayAccount(bankCount: String, cb: (Boolean) -> Unit) {
        // This uses the same bindBank endpoint as bindBank below, with the account type "alipay"
        // and an empty string as the phone number.
        HttpClientManager.create(walletapi.WalletApi::class.java).bindBank("alipay", bankCount, "")
            .enqueueResult {
                // The three handlers collapse every outcome into a Boolean: only onSuccess reports
                // true, while transport failure and API error both report false and cannot be told
                // apart by the caller.
                onSuccess { _, _ -> cb(true) }
                onFailure { _, _ -> cb(false) }
                onApiError { _, _ -> cb(false) }
            }
    }

    override fun exchangeBalance(money: Long, cb: (success: Boolean) -> Unit) {
        HttpClientManager.create(walletapi.WalletApi::class.java).balanceToScore(money).enqueueResult(
            false, UnbindAccountCallback(cb)
        )
    }

    override fun getBill(pageSize: String?, cb: (success: Boolean, data: BillBean?) -> Unit) {
        HttpClientManager.create(walletapi.WalletApi::class.java).getBill(pageSize).enqueueResult(
            false, BillCallback(cb)
        )
    }

    override fun getZfbAuthStatus(cb: (success: Boolean, data: ZfbAuthResult?) -> Unit) {
        HttpClientManager.create(walletapi.WalletApi::class.java).getZfbAuthResult()
            .enqueueResult(
                false, ZfbAuthCallback(cb)
            )
    }

    override fun bindAlipay(id: String?, cb: (success: Boolean) -> Unit) {
        // This handles results the same way as bindAlipayAccount: true only on success, and false
        // for both failure and API error.
        HttpClientManager.create(walletapi.WalletApi::class.java).bindAlipay(id).enqueueResult {
            onSuccess { _, _ -> cb(true) }
            onFailure { _, _ -> cb(false) }
            onApiError { _, _ -> cb(false) }
        }
    }

    override fun getUserPrivacy(cb: (success: Boolean, data: List<UserPrivacyBean>?) -> Unit) {
        HttpClientManager.create(walletapi.WalletApi::class.java).getContract().enqueueResult(
            false, UserPrivacyCallback(cb)
        )
    }

    override fun bindBank(
        bankAccount: String,
        phoneNumber: String,
        cb: (success: Boolean) -> Unit
    ) {
        // This calls the bindBank endpoint with the account type "bank" and passes the phone
        // number through, unlike the Alipay binding above.
        HttpClientManager.create(walletapi.WalletApi::class.java)
            .bindBank("bank", bankAccount, phoneNumber).enqueueResult(
                false, BindBankCallback(cb)
            )
    }

    override fun getExchangeRecords(
        type: Int, sourceType: String, cb: (Boolean, ArrayList<IncomeBean>?) -> Unit
    ) {
        // This calls an overload of getIncomeSharingCoinList that takes type and sourceType, while
        // getIncomeRecords uses the overload that takes page, size and refresh.
        HttpClientManager.create(walletapi.WalletApi::class.java).getIncomeSharingCoinList(type, sourceType)
            .enqueueResult(
                false, IncomeBySourceCallback(cb)
            )
    }

    override fun checkZfbFace(cb: (success: Boolean) -> Unit) {
        HttpClientManager.create(walletapi.WalletApi::class.java).cancelZfbAuth().enqueueResult(
            false, WalletInfoCallback(cb)
        )
    }


    override fun getIncomeRecordsOfType(
        type: Int, s: String?, z: Boolean, cb: (Boolean, ArrayList<IncomeBean>?) -> Unit
    ) {
        // The arguments s and z are passed to getIncomeSharingList exactly as received, including
        // null for s.
        HttpClientManager.create(walletapi.WalletApi::class.java).getIncomeSharingList(type, s, z)
            .enqueueResult(
                false, WalletSummaryCallback(cb)
            )
    }

    override fun queryWithDraw(cb: (Boolean, WithDrawCheckResultBean?) -> Unit) {
        HttpClientManager.create(walletapi.WalletApi::class.java).getWithdrawCheck().enqueueResult(
            false, WithdrawCheckCallback(cb)
        )
    }

    override fun checkSign(type: Int, cb: (Boolean, ApiResult?) -> Unit) {
        // This uses plain enqueue instead of enqueueResult, so ExchangeCallback receives the call
        // outcome directly, without the false flag that the other methods pass.
        HttpClientManager.create(walletapi.WalletApi::class.java).checkSign(type)
            .enqueue(ExchangeCallback(cb))
    }

    override fun exchangeScore(score: Long, type: Int, cb: (Boolean) -> Unit) {
        HttpClientManager.create(walletapi.WalletApi::class.java).exchangeScore(score, type)
            .enqueueResult(
                false, ApplyWithdrawCallback(cb)
            )
    }

    override fun getZfbAuthParams(cb: (Boolean, ZfbAuthParamsResult?) -> Unit) {
        HttpClientManager.create(walletapi.WalletApi::class.java).getZfbAuth().enqueueResult(
            false, ZfbAuthParamsCallback(cb)
        )
    }

    override fun getCrashRecords(crashType: Int, cb: (Boolean, List<CrashRecordBean>?) -> Unit) {
        HttpClientManager.create(walletapi.WalletApi::class.java).getCrashRecords(crashType).enqueueResult(
            false, CrashRecordCallback(cb)
        )
    }

    override fun exchange(memberId: String?, money: Int?, cb: (Boolean, ExchangeResultBean?) -> Unit) {
        // Both memberId and money are nullable and are forwarded unchanged to exchangeGold.
        HttpClientManager.create(walletapi.WalletApi::class.java).exchangeGold(memberId, money)
            .enqueueResult(
                false, ExchangeCoinCallback(cb)
            )
    }

    override fun withDraw(
        money: Long,
        cash_type: Int?,
        account_type: String?,
        cb: (Boolean, WithDrawResult?, ApiResult?) -> Unit
    ) {
        // Like checkSign, this uses plain enqueue, and WithdrawCallback fills cb's three
        // arguments: success, the WithDrawResult and an ApiResult.
        HttpClientManager.create(walletapi.WalletApi::class.java).requestWithdraw(money, cash_type, account_type)
            .enqueue( WithdrawCallback(cb))
    }

}
