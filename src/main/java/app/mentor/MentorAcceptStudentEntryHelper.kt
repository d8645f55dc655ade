package app.mentor

import android.view.View
import app.auth.HttpClientManager
import app.env.ToastUtils
import logging.Logger2
import app.mentor.api.MentorApi
import router.Router
import app.session2.MemberSession
import app.util.isNullString
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import httpcall.request

/**
 * 拜师/授徒 dialog entry helpers and entry visibility.
 */
object MentorAcceptStudentEntryHelper {

    /**
     * Fetch the mentor status, then open the 拜师 application dialog for the given host member.
     */
    fun applyBaishi(member: DranoLorMember?) {
        val targetMemberId = member?.id
        // Stop before any request when the id is missing, so the dialog never opens without a
        // target.
        if (isNullString(targetMemberId)) {
            ToastUtils.show("主持人信息异常")
            return
        }
        // The dialog opens only after the status request succeeds, so it always receives the
        // fetched mentor_status. API failures and exceptions both end in the same toast.
        HttpClientManager.create(MentorApi::class.java).getHalfMentorStatus(targetMemberId!!).request {
            onSuccess { _, data ->
                Router.build("/apply/baishi/dialog")
                    .withParam("target_member", member as Member)
                    .withParam("mentor_status", data)
                    .navigate()
            }
            onApiFailure { _, _ ->
                ToastUtils.show("申请失败，请稍后重试")
            }
            onThrowable { _, _ ->
                ToastUtils.show("申请失败，请稍后重试")
            }
        }
    }

    /**
     * Fetch the mentor status, then open the 授徒 application dialog for the given member.
     */
    fun applyShoutu(member: DranoLorMember?) {
        val targetMemberId = member?.id
        if (isNullString(targetMemberId)) {
            ToastUtils.show("用户信息异常")
            return
        }
        HttpClientManager.create(MentorApi::class.java).getHalfMentorStatus(targetMemberId!!).request {
            onSuccess { _, data ->
                Router.build("/apply/shoutu/dialog")
                    .withParam("target_member", member as Member)
                    .withParam("mentor_status", data)
                    .navigate()
            }
            onApiFailure { _, _ ->
                ToastUtils.show("申请失败，请稍后重试")
            }
            onThrowable { _, _ ->
                ToastUtils.show("申请失败，请稍后重试")
            }
        }
    }

    /**
     * Refresh the visibility of the 授徒 / 拜师 entry points based on the given female & room state.
     *
     * Process:
     * - compute [VisibilityRules.Visibility] by combining `can_accept_student == 2`, host/owner relationship and current user role.
     * - set the visibility of [shoutuView] and [baishiView] accordingly (null views are skipped).
     * - log the resolved visibility for debugging.
     */
    fun refreshVisibility(
        shoutuView: View?,
        baishiView: View?,
        female: DranoLorMember?,
        roomInfo: DranoLorRoom?
    ) {
        val (showShoutu, showBaishi) = computeVisibility(female, roomInfo)
        // GONE rather than INVISIBLE, so a hidden entry takes no layout space.
        shoutuView?.visibility = if (showShoutu) View.VISIBLE else View.GONE
        baishiView?.visibility = if (showBaishi) View.VISIBLE else View.GONE
        Logger2.info(
            "MentorAcceptStudentEntryHelper",
            "refreshVisibility:: showShoutu=$showShoutu, showBaishi=$showBaishi,female.id=${female?.id},female.can_accept_student=${female?.can_accept_student}"
        )
    }

    /**
     * Compute the entry visibility for the given female member and room.
     */
    fun computeVisibility(
        female: DranoLorMember?,
        roomInfo: DranoLorRoom?
    ): VisibilityRules.Visibility {
        val myMemberId = MemberSession.uid
        // A null room or a null check result counts as not host.
        val isHost = roomInfo?.checkIsOwner(myMemberId) == true
        // A match on either id or member_id against the current uid marks the user as the female
        // member.
        val isFemale = female != null && (female.id == myMemberId || female.member_id == myMemberId)
        val ownerMemberId = roomInfo?.ext?.leader?.id
        // A missing room, leader or mic entry leaves ownerMicUp false.
        val ownerMicUp = roomInfo?.getMicStateInfoByMemberId(ownerMemberId)?.mic_num == 1
        // isFullyAccepted is passed rather than isAcceptable, so can_accept_student 1 shows
        // neither entry.
        return VisibilityRules.create(
            MemberAcceptStudentRules.isFullyAccepted(female),
            female != null,
            isHost,
            isFemale,
            ownerMicUp
        )
    }
}
