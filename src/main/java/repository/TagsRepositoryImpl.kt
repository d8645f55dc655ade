/*
 * Implements TagsRepository with a Retrofit GET keyed by the signed-in member's sex. Each outcome
 * becomes one callback with a success flag, a code, error text and the groups.
 */
package repository

import app.auth.HttpClientManager
import app.session2.MemberSession
import com.cydanix.feature.member.tags.bean.UserTagGroup
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** Loads the tag groups for the current member's sex from members/v1/tags_by_type. */
class TagsRepositoryImpl : TagsRepository {
    interface Api {
        @GET("members/v1/tags_by_type")
        fun getTagGroups(@Query("sex") sex: Int): Call<ResponseBaseBean<List<UserTagGroup>>>
    }

    override fun fetchTags(callback: (success: Boolean, code: Int, error: String, data: List<UserTagGroup>?) -> Unit) {
        // If there is no current member, sex 0 is sent.
        val sex = MemberSession.getStorage().currentMember()?.sex ?: 0
        HttpClientManager.createApi(Api::class.java).getTagGroups(sex).enqueue(object : Callback<ResponseBaseBean<List<UserTagGroup>>> {
            override fun onResponse(call: Call<ResponseBaseBean<List<UserTagGroup>>>, response: Response<ResponseBaseBean<List<UserTagGroup>>>) {
                val body = response.body()
                // Success needs a parsed body with isSuccess. Without a body, the code falls back
                // to the HTTP status, so a bodiless 500 gives (false, 500, "", null).
                callback(body?.isSuccess == true, body?.code ?: response.code(), body?.error ?: "", body?.data)
            }

            override fun onFailure(call: Call<ResponseBaseBean<List<UserTagGroup>>>, t: Throwable) {
                // A network failure reports code -1 and the exception's message, or "" when the
                // message is null.
                callback(false, -1, t.message ?: "", null)
            }
        })
    }
}
