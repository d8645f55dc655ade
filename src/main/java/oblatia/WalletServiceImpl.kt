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
import wallet.WalletInter
import java.util.ArrayList

/**
 * Each call builds a new WalletInter proxy and enqueues the request. Nothing is returned, so
 * results reach the caller only through cb.
 */
class WalletServiceImpl : WalletApi {
    override fun queryIncomeList(
        page: Int,
        size: Int,
        refresh: Boolean,
        cb: (success: Boolean, data: ArrayList<IncomeBean>?) -> Unit
    ) {
        HttpClientManager.create(WalletInter::class.java)
            .getIncomeSharingCoinListFiltered(page, size, refresh).enqueueResult(
                false, QueryIncomeCallback(cb)
            )
    }

    override fun getWithdrawPreview(
        money: Long,
        cb: (Boolean, WithDrawPreviewBean?, ApiResult?) -> Unit
    ) {
        // The amount is passed on unchanged. Zero or negative values are not checked here and are
        // left to the server.
        HttpClientManager.create(WalletInter::class.java).getWithdrawPreview(money).enqueueResult(
            false, WithdrawPreviewCallback(cb)
        )
    }

    override fun verifyAlipayAccount(account: String?, name: String?, cb: (Boolean) -> Unit) {
        HttpClientManager.create(WalletInter::class.java).bindWechat(account).enqueueResult(
            false, FaceVerifyCallback(cb)
        )
    }

    override fun getZfbFaceResult(user_id: String?, cb: (Boolean, ZfbFaceResult?) -> Unit) {
        HttpClientManager.create(WalletInter::class.java).queryZfbAuth(user_id).enqueueResult(
            false, IncomeByTypeCallback(cb)
        )
    }

    override fun bindAlipayAccount(bankCount: String, cb: (Boolean) -> Unit) {
        // The first argument picks the account kind: "alipay" here and "bank" in bindBankAccount.
        // No phone number is sent for the Alipay case.
        HttpClientManager.create(WalletInter::class.java).bindBank("alipay", bankCount, "")
            .enqueueResult {
                // cb(true) fires only on success. Transport failures and API errors both become
                // false, so callers cannot tell them apart.
                onSuccess { _, _ -> cb(true) }
                onFailure { _, _ -> cb(false) }
                onApiError { _, _ -> cb(false) }
            }
    }

    override fun unbindAccount(money: Long, cb: (success: Boolean) -> Unit) {
        HttpClientManager.create(WalletInter::class.java).balanceToScore(money).enqueueResult(
            false, UnbindAccountCallback(cb)
        )
    }

    override fun getBill(pageSize: String?, cb: (success: Boolean, data: BillBean?) -> Unit) {
        HttpClientManager.create(WalletInter::class.java).getBill(pageSize).enqueueResult(
            false, BillCallback(cb)
        )
    }

    override fun getZfbAuthResult(cb: (success: Boolean, data: ZfbAuthResult?) -> Unit) {
        HttpClientManager.create(WalletInter::class.java).getZfbAuthResult()
            .enqueueResult(
                false, ZfbAuthCallback(cb)
            )
    }

    override fun bindAlipay(id: String?, cb: (success: Boolean) -> Unit) {
        HttpClientManager.create(WalletInter::class.java).bindAlipay(id).enqueueResult {
            // Same result mapping as bindAlipayAccount: only onSuccess reports true.
            onSuccess { _, _ -> cb(true) }
            onFailure { _, _ -> cb(false) }
            onApiError { _, _ -> cb(false) }
        }
    }

    override fun getUserPrivacy(cb: (success: Boolean, data: List<UserPrivacyBean>?) -> Unit) {
        HttpClientManager.create(WalletInter::class.java).getContract().enqueueResult(
            false, UserPrivacyCallback(cb)
        )
    }

    override fun bindBankAccount(
        bankAccount: String,
        phoneNumber: String,
        cb: (success: Boolean) -> Unit
    ) {
        HttpClientManager.create(WalletInter::class.java)
            .bindBank("bank", bankAccount, phoneNumber).enqueueResult(
                false, BindBankCallback(cb)
            )
    }

    override fun queryIncomeBySource(
        type: Int, sourceType: String, cb: (Boolean, ArrayList<IncomeBean>?) -> Unit
    ) {
        // Unlike queryIncomeList, this request sends no paging arguments, only the type and the
        // source filter.
        HttpClientManager.create(WalletInter::class.java).getIncomeSharingCoinList(type, sourceType)
            .enqueueResult(
                false, IncomeBySourceCallback(cb)
            )
    }

    override fun getWalletSummary(cb: (success: Boolean) -> Unit) {
        HttpClientManager.create(WalletInter::class.java).getWalletSummary().enqueueResult(
            false, WalletInfoCallback(cb)
        )
    }


    override fun getIncomeSharingList(
        type: Int, s: String?, z: Boolean, cb: (Boolean, ArrayList<IncomeBean>?) -> Unit
    ) {
        HttpClientManager.create(WalletInter::class.java).getIncomeSharingList(type, s, z)
            .enqueueResult(
                false, WalletSummaryCallback(cb)
            )
    }

    override fun getWithdrawCheck(cb: (Boolean, WithDrawCheckResultBean?) -> Unit) {
        HttpClientManager.create(WalletInter::class.java).getWithdrawCheck().enqueueResult(
            false, WithdrawCheckCallback(cb)
        )
    }

    override fun checkSign(type: Int, cb: (Boolean, ApiResult?) -> Unit) {
        // Like withdraw, this uses plain enqueue, so ExchangeCallback handles the raw response and
        // passes an ApiResult to cb.
        HttpClientManager.create(WalletInter::class.java).checkSign(type)
            .enqueue(ExchangeCallback(cb))
    }

    override fun applyWithdraw(score: Long, type: Int, cb: (Boolean) -> Unit) {
        HttpClientManager.create(WalletInter::class.java).exchangeScore(score, type)
            .enqueueResult(
                false, ApplyWithdrawCallback(cb)
            )
    }

    override fun getZfbAuthParams(cb: (Boolean, ZfbAuthParamsResult?) -> Unit) {
        HttpClientManager.create(WalletInter::class.java).getZfbAuth().enqueueResult(
            false, ZfbAuthParamsCallback(cb)
        )
    }

    override fun getCrashRecords(crashType: Int, cb: (Boolean, List<CrashRecordBean>?) -> Unit) {
        HttpClientManager.create(WalletInter::class.java).getCrashRecords(crashType).enqueueResult(
            false, CrashRecordCallback(cb)
        )
    }

    override fun exchangeCoins(memberId: String?, money: Int?, cb: (Boolean, ExchangeResultBean?) -> Unit) {
        // memberId and money may be null and are forwarded as-is, without any check in this
        // method.
        HttpClientManager.create(WalletInter::class.java).exchangeGold(memberId, money)
            .enqueueResult(
                false, ExchangeCoinCallback(cb)
            )
    }

    override fun withdraw(
        money: Long,
        cash_type: Int?,
        account_type: String?,
        cb: (Boolean, WithDrawResult?, ApiResult?) -> Unit
    ) {
        // Unlike most calls here, this uses enqueue rather than enqueueResult. WithdrawCallback
        // alone decides what cb gets, including the ApiResult for error details.
        HttpClientManager.create(WalletInter::class.java).withdraw(money, cash_type, account_type)
            .enqueue( WithdrawCallback(cb))
    }

}
