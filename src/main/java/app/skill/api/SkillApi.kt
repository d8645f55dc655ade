package app.skill.api

import com.fennevik.skill.bean.SelfAssetsBean
import com.fennevik.skill.bean.SkillResultBean
import com.fennevik.skill.bean.SkillWrapperBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 技能相关接口
 */
interface SkillApi {

    /**
     * 获取技能信息 接口
     */
    @GET("/member-asset/v1/skill/info")
    fun getSkillInfo(@Query("target_id") targetId: String): Call<ResponseBaseBean<SkillWrapperBean?>>

    /**
     * 获取技能升级 预览 接口
     */
    @GET("/member-asset/v1/skill/upgrade_preview")
    fun getUpgradePreview(@Query("skill_id") skillId: Int): Call<ResponseBaseBean<SkillWrapperBean?>>

    /**
     * 技能释放 预览 接口
     *
     * @param targetId 目标id
     * @param skillId 要释放的技能id
     * @param roomId 房间id
     */
    @GET("/member-asset/v1/skill/release_preview")
    fun getReleasePreview(
        @Query("target_id") targetId: String,
        @Query("skill_id") skillId: Int,
        @Query("room_id") roomId: Int
    ): Call<ResponseBaseBean<SkillWrapperBean?>>

    /**
     * 技能 释放 接口
     *
     * @param targetId 目标id
     * @param skillId 要释放的技能id
     * @param roomId 房间id
     *
     * @param useTime 使用次数
     * @param costType 花费类型
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/skill/release")
    fun releaseSkill(
        @Field("target_id") targetId: String,
        @Field("skill_id") skillId: Int,
        @Field("room_id") roomId: Int,
        @Field("use_times") useTime: Int,
        @Field("cost_type") costType: Int
    ): Call<ResponseBaseBean<SkillResultBean?>>

    /**
     * 技能 升级 接口
     *
     * @param skillId 要升级的技能id
     * @param costType 花费类型
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/skill/upgrade")
    fun upgradeSkill(
        @Field("skill_id") skillId: Int,
        @Field("cost_type") costType: Int
    ): Call<ResponseBaseBean<SkillResultBean?>>

    /**
     * 自己的 资产 接口
     */
    @GET("/member-asset/v1/asset")
    fun getSelfAssets(): Call<ResponseBaseBean<SelfAssetsBean?>>
}
