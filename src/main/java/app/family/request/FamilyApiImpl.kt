/*
 * Exposes the family endpoints through one callback shape. Each override builds a request through
 * the `api` getter, enqueues it with `enqueueResult` and turns the three outcome handlers into a
 * Boolean plus an untyped payload. Success passes the payload on with true. `failure` and
 * `apiError` both report (false, null), so callers cannot tell a transport problem from an error
 * the server reported. The later overrides route through the private `deliver` helper and replace
 * null strings with "" first, while the earlier ones pass nullable arguments through unchanged.
 */
package app.family.request

import app.auth.HttpClientManager
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyEditBody
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListItem
import com.daltavia.core.common.api.ResponseBaseBean
import httpcall.enqueueResult
import retrofit2.Call

/**
 * 文件说明：FamilyApi 的默认实现，基于 API 工厂和 enqueueResult 扩展。
 *
 * 具体功能：
 * - 每次请求时通过 API 工厂创建 family.api.FamilyApi 实例。
 * - 将各业务函数委托给对应 API 的 enqueueResult 调用。
 * - 将回调统一转换为 (success: Boolean, data: Any?)。
 */
class FamilyApiImpl : FamilyApi {

    // 每次访问都重新创建 API 实例，不做缓存
    private val api
        get() = HttpClientManager.create(family.api.FamilyApi::class.java)

    /**
     * No arguments are sent; whatever the success handler receives is handed over as `Any?`, so
     * the caller has to cast it to the type the service declares.
     */
    override fun getFamilyList(callback: (success: Boolean, data: Any?) -> Unit) {
        api.getFamilyList().enqueueResult {
            // The first handler parameter is ignored; only the payload is forwarded, with true as
            // the flag.
            success { _, data ->
                callback(true, data)
            }
            // Failure details in both parameters are discarded; the caller only sees false with a
            // null payload.
            failure { _, _ ->
                callback(false, null)
            }
            // A server-side error is reported exactly like `failure`, so callers that need the
            // error reason cannot get it through this class.
            apiError { _, _ ->
                callback(false, null)
            }
        }
    }

    /**
     * `familyId` is forwarded as is, including null; no validation happens before the request is
     * queued.
     */
    override fun getFamilyInfo(familyId: String?, callback: (success: Boolean, data: Any?) -> Unit) {
        api.getFamilyInfo(familyId).enqueueResult {
            success { _, data ->
                callback(true, data)
            }
            failure { _, _ ->
                callback(false, null)
            }
            apiError { _, _ ->
                callback(false, null)
            }
        }
    }

    /**
     * Both `roomId` and `page` may be null and reach the service unchanged; no default page is
     * supplied here.
     */
    override fun getFamilyRoomPage(
        roomId: String?,
        page: Int?,
        callback: (success: Boolean, data: Any?) -> Unit
    ) {
        api.getFamilyRoomPage(roomId, page).enqueueResult {
            success { _, data ->
                callback(true, data)
            }
            failure { _, _ ->
                callback(false, null)
            }
            apiError { _, _ ->
                callback(false, null)
            }
        }
    }

    /**
     * Same mapping as above; the success payload of `upgradeFamily` goes to the caller untouched.
     */
    override fun upgradeFamily(familyId: String?, callback: (success: Boolean, data: Any?) -> Unit) {
        api.upgradeFamily(familyId).enqueueResult {
            success { _, data ->
                callback(true, data)
            }
            failure { _, _ ->
                callback(false, null)
            }
            apiError { _, _ ->
                callback(false, null)
            }
        }
    }

    /**
     * `taskId` is a non-null `Int`, so unlike most methods here there is no null case to pass
     * along.
     */
    override fun rewardFamilyTask(taskId: Int, callback: (success: Boolean, data: Any?) -> Unit) {
        api.rewardFamilyTask(taskId).enqueueResult {
            success { _, data ->
                callback(true, data)
            }
            failure { _, _ ->
                callback(false, null)
            }
            apiError { _, _ ->
                callback(false, null)
            }
        }
    }

