package com.cydanix.member.setting.fragment.teen

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Turns teen mode on (is_young 1, setting the 4-digit password) or off (is_young 0, the server checks the password). */
interface TeenModeApi {
    @FormUrlEncoded
    @POST("members/v1/young_mode")
    fun switchYoungMode(@Field("is_young") isYoung: Int, @Field("password") password: String): Call<ResponseBaseBean<Any>>
}
