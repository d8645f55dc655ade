/*
 * Adapts the wallet callbacks to two request styles. WalletResultCallback is a function that
 * registers success, error and failure handlers on a RequestBuilder. WalletDataCallback and
 * WalletBooleanCallback narrow it to flag-plus-data and flag-only. The named subclasses fix each
 * call's body type and how data is unwrapped. WalletCallCallback does the same for a plain
 * Retrofit Callback, judging success from the HTTP status and the body's own flag.
 */
package oblatia

import com.cydanix.feature.common.bean.bean.WithDrawCheckResultBean
import com.cydanix.feature.member.member_wallet.bean.BillBean
import com.cydanix.feature.member.member_wallet.bean.CrashRecordBean
import com.cydanix.feature.member.member_wallet.bean.CrashRecordBeanList
import com.cydanix.feature.member.member_wallet.bean.ExchangeResultBean
import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.bean.IncomeBeanList
import com.cydanix.feature.member.member_wallet.bean.UserPrivacyBean
import com.cydanix.feature.member.member_wallet.bean.WithDrawPreviewBean
import com.cydanix.feature.member.member_wallet.bean.WithDrawResult
import com.cydanix.feature.member.member_wallet.bean.ZfbAuthParamsResult
import com.cydanix.feature.member.member_wallet.bean.ZfbAuthResult
import com.cydanix.feature.member.member_wallet.bean.ZfbFaceResult
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import httpcall.RequestBuilder
import httpcall.errorResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

/** Success hands [map] of the data and the server's result on; an API error hands the result with no data; a transport failure neither. */
open class WalletResultCallback<T, R>(
    private val cb: (Boolean, R?, ApiResult?) -> Unit,
    private val map: (T?) -> R?
) : (RequestBuilder<T>) -> Unit {
    /**
     * The map function runs only on success and may receive null data. That is why the list
     * unwraps use a safe call.
     */
    override fun invoke(builder: RequestBuilder<T>) {
        builder.onSuccess { data: T? -> cb(true, map(data), null) }
        builder.onError { result: ApiResult -> cb(false, null, result) }
        builder.onFailure { _: Throwable -> cb(false, null, null) }
    }
}

/**
 * Drops the ApiResult. An API error and a transport failure then both arrive as (false, null).
 */
open class WalletDataCallback<T, R>(cb: (Boolean, R?) -> Unit, map: (T?) -> R?) :
    WalletResultCallback<T, R>({ ok, data, _ -> cb(ok, data) }, map)

/**
 * Uses an identity map over Any, but the wrapper discards the data and keeps only the flag.
 */
open class WalletBooleanCallback(cb: (Boolean) -> Unit) : WalletResultCallback<Any, Any>({ ok, _, _ -> cb(ok) }, { it })

/**
 * Unwraps the list field, so a success with no body gives (true, null) rather than an empty list.
 */
class QueryIncomeCallback(cb: (Boolean, ArrayList<IncomeBean>?) -> Unit) : WalletDataCallback<IncomeBeanList, ArrayList<IncomeBean>>(cb, { it?.list })
class IncomeBySourceCallback(cb: (Boolean, ArrayList<IncomeBean>?) -> Unit) : WalletDataCallback<IncomeBeanList, ArrayList<IncomeBean>>(cb, { it?.list })
class WalletSummaryCallback(cb: (Boolean, ArrayList<IncomeBean>?) -> Unit) : WalletDataCallback<IncomeBeanList, ArrayList<IncomeBean>>(cb, { it?.list })
/**
 * Same unwrapping for crash records, returned as a read-only List.
 */
class CrashRecordCallback(cb: (Boolean, List<CrashRecordBean>?) -> Unit) : WalletDataCallback<CrashRecordBeanList, List<CrashRecordBean>>(cb, { it?.list })
class WithdrawPreviewCallback(cb: (Boolean, WithDrawPreviewBean?, ApiResult?) -> Unit) : WalletResultCallback<WithDrawPreviewBean, WithDrawPreviewBean>(cb, { it })
class IncomeByTypeCallback(cb: (Boolean, ZfbFaceResult?) -> Unit) : WalletDataCallback<ZfbFaceResult, ZfbFaceResult>(cb, { it })
class BillCallback(cb: (Boolean, BillBean?) -> Unit) : WalletDataCallback<BillBean, BillBean>(cb, { it })
class ZfbAuthCallback(cb: (Boolean, ZfbAuthResult?) -> Unit) : WalletDataCallback<ZfbAuthResult, ZfbAuthResult>(cb, { it })
/**
 * The body is already the list, so it is passed through unchanged.
 */
class UserPrivacyCallback(cb: (Boolean, List<UserPrivacyBean>?) -> Unit) : WalletDataCallback<List<UserPrivacyBean>, List<UserPrivacyBean>>(cb, { it })
class WithdrawCheckCallback(cb: (Boolean, WithDrawCheckResultBean?) -> Unit) : WalletDataCallback<WithDrawCheckResultBean, WithDrawCheckResultBean>(cb, { it })
class ZfbAuthParamsCallback(cb: (Boolean, ZfbAuthParamsResult?) -> Unit) : WalletDataCallback<ZfbAuthParamsResult, ZfbAuthParamsResult>(cb, { it })
class ExchangeCoinCallback(cb: (Boolean, ExchangeResultBean?) -> Unit) : WalletDataCallback<ExchangeResultBean, ExchangeResultBean>(cb, { it })
class FaceVerifyCallback(cb: (Boolean) -> Unit) : WalletBooleanCallback(cb)
class UnbindAccountCallback(cb: (Boolean) -> Unit) : WalletBooleanCallback(cb)
class BindBankCallback(cb: (Boolean) -> Unit) : WalletBooleanCallback(cb)
class WalletInfoCallback(cb: (Boolean) -> Unit) : WalletBooleanCallback(cb)
class ApplyWithdrawCallback(cb: (Boolean) -> Unit) : WalletBooleanCallback(cb)

/** Raw-reply callback: success with the data, else the server's result (none on a transport failure). */
open class WalletCallCallback<T>(private val cb: (Boolean, T?, ApiResult?) -> Unit) : Callback<ResponseBaseBean<T>> {
    // Success needs a 2xx status, a parsed body and the body's isSuccess. For example, HTTP 200
    // with isSuccess false takes the error branch with errorResult(response).
    override fun onResponse(call: Call<ResponseBaseBean<T>>, response: Response<ResponseBaseBean<T>>) {
        val body = response.body()
        if (response.isSuccessful && body != null && body.isSuccess) cb(true, body.data, null)
        else cb(false, null, errorResult(response))
    }

    // Retrofit calls this for network errors and for failures converting the reply, so both arrive
    // as (false, null, null).
    override fun onFailure(call: Call<ResponseBaseBean<T>>, t: Throwable) = cb(false, null, null)
}

class WithdrawCallback(cb: (Boolean, WithDrawResult?, ApiResult?) -> Unit) : WalletCallCallback<WithDrawResult>(cb)
/**
 * Discards the data and keeps the flag and the server result.
 */
class ExchangeCallback(cb: (Boolean, ApiResult?) -> Unit) : WalletCallCallback<Any>({ ok, _, result -> cb(ok, result) })
