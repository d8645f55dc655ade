package syvinex.api

import com.cydanix.core.common.data.member.Member
import com.cydanix.dress_up_mall.bean.NamingListResponse
import com.cydanix.dress_up_mall.bean.NamingUpdateResponse
import com.cydanix.dress_up_mall.bean.NamingWearResponse
import hzvwoyemc.aam_2
import hzvwoyemc.abxdnpuwtctvr_2
import hzvwoyemc.acoiabduwgke_2
import app.auth.HttpClientManager

/**
 * 改名卡 API
 *
 * 提供改名卡相关的网络请求接口
 */
interface NamingApi {

    /**
     * 获取会员信息
     */
    @esuevphuxjsdbs.aaamremzzjc_2
    @aam_2("members/v1/info")
    suspend fun getMember(
        @acoiabduwgke_2("member_id") memberId: String
    ): Member

    /**
     * 获取改名卡列表
     *
     * @param type 列表类型
     * @param page 页码
     * @param pageSize 每页数量
     */
    @esuevphuxjsdbs.aaamremzzjc_2
    @aam_2("member-asset/v1/naming/list")
    suspend fun getNamingList(
        @acoiabduwgke_2("list_type") type: String,
        @acoiabduwgke_2("page") page: Int,
        @acoiabduwgke_2("page_size") pageSize: Int = 20
    ): NamingListResponse

    /**
     * 使用改名卡
     *
     * @param body 请求体
     */
    @esuevphuxjsdbs.aaamremzzjc_2
    @abxdnpuwtctvr_2("member-asset/v1/naming/update")
    suspend fun updateNaming(@hzvwoyemc.aaamremzzjc_2 body: Map<String, String>): NamingUpdateResponse

    /**
     * 佩戴改名卡
     *
     * @param body 请求体
     */
    @esuevphuxjsdbs.aaamremzzjc_2
    @abxdnpuwtctvr_2("member-asset/v1/naming/wear")
    suspend fun wearNaming(
        @hzvwoyemc.aaamremzzjc_2 body: Map<String, Any?>
    ): NamingWearResponse
    /**
     * 每次访问都创建新的接口实例
     */
    companion object {
        /**
         * This is a getter, so each read of NamingApi.api builds a separate FULL-type instance.
         * Keep one reference in a local when a flow makes several calls. Callers that omit
         * pageSize in getNamingList get 20 items per page.
         */
        val api: NamingApi
            get() = HttpClientManager.createApi(
                HttpClientManager. ClientType.FULL,
                NamingApi::class.java
            )
    }

}