    /**
     * Both ids are forwarded in the order (familyId, userId), the same order the service method
     * takes.
     */
    override fun requestJoinFamily(
        familyId: String?,
        userId: String?,
        callback: (success: Boolean, data: Any?) -> Unit
    ) {
        api.requestJoinFamily(familyId, userId).enqueueResult {
            success { _, data ->
                callback(true, data)
            }
            failure { _, _ ->
                callback(false, null)
            }
            apiError { _, _ ->
                callback(false, null)
            }
        }
    }

    /**
     * The edit body may be null and is passed to the service without a check.
     */
    override fun editFamily(
        body: FamilyEditBody?,
        callback: (success: Boolean, data: Any?) -> Unit
    ) {
        api.editFamily(body).enqueueResult {
            success { _, data ->
                callback(true, data)
            }
            failure { _, _ ->
                callback(false, null)
            }
            apiError { _, _ ->
                callback(false, null)
            }
        }
    }

    /**
     * `reason` may be null and is sent as is. With agree = false the request carries 4 together
     * with that reason.
     */
    override fun answerJoin(
        familyId: String?,
        userId: String?,
        agree: Boolean,
        reason: String?,
        callback: (success: Boolean, data: Any?) -> Unit
    ) {
        // 布尔值转换为接口所需的状态码：true 传 3，false 传 4
        api.answerJoinFamily(familyId, userId, if (agree) 3 else 4, reason).enqueueResult {
            // Only the `action_result` field of the response bean reaches the caller; if the bean
            // is null the caller gets (true, null), so the flag, not the payload, tells success.
            success { _, bean ->
                callback(true, bean?.action_result)
            }
            failure { _, _ ->
                callback(false, null)
            }
            apiError { _, _ ->
                callback(false, null)
            }
        }
    }

    /**
     * `roleId` is non-null while `hidden` is a nullable string forwarded unchanged.
     */
    override fun changeMemberRole(
        familyId: String?,
        userId: String?,
        roleId: Int,
        hidden: String?,
        callback: (success: Boolean, data: Any?) -> Unit
    ) {
        api.changeMemberRole(familyId, userId, roleId, hidden).enqueueResult {
            success { _, data ->
                callback(true, data)
            }
            failure { _, _ ->
                callback(false, null)
            }
            apiError { _, _ ->
                callback(false, null)
            }
        }
    }

    /**
     * The familyId, userId and status values go to the service's `getFamilyContributionRank` call,
     * and its payload is returned unchanged.
     */
    override fun setMemberStatus(
        familyId: String?,
        userId: String?,
        status: Int,
        callback: (success: Boolean, data: Any?) -> Unit
    ) {
        api.getFamilyContributionRank(familyId, userId, status).enqueueResult {
            success { _, data ->
                callback(true, data)
            }
            failure { _, _ ->
                callback(false, null)
            }
            apiError { _, _ ->
                callback(false, null)
            }
        }
    }

    /**
     * The body here is non-null, unlike the nullable body accepted by `editFamily`.
     */
    override fun createFamily(
        body: FamilyListItem,
        callback: (success: Boolean, data: Any?) -> Unit
    ) {
        api.createFamily(body).enqueueResult {
            success { _, data ->
                callback(true, data)
            }
            failure { _, _ ->
                callback(false, null)
            }
            apiError { _, _ ->
                callback(false, null)
            }
        }
    }

    /**
     * The id is sent through the service's `getQuitFamilyInfo` call; the payload from that call is
     * what the caller receives.
     */
    override fun deleteFamily(id: String?, callback: (success: Boolean, data: Any?) -> Unit) {
        api.getQuitFamilyInfo(id).enqueueResult {
            success { _, data ->
                callback(true, data)
            }
            failure { _, _ ->
                callback(false, null)
            }
            apiError { _, _ ->
                callback(false, null)
            }
        }
    }

