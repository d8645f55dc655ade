package app.member.block

import apicall.ApiCall

import com.cydanix.member.setting.bean.BlockMemberWrapper
import com.cydanix.feature.common.bean.bean.dranolor.MemberWrapper
import com.daltavia.core.common.api.ResponseBaseBean

import hzflvzls.aacurnyljqslusg_2

import hzvwoyemc.aaj_2
import hzvwoyemc.aal_2
import hzvwoyemc.aam_2
import hzvwoyemc.abxdnpuwtctvr_2
import hzvwoyemc.acoiabduwgke_2

interface BlockApi {
    /**
     * The page value is sent unchanged under the "page" key.
     */
    @aam_2("members/v1/relations/block_list")
    fun loadBlockList(@acoiabduwgke_2("page") page: Int): ApiCall<List<BlockMemberWrapper>>

    @aal_2
    @abxdnpuwtctvr_2("members/v1/relations/block")
    fun changeBlockState(@aaj_2("action") action: String, @aaj_2("member_id") targetId: String): ApiCall<Any>

    /**
     * Unlike the other two calls, this one returns aacurnyljqslusg_2 wrapping
     * ResponseBaseBean<MemberWrapper> rather than ApiCall.
     */
    @aal_2
    @abxdnpuwtctvr_2("/members/v1/outer/report")
    fun reportOuterInvite(@aaj_2("invite_code") code: String, @aaj_2("source") source: Int, @aaj_2("ope") ope: Int): aacurnyljqslusg_2<ResponseBaseBean<MemberWrapper>>
}
