package repository

import app.auth.HttpClientManager
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.login.register.RegChatBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET

/** The chat or room a newly registered member is invited into (members/v1/reg_chat). */
class RegisterChatRepository {
    interface Api {
        @GET("members/v1/reg_chat")
        fun getRegChat(): Call<ResponseBaseBean<RegChatBean>>
    }

    /** [callback] gets the invitation, or null when the request fails or the server has none. */
    fun getRegChat(callback: (RegChatBean?) -> Unit) {
        HttpClientManager.createApi(Api::class.java).getRegChat().enqueue(object : Callback<ResponseBaseBean<RegChatBean>> {
            override fun onResponse(call: Call<ResponseBaseBean<RegChatBean>>, response: Response<ResponseBaseBean<RegChatBean>>) {
                callback(response.body()?.takeIf { it.isSuccess }?.data)
            }

            override fun onFailure(call: Call<ResponseBaseBean<RegChatBean>>, t: Throwable) = callback(null)
        })
    }
}
