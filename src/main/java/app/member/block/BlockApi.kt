/*
 * Declares Retrofit endpoints for a member's block list: paged loading, changing block state for
 * one member, and reporting an outer invite code. Each method returns an unexecuted Call that the
 * caller runs.
 */
package app.member.block

import retrofit2.Call

import com.cydanix.member.setting.bean.BlockMemberWrapper
import com.cydanix.feature.common.bean.bean.dranolor.MemberWrapper
import com.daltavia.core.common.api.ResponseBaseBean


import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BlockApi {
    /**
     * This path has no leading slash, so Retrofit appends it to the base URL's path. The report
     * path below starts with a slash, so it resolves from the host root instead.
     */
    @GET("members/v1/relations/block_list")
    fun loadBlockList(@Query("page") page: Int): Call<List<BlockMemberWrapper>>

    @FormUrlEncoded
    @POST("members/v1/relations/block")
    fun changeBlockState(@Field("action") action: String, @Field("member_id") targetId: String): Call<Any>

    /**
     * Unlike the other two calls, this one returns Call wrapping
     * ResponseBaseBean<MemberWrapper> rather than Call.
     */
    @FormUrlEncoded
    @POST("/members/v1/outer/report")
    fun reportOuterInvite(@Field("invite_code") code: String, @Field("source") source: Int, @Field("ope") ope: Int): Call<ResponseBaseBean<MemberWrapper>>
}