    /**
     * `familyId` is forwarded to `getCheckQuitFamily`; its result is passed through as the member
     * status data.
     */
    override fun getFamilyMemberStatus(
        familyId: String?,
        callback: (success: Boolean, data: Any?) -> Unit
    ) {
        api.getCheckQuitFamily(familyId).enqueueResult {
            success { _, data ->
                callback(true, data)
            }
            failure { _, _ ->
                callback(false, null)
            }
            apiError { _, _ ->
                callback(false, null)
            }
        }
    }

    /**
     * Takes no arguments and issues `getMyFamilyStatus`; the caller gets that call's payload.
     */
    override fun getLeagueFamilyList(callback: (success: Boolean, data: Any?) -> Unit) {
        api.getMyFamilyStatus().enqueueResult {
            success { _, data ->
                callback(true, data)
            }
            failure { _, _ ->
                callback(false, null)
            }
            apiError { _, _ ->
                callback(false, null)
            }
        }
    }

    /**
     * `familyId` goes to `getSummonMember`, and that response is the detail data handed back.
     */
    override fun getFamilyDetail(
        familyId: String?,
        callback: (success: Boolean, data: Any?) -> Unit
    ) {
        api.getSummonMember(familyId).enqueueResult {
            success { _, data ->
                callback(true, data)
            }
            failure { _, _ ->
                callback(false, null)
            }
            apiError { _, _ ->
                callback(false, null)
            }
        }
    }

    /**
     * Note the argument order: userId comes first, then familyId, both nullable.
     */
    override fun joinFamily(
        userId: String?,
        familyId: String?,
        callback: (success: Boolean, data: Any?) -> Unit
    ) {
        api.joinFamily(userId, familyId).enqueueResult {
            success { _, data ->
                callback(true, data)
            }
            failure { _, _ ->
                callback(false, null)
            }
            apiError { _, _ ->
                callback(false, null)
            }
        }
    }

    /**
     * `cost` is a non-null `Int` and travels with `familyId` to `getFamilyTaskList`.
     */
    override fun upgradeFamilyWithCost(
        familyId: String?,
        cost: Int,
        callback: (success: Boolean, data: Any?) -> Unit
    ) {
        api.getFamilyTaskList(familyId, cost).enqueueResult {
            success { _, data ->
                callback(true, data)
            }
            failure { _, _ ->
                callback(false, null)
            }
            apiError { _, _ ->
                callback(false, null)
            }
        }
    }

    /**
     * Both ids may be null and are forwarded without substitution.
     */
    override fun removeMember(
        familyId: String?,
        userId: String?,
        callback: (success: Boolean, data: Any?) -> Unit
    ) {
        api.removeMember(familyId, userId).enqueueResult {
            success { _, data ->
                callback(true, data)
            }
            failure { _, _ ->
                callback(false, null)
            }
            apiError { _, _ ->
                callback(false, null)
            }
        }
    }

    /**
     * `announcement` is forwarded as given, so a null text reaches `updateFamilyAnnouncement` as
     * null.
     */
    override fun updateFamilyNotice(
        familyId: String?,
        announcement: String?,
        callback: (success: Boolean, data: Any?) -> Unit
    ) {
        api.updateFamilyAnnouncement(familyId, announcement).enqueueResult {
            success { _, data ->
                callback(true, data)
            }
            failure { _, _ ->
                callback(false, null)
            }
            apiError { _, _ ->
                callback(false, null)
            }
        }
    }

    /**
     * Same mapping as above; nothing is cached or cleared locally when the request succeeds.
     */
    override fun quitFamily(familyId: String?, callback: (success: Boolean, data: Any?) -> Unit) {
        api.quitFamily(familyId).enqueueResult {
            success { _, data ->
                callback(true, data)
            }
            failure { _, _ ->
                callback(false, null)
            }
            apiError { _, _ ->
                callback(false, null)
            }
        }
    }

    /**
     * Only `familyId` is sent; the rank payload is returned untyped.
     */
    override fun getFamilyRank(familyId: String?, callback: (success: Boolean, data: Any?) -> Unit) {
        api.getFamilyRank(familyId).enqueueResult {
            success { _, data ->
                callback(true, data)
            }
            failure { _, _ ->
                callback(false, null)
            }
            apiError { _, _ ->
                callback(false, null)
            }
        }
    }

