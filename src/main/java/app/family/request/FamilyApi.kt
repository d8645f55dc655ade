package app.family.request

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyEditBody
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListItem

/** 家族业务接口：回调统一为 (success, data)。 */
interface FamilyApi {
    fun getFamilyList(callback: (success: Boolean, data: Any?) -> Unit)
    fun getFamilyInfo(familyId: String?, callback: (success: Boolean, data: Any?) -> Unit)
    fun getFamilyRoomPage(roomId: String?, page: Int?, callback: (success: Boolean, data: Any?) -> Unit)
    fun upgradeFamily(familyId: String?, callback: (success: Boolean, data: Any?) -> Unit)
    fun rewardFamilyTask(taskId: Int, callback: (success: Boolean, data: Any?) -> Unit)
    fun requestJoinFamily(familyId: String?, userId: String?, callback: (success: Boolean, data: Any?) -> Unit)
    fun editFamily(body: FamilyEditBody?, callback: (success: Boolean, data: Any?) -> Unit)
    fun answerJoin(familyId: String?, userId: String?, agree: Boolean, reason: String?, callback: (success: Boolean, data: Any?) -> Unit)
    fun changeMemberRole(familyId: String?, userId: String?, roleId: Int, hidden: String?, callback: (success: Boolean, data: Any?) -> Unit)
    fun setMemberStatus(familyId: String?, userId: String?, status: Int, callback: (success: Boolean, data: Any?) -> Unit)
    fun createFamily(body: FamilyListItem, callback: (success: Boolean, data: Any?) -> Unit)
    fun deleteFamily(id: String?, callback: (success: Boolean, data: Any?) -> Unit)
    fun getFamilyMemberStatus(familyId: String?, callback: (success: Boolean, data: Any?) -> Unit)
    fun getLeagueFamilyList(callback: (success: Boolean, data: Any?) -> Unit)
    fun getFamilyDetail(familyId: String?, callback: (success: Boolean, data: Any?) -> Unit)
    fun joinFamily(userId: String?, familyId: String?, callback: (success: Boolean, data: Any?) -> Unit)
    fun upgradeFamilyWithCost(familyId: String?, cost: Int, callback: (success: Boolean, data: Any?) -> Unit)
    fun removeMember(familyId: String?, userId: String?, callback: (success: Boolean, data: Any?) -> Unit)
    fun updateFamilyNotice(familyId: String?, announcement: String?, callback: (success: Boolean, data: Any?) -> Unit)
    fun quitFamily(familyId: String?, callback: (success: Boolean, data: Any?) -> Unit)
    fun getFamilyRank(familyId: String?, callback: (success: Boolean, data: Any?) -> Unit)
    fun getFamilyAnnouncement(familyId: String?, callback: (success: Boolean, data: Any?) -> Unit)
    fun getFamilyTaskList(callback: (success: Boolean, data: Any?) -> Unit)
    fun getFamilyHomeList(callback: (success: Boolean, data: Any?) -> Unit)
    fun getFamilyApplyList(familyId: String?, callback: (success: Boolean, data: Any?) -> Unit)
    fun searchFamily(keyword: String?, word: String?, callback: (success: Boolean, data: Any?) -> Unit)
    fun getFamilyRoomList(familyId: String?, callback: (success: Boolean, data: Any?) -> Unit)
    fun approveApply(id: String?, callback: (success: Boolean, data: Any?) -> Unit)
}
