package family.callback

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryMemberListBean

interface FamilyMemberListCallback {
    /**
     * responseBean may be null. isSuccess is passed alongside it.
     */
    fun onFetchMemberList(responseBean: FamilyCategoryMemberListBean?, isSuccess: Boolean)
}
