/*
 * Holds one AlipayAuthHelper and turns its callback-based login into a RouterCallback. init must
 * run before loginWithAlipay, or reading the lateinit field throws.
 */
package alipay

import android.content.Context
import com.cydanix.core.common.data.alipay.AlipayLoginResponse
import com.daltavia.core.router.callback.RouterCallback
import router.RouteRequest
object AlipayLoginManager {
    lateinit var aliService: AlipayAuthHelper
    private val TAG = this::class.java.simpleName

    @JvmStatic
    fun init(context: Context) {
        aliService = AlipayAuthHelper()
    }

    fun loginWithAlipay(requireRoute: RouteRequest): RouterCallback<AlipayLoginResponse> {
        val result = RouterCallback<AlipayLoginResponse>()
        aliService.apply {
            requestLogin { apiResult -> result.postValue(apiResult) }
        }
        // Returned at once; the response arrives later through postValue.
        return result
    }
}
