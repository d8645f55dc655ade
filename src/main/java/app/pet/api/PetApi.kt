/*
 * Declares the Retrofit endpoints for pets in the CP space: reads of magic info, CP members and
 * activity, pet details, feed state, dress config, feed history and animation choices, plus writes
 * that rename, feed, dress and touch the pet and upload dress screenshots. Reads mostly take
 * nullable member and partner ids as queries, and Retrofit omits any that are null;
 * getCatMagicInfo also sends version=2 unless the caller overrides it. Writes post typed request
 * beans as bodies, while reportDressImages sends a list of multipart parts. Paths start with a
 * slash, so they resolve from the host root. PetConfigRepository caches getInterplayChoice
 * results.
 */
package app.pet.api

import com.cydanix.core.common.data.live.CPSpaceCatCPRelation
import com.cydanix.core.common.data.live.CpSpaceCatMagicInfo
import com.cydanix.core.common.data.live.CpSpaceFeedInfo
import com.cydanix.core.common.data.live.SyviNexPetRequestBean
import com.cydanix.core.common.data.live.EditCatNameRequestBean
import com.cydanix.core.common.data.live.FeedRequestBean
import com.cydanix.core.common.data.live.PetTouchRequestBean
import com.cydanix.core.common.data.live.SpinePetConfig
import com.cydanix.core.common.data.live.SpinePetConfigInfo
import com.cydanix.core.common.data.live.SpinePetInfo
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import okhttp3.MultipartBody

/**
 * 宠物相关接口
 */
interface PetApi {
    /**
     * 获取猫咪魔法信息
     */
    @GET("/members/v1/pet/luckydraw/info")
    fun getCatMagicInfo(
        @Query("member_id") memberId: String? = null,
        @Query("other_id")  otherId: String? = null,
        @Query("version")   version: Int = 2,
    ): Call<ResponseBaseBean<CpSpaceCatMagicInfo>>
    /***
     * 获取CP对象信息
     */
    @GET("/members/v1/intimacy_relation/cp_info")
    fun getCpInfo(
        @Query("target_id") memberId: String?,
        @Query("target_cp_id") otherId: String?,
    ): Call<ResponseBaseBean<List<Member>>>

    /**
     * 获取CP活动信息
     */
    @GET("/members/v1/intimacy_relation/activity_info")
    fun getCpActivityInfo(
        @Query("target_id")memberId:String?,
        @Query("target_cp_id")otherId:String?
    ):Call<ResponseBaseBean<CPSpaceCatCPRelation>>

    /**
     * 获取宠物详情
     */
    @GET("/members/v1/pet/info")
    fun getPetInfo(
        @Query("member_id") memberId: String? = null,
        @Query("other_id") otherId: String? = null,
    ): Call<ResponseBaseBean<SpinePetInfo>>

    /**
     * 获取宠物喂养状态（CP空间猫）
     */
    @GET("/members/v1/pet/feed")
    fun getFeedInfo(
        @Query("member_id") memberId: String?,
        @Query("other_id") otherId: String?,
    ): Call<ResponseBaseBean<CpSpaceFeedInfo>>

    /**
     * 获取宠物换装配置
     */
    @GET("/members/v1/pet/dress")
    fun getPetDress(
        @Query("member_id") memberId: String?,
        @Query("other_id") otherId: String?,
        @Query("pet_id") petId: Int?,
    ): Call<ResponseBaseBean<SpinePetConfig>>

    /**
     * 修改宠物名称
     */
    @POST("/members/v1/pet/info/nick_name")
    fun editCatName(@Body requestBean: EditCatNameRequestBean): Call<ResponseBaseBean<Any>>

    /**
     * Shares its path with getFeedInfo: a GET reads the feed state, while this POST sends a
     * FeedRequestBean. The payload is typed as Any, so no specific result type is mapped.
     */
    @POST("/members/v1/pet/feed")
    fun feedPet(@Body requestBean: FeedRequestBean): Call<ResponseBaseBean<Any>>

    /**
     * 保存宠物装扮
     */
    @POST("/members/v1/pet/dress")
    fun syviNexPet(@Body requestBean: SyviNexPetRequestBean): Call<ResponseBaseBean<Any>>

    /**
     * 获取投喂明细
     */
    @GET("/members/v1/pet/operation/history/feed")
    fun getPetFeedHistory(
        @Query("pet_id")pet_id:Int?,
        @Query("page")page:Int?,
        @Query("page_size")pageSize:Int?
    ): Call<ResponseBaseBean<SpinePetInfo>>

    /**
     * 获取宠物动画数据
     */
    @GET("/members/v1/pet/interplay/choice")
    fun getInterplayChoice(@Query("pet_id") pet_id: Int?): Call<ResponseBaseBean<SpinePetConfigInfo>>

    /***
     * 宠物互动接口
     */
    @POST("/members/v1/pet/interplay")
    fun touchPet(@Body body: PetTouchRequestBean): Call<ResponseBaseBean<Any>>

    /**
     * 上报换装截图给业务后台
     */
    @Multipart
    @POST("/members/v1/pet/dress/report")
    fun reportDressImages(@Part images: java.util.ArrayList<MultipartBody.Part>): Call<ResponseBaseBean<Any>>
}
