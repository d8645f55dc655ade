/*
 * Declares the risk backend's Retrofit endpoints; each is a form-encoded POST of the device token,
 * uuid and supplier that parses a DeviceTokenResp and is returned as a nullable Call.
 */
package torretec

import com.mltech.rs.device.repo.bean.DeviceTokenResp
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.Call

/**
 * DeviceTokenApiService fills supplier with CaptchaType.type and, for deviceReport, action with
 * LoginMode.value.
 */
interface RiskApi {


     /**
     * 上报deviceToken并获取umid，`/risk/v1/fetch_umid`不带action，`/risk/v1/device_report`带action
     */
    @FormUrlEncoded
    @POST("/risk/v1/fetch_umid")
    fun fetchUmid(@Field("device_token") deviceToken: String,
                  @Field("uuid") uuid: String,
                  @Field("supplier") supplier: String,
                  ): Call<DeviceTokenResp>?


    @FormUrlEncoded
    @POST("/risk/v1/device_report")
    fun deviceReport(@Field("device_token") deviceToken: String,
                     @Field("action") action: String,
                     @Field("uuid") uuid: String,
                     @Field("supplier") supplier: String,
                     ): Call<DeviceTokenResp>?
}
