/*
 * Declares the wallet operations as callback-style calls with no return value. Each callback's
 * first argument is the success flag. Nullable data and optional ApiResult slots follow, and their
 * shapes match the wrappers in WalletCallbacks.
 */
package oblatia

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
import java.util.ArrayList

/** The wallet calls of the member pages; each result arrives only through its callback. */
interface WalletApi {
    /**
     * The type is an Int here, while getIncomeRecordsOfType takes a nullable String type. Both
     * deliver the same IncomeBean list.
     */
    fun getIncomeRecords(page: Int, type: Int, income: Boolean, cb: (success: Boolean, data: ArrayList<IncomeBean>?) -> Unit)
    fun getIncomeRecordsOfType(page: Int, type: String?, income: Boolean, cb: (Boolean, ArrayList<IncomeBean>?) -> Unit)
    fun getExchangeRecords(page: Int, type: String, cb: (Boolean, ArrayList<IncomeBean>?) -> Unit)
    /**
     * Its callback has a third slot for an ApiResult, the same shape that WithdrawPreviewCallback
     * delivers.
     */
    fun previewWithdraw(money: Long, cb: (Boolean, WithDrawPreviewBean?, ApiResult?) -> Unit)
    fun queryWithDraw(cb: (Boolean, WithDrawCheckResultBean?) -> Unit)
    /**
     * Same three-slot shape as WithdrawCallback. The cash type and account type may be null.
     */
    fun withDraw(money: Long, cashType: Int?, accountType: String?, cb: (Boolean, WithDrawResult?, ApiResult?) -> Unit)
    fun getBill(memberId: String?, cb: (success: Boolean, data: BillBean?) -> Unit)
    /**
     * These two exchange calls report only the success flag, with no data or server result.
     */
    fun exchangeScore(score: Long, type: Int, cb: (Boolean) -> Unit)
    fun exchangeBalance(money: Long, cb: (success: Boolean) -> Unit)
    /**
     * The amount is a nullable Int here, unlike the Long amounts of exchangeScore and
     * exchangeBalance.
     */
    fun exchange(memberId: String?, money: Int?, cb: (Boolean, ExchangeResultBean?) -> Unit)
    fun getCrashRecords(page: Int, cb: (Boolean, List<CrashRecordBean>?) -> Unit)
    fun bindWeChat(code: String?, channel: String?, cb: (Boolean) -> Unit)
    fun bindAlipay(code: String?, cb: (success: Boolean) -> Unit)
    fun bindAlipayAccount(bankCount: String, cb: (Boolean) -> Unit)
    /**
     * Takes the account and phone as non-null strings. By contrast, the WeChat and Alipay bind
     * codes may be null.
     */
    fun bindBank(bankAccount: String, phoneNumber: String, cb: (success: Boolean) -> Unit)
    fun getZfbAuthParams(cb: (Boolean, ZfbAuthParamsResult?) -> Unit)
    fun getZfbAuthStatus(cb: (success: Boolean, data: ZfbAuthResult?) -> Unit)
    fun verifyZfbFace(outRegisterNo: String?, cb: (Boolean, ZfbFaceResult?) -> Unit)
    fun checkZfbFace(cb: (success: Boolean) -> Unit)
    fun getUserPrivacy(cb: (success: Boolean, data: List<UserPrivacyBean>?) -> Unit)
    /**
     * Callback shape matches ExchangeCallback: a flag plus the server result, with no data.
     */
    fun checkSign(type: Int, cb: (Boolean, ApiResult?) -> Unit)
}
