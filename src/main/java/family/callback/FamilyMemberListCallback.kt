package family.callback

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryMemberListBean

interface FamilyMemberListCallback {
    /**
     * responseBean may be null. isRefresh is passed alongside it.
     */
    fun onFetchMemberList(responseBean: FamilyCategoryMemberListBean?, isRefresh: Boolean)
}
