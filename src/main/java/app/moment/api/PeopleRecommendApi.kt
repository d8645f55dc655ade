package app.moment.api

import com.daltavia.business.login.bean.ClientLocation
import com.daltavia.business.moment.bean.PeopleRecommendBean
import com.daltavia.business.moment.bean.PeopleRecommendChatBean
import com.daltavia.core.common.api.ResponseBaseBean

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths here begin with a slash, unlike those in MomentPublishApi. same_city is sent as an integer, not
 * a boolean. Location goes as a body map rather than as query parameters.
 */
interface PeopleRecommendApi {

    /**
     * 获取可推荐家的列表
     * */
    @GET("/moment/v1/recommend/list")
    fun listRecommendations(
        @Query("page") page: Int,
        @Query("same_city") same_city : Int
    ): Call<ResponseBaseBean<PeopleRecommendBean>>

    /**
     * 获取用户地理位置
     * */
    @POST("/members/v1/geo_location")
    fun getGeoLocation(
        @Body params: Map<String?, String?>?
    ): Call<ResponseBaseBean<ClientLocation>>

    /**
     * 获取未回复消息数
     * */
    @GET("/moment/v1/recommend/chat/unreply_count")
    fun getUnreadChatCount(): Call<ResponseBaseBean<PeopleRecommendChatBean>>

    /**
     * 一键推荐聊天
     * */
    @GET("/moment/v1/recommend/chat")
    fun sendRecommendChat(
        @Query("target_id") targetId: String?
    ): Call<ResponseBaseBean<PeopleRecommendChatBean>>

}
