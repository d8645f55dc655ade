/*
 * Declares the Retrofit endpoints for a real-name identity check. A form-encoded POST submits
 * identity details and returns an AliAuthResponse. A GET looks up the outcome by ticket id. Both
 * return unexecuted Calls, so callers decide how to run them. When app_name is omitted, it is
 * filled per call from ChannelConfig.
 */
package risk.auth

import app.config2.ChannelConfig
import com.daltavia.core.common.api.ApiResult
import com.daltavia.feature.auth.ali.repository.data.AliAuthResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RiskApi {

    /**获取阿里验证token*/
    @FormUrlEncoded
    @POST("/risk/v1/real/ali_auth")
    fun getAliAuthenticationToken(
        @Field("scene") scene: String?,
        @Field("real_name") realName: String?,
        @Field("meta_info") metaInfo: String?,
        @Field("id_card_no") idCardNo: String?,
        @Field("face") face: Boolean?,
        @Field("source") source: Int,
        @Field("app_name") appName: String = ChannelConfig.getChannelName()
    ): Call<AliAuthResponse>

    /**获取阿里认证结果*/
    @GET("/risk/v1/real/ali_result")
    fun getAliResult(@Query("ticket_id") ticket: String?): Call<ApiResult>
}
