/*
 * Declares the Retrofit endpoints for the custom greeting message: one multipart POST that sends
 * form fields and an optional file, and one GET that returns the saved settings.
 */
package sayhi.api

import com.cydanix.dranolor.dranolor_api.sayhi_setting.bean.CustomSayHiSettingBean
import com.daltavia.core.common.api.ResponseBaseBean

import retrofit2.Call

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

import okhttp3.MultipartBody
import okhttp3.RequestBody

interface CustomSayHiApi {
    /**
     * The part names are the form field names. Retrofit leaves out a part whose argument is null,
     * so only status is always sent.
     */
    @POST("/v1/match/custom_msg")
    @Multipart
    abstract fun postCustomSayHi(@Part("msg_type") msg_type: RequestBody?, @Part("status") status: RequestBody, @Part("text") text: RequestBody?, @Part("target_sex") target_Sex: RequestBody?, @Part("category") category: RequestBody?, @Part file: MultipartBody.Part?): Call<ResponseBaseBean<Any?>>

    @GET("/v1/match/custom_msg")
    abstract fun getCustomSayHiSettings(): Call<ResponseBaseBean<CustomSayHiSettingBean?>>
}
