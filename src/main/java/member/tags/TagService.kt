/*
 * Retrofit interface for member tag endpoints: tags by sex, profile and intimacy-card updates, and
 * tag subsets.
 */
package member.tags

import com.cydanix.core.common.data.member.TtCardBean
import com.cydanix.member.ttcard.bean.TtCardRequestBody
import com.cydanix.member.ttcard.bean.TtFirstTagWrapper
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import okhttp3.RequestBody

interface TagService {
    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host root, unlike the
     * relative paths of the other calls.
     */
    @GET("/members/v1/tags_by_type")
    fun getTagsByType(@Query("sex") gender: Int): Call<List<TtCardBean>>


    @POST("members/v1/update_info")
    fun updateInfo(@Body requestBody: RequestBody): Call<Any>

    @POST("members/v1/intimacy_card/update")
    fun updateIntimacyCard(@Body requestBody: TtCardRequestBody): Call<Any>

    @GET("members/v1/tag/subsets")
    fun getTagSubsets(@Query("tag_ids") tag_ids: String): Call<TtFirstTagWrapper>

}
