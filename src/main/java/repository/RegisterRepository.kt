package repository

import app.auth.HttpClientManager
import com.daltavia.core.common.api.ResponseBaseBean
import com.elradex.login.common.bean.LoginBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * A new member's registration (auth/v1/register, with the auth_id of the sign-in that asked for it),
 * and a random nickname for a sex (auth/v1/random_nickname).
 */
class RegisterRepository {
    interface Api {
        @GET("auth/v1/random_nickname")
        fun randomNickname(@Query("sex") sex: Int): Call<ResponseBaseBean<String>>

        @FormUrlEncoded
        @POST("auth/v1/register")
        fun register(@FieldMap fields: Map<String, String>): Call<ResponseBaseBean<LoginBean>>
    }

    /** [callback] gets the nickname, or null when the request fails. */
    fun randomNickname(sex: Int, callback: (String?) -> Unit) {
        HttpClientManager.createApi(Api::class.java).randomNickname(sex).enqueue(object : Callback<ResponseBaseBean<String>> {
            override fun onResponse(call: Call<ResponseBaseBean<String>>, response: Response<ResponseBaseBean<String>>) {
                callback(response.body()?.takeIf { it.isSuccess }?.data)
            }

            override fun onFailure(call: Call<ResponseBaseBean<String>>, t: Throwable) = callback(null)
        })
    }

    /** [callback] gets the new member's sign-in, or null and the server's (or the network's) error. */
    fun register(fields: Map<String, String>, callback: (LoginBean?, String?) -> Unit) {
        HttpClientManager.createApi(Api::class.java).register(fields).enqueue(object : Callback<ResponseBaseBean<LoginBean>> {
            override fun onResponse(call: Call<ResponseBaseBean<LoginBean>>, response: Response<ResponseBaseBean<LoginBean>>) {
                val body = response.body()
                if (body != null && body.isSuccess && body.data != null) callback(body.data, null)
                else callback(null, body?.error ?: "注册失败，请稍后重试")
            }

            override fun onFailure(call: Call<ResponseBaseBean<LoginBean>>, t: Throwable) = callback(null, "网络异常，请稍后重试")
        })
    }
}
