/*
 * Retrofit calls for the league assistant's notices, each answer wrapped in ResponseBaseBean: a
 * paged list, one notice's detail by row_id, and two form posts.
 */
package com.cydanix.dranolor.dranolor_api.assistant.api

import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormBean
import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormDetail
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The league assistant's notices: list, one notice with its league, publishing and the league master's review (status 2 pass, 3 reject). */
interface LeagueAssistantApi {
    @GET("/live/v1/halls/assistant/msg_list")
    fun getMessageList(@Query("page") page: Int): Call<ResponseBaseBean<List<LeagueFormBean>>>

    @GET("/live/v1/halls/assistant/msg_detail")
    fun getMessageDetail(@Query("row_id") rowId: Int): Call<ResponseBaseBean<LeagueFormDetail>>

    /**
     * Retrofit sends the roles as one target_role[] field per list item, so [1, 3] goes as
     * target_role[]=1&target_role[]=3.
     */
    @FormUrlEncoded
    @POST("/live/v1/halls/assistant/msg_publish")
    fun publish(
        @Field("title") title: String,
        @Field("content") content: String,
        @Field("target_role[]") targetRole: List<Int>
    ): Call<ResponseBaseBean<Any>>

    /**
     * status is the review result, and the review page sends 2 or 3.
     */
    @FormUrlEncoded
    @POST("/live/v1/halls/assistant/msg_review")
    fun review(@Field("row_id") rowId: Int, @Field("status") status: Int): Call<ResponseBaseBean<Any>>
}
