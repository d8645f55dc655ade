/*
 * Registers handlers on a request builder that reduce each outcome to one callback taking a
 * success flag and the result's code, if any.
 */
package conversation

import com.daltavia.core.common.api.ApiResult
import httpcall.RequestBuilder

class ApiResultRequestFunction(
    private val callback: (isSuccess: Boolean, code: Int?) -> Unit
) : (RequestBuilder<ApiResult>) -> Unit {
    override fun invoke(request: RequestBuilder<ApiResult>) {
        request.onSuccess { _, apiResult ->
            callback.invoke(true, apiResult?.code)
        }

        request.onError { _, apiResult ->
            callback.invoke(false, apiResult?.code)
        }

        // Failures pass no result, so the code is always null.
        request.onFailure { _, _ ->
            callback.invoke(false, null)
        }
    }
}
