package garden.butler

import app.auth.HttpClientManager
import com.cyrerex.garden.butler.api.JhButlerInfo
import retrofit2.http.GET
import app.api.Suspendable

/**
 * 庭院中介信息 API Service
 * 
 * 接口信息：
 * - Path: /live/v1/jh_garden/butler/info
 * - 参数: 无
 */
interface ButlerInfoApi {

    /**
     * 获取庭院中介信息
     * 
     * @return JhButlerInfo 庭院中介信息
     */
    @Suspendable
    @GET("/live/v1/jh_garden/butler/info")
    suspend fun fetchButlerInfo(): JhButlerInfo

    /**
     * Delegates to HttpClientManager with the given client type, or FULL when the caller passes
     * none. The request itself sends no parameters.
     */
    companion object {
        /**
         * 标准获取入口
         * 
         * @param type 客户端类型，默认 FULL
         * @return ButlerInfoApi 接口实例
         */
        fun forType(
            type: HttpClientManager.ClientType = HttpClientManager.ClientType.FULL
        ): ButlerInfoApi {
            return HttpClientManager.create(type, ButlerInfoApi::class.java)
        }
    }
}
