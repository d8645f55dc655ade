package family.callback

import com.cydanix.core.common.data.member.MemberMentorState
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean

/**
 * 这个文件是家族页面的用户入群回调，用于处理入群申请的回调
 */
interface FamilyJoinCallback {

    /**
     * applyState is the state of the apply result, returned alongside isSuccess.
     */
    fun onApplyJoin(isSuccess: Boolean, applyState: Int)

    fun onHandleApplyJoin(uniqueId: String, msgId: String, accept: Boolean, isSuccess: Boolean)

    fun onSummonMembers(isSuccess: Boolean)

    fun onFetchFamilyInfo(infoBean: FamilyInfoBean?, isSuccess: Boolean)


    /**
     * This has an empty default body, so implementers may leave it out.
     */
    fun showWelcomeDialog(mentorState: MemberMentorState?) {}
}
