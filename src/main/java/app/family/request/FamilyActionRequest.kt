/*
 * Hands a family-action request builder three handlers that all report through one callback.
 * Success forwards the parsed result; transport failure and API error both report a negative flag.
 */
package app.family.request

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.FamilyActionDataBean.ActionResult
import com.daltavia.core.common.api.ResponseBaseBean
import httpcall.RequestBuilder
import retrofit2.Call

/**
 * Registers the standard callbacks on a request builder.
 *
 * Callback receives (successFlag, data). `data` is null on failure.
 */
class FamilyActionRequest(private val callback: (Boolean, Any?) -> Unit) : (RequestBuilder<ActionResult>) -> Unit {
    override fun invoke(request: RequestBuilder<ActionResult>) {
        // The result is nullable, so a success can also deliver null data; callers should test the
        // flag, not the data.
        request.onSuccess { _: Call<ResponseBaseBean<ActionResult>>, data: ActionResult? ->
            callback(true, data)
        }
        // The Throwable here and the ApiResult below are discarded.
        request.onFailure { _: Call<ResponseBaseBean<ActionResult>>, _: Throwable? ->
            callback(false, null)
        }
        request.onApiError { _: Call<ResponseBaseBean<ActionResult>>, _: ApiResult? ->
            callback(false, null)
        }
    }
}
