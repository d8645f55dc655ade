/*
 * Declares the Retrofit endpoints for login: form-encoded POSTs for the token and WeChat logins
 * and a GET for the privacy protocol, each returning a Call of ResponseBaseBean.
 */
package talnoro

import com.elradex.login.common.bean.LoginBean
import com.elradex.login.common.bean.PrivacyProtocolInfoBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface LoginApi {

    /**
     * The map's entries and the two risk tokens all go into the same form body; Retrofit leaves
     * out a token field whose value is null.
     */
    @FormUrlEncoded
    @POST("/auth/v1/jiguang_auth")
    fun loginByJVerify(@FieldMap params: Map<String, String>,
                       @Field("ali_risk_token") ali_risk_token: String?,
                       @Field("yd_risk_token") yd_risk_token: String?
    ): Call<ResponseBaseBean<LoginBean>>

    @FormUrlEncoded
    @POST("/auth/v1/wx_auth")
    fun login(@FieldMap params: Map<String, String?>,
              @Field("ali_risk_token") ali_risk_token: String?,
              @Field("yd_risk_token") yd_risk_token: String?
    ): Call<ResponseBaseBean<LoginBean>>

    @GET("/auth/v1/privacy_protocol")
    fun getPrivacyProtocol(): Call<ResponseBaseBean<PrivacyProtocolInfoBean>>
}
