/*
 * Registers handlers on a request builder for a family action call: success may show a toast for
 * the returned state and reports true, while error and failure report false.
 */
package conversation

import app.env.ToastUtils
import com.daltavia.core.common.api.FamilyActionDataBean
import httpcall.RequestBuilder

class FamilyActionRequestFunction(
    private val callback: (isSuccess: Boolean) -> Unit
) : (RequestBuilder<FamilyActionDataBean>) -> Unit {
    override fun invoke(request: RequestBuilder<FamilyActionDataBean>) {
        request.onSuccess { _, familyActionDataBean ->
            // Shows a tip for the returned action state, if it is a known one
            val tip = when (familyActionDataBean?.action_result?.state) {
                "approved" -> "已同意退出"
                "left" -> "已同意退出"
                "rejected" -> "已拒绝"
                "pending" -> "等待审核"
                "blocked" -> "请联系运营处理"
                else -> null
            }
            // Unknown, missing or null states map to null, so no toast appears but the callback
            // still reports success.
            if (tip != null) {
                ToastUtils.showToast(tip)
            }
            callback(true)
        }

        request.onError { _, _ ->
            callback(false)
        }

        request.onFailure { _, _ ->
            callback(false)
        }
    }
}
