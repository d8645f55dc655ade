package app.member.data

import retrofit2.Call
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.RealName
import com.cydanix.core.common.data.member.WxAuthInfoBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 会员 API 类
 */
interface MemberApi {

    /**
     * 获取会员信息
     */
    @GET("/members/v1/info")
    fun getMember(@Query("member_id") memberId: String): Call<Member>

    /**
     * 实名信息
     */
    @GET("/member-asset/v1/real_name")
    fun getRealName(): Call<ResponseBaseBean<RealName>>

    /**
     * 获取微信认证信息
     */
    @GET("/auth/v1/wx_auth_info")
    fun getWxAuthInfo(): Call<ResponseBaseBean<WxAuthInfoBean>>
}
