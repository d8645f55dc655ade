package app.family.request

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.FamilyActionResult
import com.daltavia.core.common.api.ResponseBaseBean
import httpcall.RequestBuilder
import retrofit2.Call

/**
 * Registers the standard callbacks on a request builder.
 *
 * Callback receives (successFlag, data). `data` is null on failure.
 */
class FamilyActionRequest(private val callback: (Boolean, Any?) -> Unit) : (RequestBuilder<FamilyActionResult>) -> Unit {
    override fun invoke(request: RequestBuilder<FamilyActionResult>) {
        // data can itself be null, so a true flag does not promise a non-null result.
        request.onSuccess { _: Call<ResponseBaseBean<FamilyActionResult>>, data: FamilyActionResult? ->
            callback(true, data)
        }
        request.onFailure { _: Call<ResponseBaseBean<FamilyActionResult>>, _: Throwable? ->
            callback(false, null)
        }
        // An API error reports the same (false, null) as a transport failure; the ApiResult is
        // dropped, so callers cannot tell the two apart.
        request.onApiError { _: Call<ResponseBaseBean<FamilyActionResult>>, _: ApiResult? ->
            callback(false, null)
        }
    }
}
