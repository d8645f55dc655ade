/*
 * Declares suspend Retrofit endpoints for member info and for listing, applying and wearing naming
 * items. Each returns its parsed body directly, so an HTTP error surfaces as an exception in the
 * calling coroutine rather than through a Call. The update and wear calls send a caller-built map
 * as the JSON-style body, so its keys are set by the caller; getNamingList defaults pageSize to
 * 20.
 */
package syvinex.api

import retrofit2.http.Body
import com.cydanix.core.common.data.member.Member
import com.cydanix.dress_up_mall.bean.NamingListResponse
import com.cydanix.dress_up_mall.bean.NamingUpdateResponse
import com.cydanix.dress_up_mall.bean.NamingWearResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import app.auth.HttpClientManager

/**
 * 改名卡 API
 *
 * 提供改名卡相关的网络请求接口
 */
interface NamingApi {

    /**
     * 获取会员信息
     */
    @JvmSuppressWildcards
    @GET("members/v1/info")
    suspend fun getMember(
        @Query("member_id") memberId: String
    ): Member

    /**
     * 获取改名卡列表
     *
     * @param type 列表类型
     * @param page 页码
     * @param pageSize 每页数量
     */
    @JvmSuppressWildcards
    @GET("member-asset/v1/naming/list")
    suspend fun getNamingList(
        @Query("list_type") type: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int = 20
    ): NamingListResponse

    /**
     * 使用改名卡
     *
     * @param body 请求体
     */
    @JvmSuppressWildcards
    @POST("member-asset/v1/naming/update")
    suspend fun updateNaming(@Body body: Map<String, String>): NamingUpdateResponse

    /**
     * 佩戴改名卡
     *
     * @param body 请求体
     */
    @JvmSuppressWildcards
    @POST("member-asset/v1/naming/wear")
    suspend fun wearNaming(
        @Body body: Map<String, Any?>
    ): NamingWearResponse
    /**
     * 每次访问都创建新的接口实例
     */
    companion object {
        /**
         * Built through HttpClientManager with the FULL client type; a caller making several
         * requests can keep one instance rather than reading this getter each time.
         */
        val api: NamingApi
            get() = HttpClientManager.createService(
                HttpClientManager. ClientType.FULL,
                NamingApi::class.java
            )
    }

}