    /**
     * Same pass-through of `familyId`, including null.
     */
    override fun getFamilyAnnouncement(
        familyId: String?,
        callback: (success: Boolean, data: Any?) -> Unit
    ) {
        api.getFamilyAnnouncement(familyId).enqueueResult {
            success { _, data ->
                callback(true, data)
            }
            failure { _, _ ->
                callback(false, null)
            }
            apiError { _, _ ->
                callback(false, null)
            }
        }
    }

    /**
     * Issues `getMemberContributionRank` with no arguments and returns its payload.
     */
    override fun getFamilyTaskList(callback: (success: Boolean, data: Any?) -> Unit) {
        api.getMemberContributionRank().enqueueResult {
            success { _, data ->
                callback(true, data)
            }
            failure { _, _ ->
                callback(false, null)
            }
            apiError { _, _ ->
                callback(false, null)
            }
        }
    }

    /**
     * Issues `getMemberQuitFamilyTime` with no arguments; its payload is what the caller receives.
     */
    override fun getFamilyHomeList(callback: (success: Boolean, data: Any?) -> Unit) {
        api.getMemberQuitFamilyTime().enqueueResult {
            success { _, data ->
                callback(true, data)
            }
            failure { _, _ ->
                callback(false, null)
            }
            apiError { _, _ ->
                callback(false, null)
            }
        }
    }

    /**
     * `familyId` is sent through `agreeJoinFamily`; the caller gets that call's payload.
     */
    override fun getFamilyApplyList(
        familyId: String?,
        callback: (success: Boolean, data: Any?) -> Unit
    ) {
        api.agreeJoinFamily(familyId).enqueueResult {
            success { _, data ->
                callback(true, data)
            }
            failure { _, _ ->
                callback(false, null)
            }
            apiError { _, _ ->
                callback(false, null)
            }
        }
    }

    /**
     * Both `keyword` and `word` go unchanged to `deleteFamilyTeam`.
     */
    override fun searchFamily(
        keyword: String?,
        word: String?,
        callback: (success: Boolean, data: Any?) -> Unit
    ) {
        api.deleteFamilyTeam(keyword, word).enqueueResult {
            success { _, data ->
                callback(true, data)
            }
            failure { _, _ ->
                callback(false, null)
            }
            apiError { _, _ ->
                callback(false, null)
            }
        }
    }

    /**
     * Plain pass-through of a nullable `familyId`.
     */
    override fun getFamilyRoomList(
        familyId: String?,
        callback: (success: Boolean, data: Any?) -> Unit
    ) {
        api.getFamilyRoomList(familyId).enqueueResult {
            success { _, data ->
                callback(true, data)
            }
            failure { _, _ ->
                callback(false, null)
            }
            apiError { _, _ ->
                callback(false, null)
            }
        }
    }

    /**
     * The id is forwarded to `approveFamilyApply` without a null check.
     */
    override fun approveApply(id: String?, callback: (success: Boolean, data: Any?) -> Unit) {
        api.approveFamilyApply(id).enqueueResult {
            success { _, data ->
                callback(true, data)
            }
            failure { _, _ ->
                callback(false, null)
            }
            apiError { _, _ ->
                callback(false, null)
            }
        }
    }

    /** Same (true, data) / (false, null) mapping as the methods above. */
    private fun <T> Call<ResponseBaseBean<T>>.deliver(callback: (success: Boolean, data: Any?) -> Unit) {
        // Enqueues the receiver `Call`, so every caller must hand it a freshly built call; a
        // Retrofit `Call` can be enqueued only once. The generic `T` payload is widened to `Any?`.
        enqueueResult {
            // The payload is forwarded even when null, so (true, null) is possible.
            success { _, data -> callback(true, data) }
            failure { _, _ -> callback(false, null) }
            // `apiError` again collapses to (false, null), matching the hand-written methods.
            apiError { _, _ -> callback(false, null) }
        }
    }

