/*
 * Declares the Retrofit calls for member data: basic info, gift asset, another member's profile
 * and module unread counts.
 */
package member.api

import com.cydanix.core.common.data.member.ApplyUnReadBean
import com.cydanix.core.common.data.member.GiftRoseBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberProfileBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface MemberApi {

    @GET("members/v1/info")
    fun getMemberInfo(@Query("member_id") memberId: String): Call<Member>

    @GET("member-asset/v1/asset")
    fun getGiftRoseAsset(): Call<GiftRoseBean>

    /**
     * Because of the leading slash, Retrofit resolves this path from the host root and drops any
     * path on the base URL; this call also wraps its bean in ResponseBaseBean.
     */
    @GET("/members/v1/profile")
    fun getMemberProfile(@Query("target_id") targetId: String): Call<ResponseBaseBean<MemberProfileBean>>

    @GET("/members/v1/module/unread")
    fun getModuleUnread(): Call<ApplyUnReadBean>
}