    /**
     * Expression-bodied overrides return whatever `deliver` returns, which is `Unit`.
     */
    override fun fetchCreateCondition(callback: (success: Boolean, data: Any?) -> Unit) =
        api.getCreateCondition().deliver(callback)

    /**
     * `orEmpty` turns a null `familyId` into "", so the service always gets a non-null string; a
     * null id is therefore still sent rather than rejected here.
     */
    override fun getCategoryMemberList(familyId: String?, callback: (success: Boolean, data: Any?) -> Unit) =
        api.getCategoryMemberList(familyId.orEmpty()).deliver(callback)

    /**
     * Same null-to-"" substitution before `dismissFamily` is queued.
     */
    override fun dismissFamily(familyId: String?, callback: (success: Boolean, data: Any?) -> Unit) =
        api.dismissFamily(familyId.orEmpty()).deliver(callback)

    /**
     * No arguments; the payload from `getMentorState` is passed through.
     */
    override fun fetchMentorState(callback: (success: Boolean, data: Any?) -> Unit) =
        api.getMentorState().deliver(callback)

    /**
     * Calls `applyJoinNew`, while `fetchApplyJoin` below calls `applyJoin`; both get a non-null
     * id.
     */
    override fun fetchApplyResult(familyId: String?, callback: (success: Boolean, data: Any?) -> Unit) =
        api.applyJoinNew(familyId.orEmpty()).deliver(callback)

    /**
     * Null `familyId` becomes "" before `applyJoin` is enqueued.
     */
    override fun fetchApplyJoin(familyId: String?, callback: (success: Boolean, data: Any?) -> Unit) =
        api.applyJoin(familyId.orEmpty()).deliver(callback)

    /**
     * Both `familyId` and `content` default to "" when null, so the summon request always carries
     * two strings.
     */
    override fun summonMembers(familyId: String?, content: String?, callback: (success: Boolean, data: Any?) -> Unit) =
        api.summonMembers(familyId.orEmpty(), content.orEmpty()).deliver(callback)

    /**
     * `userId` is forwarded to `inviteJoin` after the same defaulting; null ids become "".
     */
    override fun inviteMember(familyId: String?, userId: String?, callback: (success: Boolean, data: Any?) -> Unit) =
        api.inviteJoin(familyId.orEmpty(), userId.orEmpty()).deliver(callback)

    /**
     * `familyId` is defaulted to "" but `page` stays nullable and is passed to `getFriendList` as
     * is.
     */
    override fun fetchInviteList(familyId: String?, page: Int?, callback: (success: Boolean, data: Any?) -> Unit) =
        api.getFriendList(familyId.orEmpty(), page).deliver(callback)

    /**
     * Null `familyId` becomes "" before `checkUpgrade` is enqueued.
     */
    override fun fetchUpgradeCondition(familyId: String?, callback: (success: Boolean, data: Any?) -> Unit) =
        api.checkUpgrade(familyId.orEmpty()).deliver(callback)

    /**
     * `page` is a non-null `Int`, so no defaulting is needed for `getHomeList`.
     */
    override fun fetchFamilyList(page: Int, callback: (success: Boolean, data: Any?) -> Unit) =
        api.getHomeList(page).deliver(callback)

    /** Answers an invite message; like answerJoin, only action_result reaches the caller. */
    override fun handleInvite(familyId: String?, uniqueId: String?, msgId: String?, agree: Boolean, callback: (success: Boolean, data: Any?) -> Unit) {
        // The same 3/4 mapping as `answerJoin` is used. The fourth argument here is `msgId`, in
        // the slot where `answerJoin` passes `reason`, and every string is defaulted to "" when
        // null.
        api.answerJoin(familyId.orEmpty(), uniqueId.orEmpty(), if (agree) 3 else 4, msgId.orEmpty()).enqueueResult {
            // A null bean yields (true, null), exactly as in `answerJoin`.
            success { _, bean -> callback(true, bean?.action_result) }
            failure { _, _ -> callback(false, null) }
            apiError { _, _ -> callback(false, null) }
        }
    }
}
