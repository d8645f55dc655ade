package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import dialogqueue.DialogQueue
import app.family.request.FamilyRepositoryProvider
import app.kit.AppContextUtils
import app.live.model2.LiveRoomService
import app.session2.MemberSession
import com.cydanix.ViewUtils
import com.cydanix.core.common.data.bosom.BosomFriendBean
import com.cydanix.core.common.data.gift.GiftGuardBean
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogMemberBinding
import com.cydanix.dranolor.dranolor_api.view.PublicLiveCPBlindTimeViewData
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import router.Router

// This file is part 7 of 9 of PublicLiveMemberDialog. It holds the gift wall and guard section,
// the invite and kick dialogs, and the relation views.
// Members used here but declared in other parts of the class:
// constructor PublicLiveMemberDialog()
// private fun bindFamilyRankData(family: Family?)
// private fun bindGiftWallData(list: List<GiftWall>?, hasGuard: Boolean)
// private fun bindGuardData(bean: GuardBean?)
// private fun checkGroup(s: String?, callback: (Boolean, Int?) -> Unit)
// private fun getRoomOwnerSource(): String
class PublicLiveMemberDialog : BaseBottomDialogFragment() {
    private var mTargetMember: DranoLorMember? = null
    private var mPublicLiveModel: LiveRoomService? = null
    private var mMemberInfo: Member? = null
    private var roomId: String? = null
    private var binding: PublicLiveDialogMemberBinding? = null

    companion object {
        fun newInstance(member: DranoLorMember?, info: PublicLiveMicStateInfo?): PublicLiveMemberDialog {
            val dialog = PublicLiveMemberDialog()
            val bundle = Bundle()
            // Both values are stored as Serializable, and a null is stored as null.
            bundle.putSerializable("bundle_key_member", member)
            bundle.putSerializable("bundle_key_mic_info", info)
            dialog.arguments = bundle
            return dialog
        }
    }

    interface MemberActionListener {
        fun onMemberAction(member: Member?)

        fun onMemberSecondaryAction(member: Member?)

        fun onAction(first: String?, second: String?, third: String?, fourth: String?)
    }

    private fun showGiftWallAndGuardView(bean: GiftGuardBean?) {
        // Returns when the view binding is null, so nothing is bound.
        val currentBinding = binding ?: return
        // The section shows only when the gift wall has at least one entry or a guard exists; a
        // null bean hides it.
        if (bean != null && ((bean.gift_wall?.size ?: 0) > 0 || bean.guard != null)) {
            ViewUtils.show(currentBinding.llGiftGuardLayout)
            bindGiftWallData(
                bean.gift_wall,
                bean.guard != null && (bean.guard?.value ?: 0L) > 0L
            )
            bindGuardData(bean.guard)
            bindFamilyRankData(mMemberInfo?.family)
        } else {
            ViewUtils.hide(currentBinding.llGiftGuardLayout)
        }
    }

    private fun showInviteGroupDialog() {
        // A female target viewed by a member of an operations family gets the routed invite
        // dialog; everyone else gets the confirm dialog.
        if (mMemberInfo?.isFemale == true && MemberSession.storage.currentMember?.family?.ext?.isOperationsFamily == true) {  //判断是否是运营家族
            checkGroup(mMemberInfo?.id) { isEmpty, _ ->
                val avatar = mMemberInfo?.avatar_url ?: mMemberInfo?.avatar ?: ""
                val nickName = mMemberInfo?.nickname ?: ""
                Router.build("/leader/invite/dialog")
                    .withString("member_id", mMemberInfo?.id)
                    .withString("member_avatar", avatar)
                    .withString("member_name", nickName)
                    .withBoolean("show_reward", isEmpty)
                    .navigate()
            }
        } else {
            DranoLorRoomCommonDialog.create()
                .setTitle("邀请加入家族")
                .setContent("是否邀请${mMemberInfo?.nickname}加入家族？")
                .setLeftText("取消")
                .setRightText("确定")
                .setLeftListener {}
                .setRightListener {
                    FamilyRepositoryProvider.repository.kickMember(
                        MemberSession.storage.currentMember?.family?.id?.toString(),
                        mMemberInfo?.id
                    ) {}
                }
                .show(childFragmentManager, "DranoLorRoomCommonDialog")
        }
    }

    private fun showPreventKitoutDialog(dranoLorMember: DranoLorMember?) {
        // Male targets get the reason dialog, queued after this dialog is closed; all others get a
        // plain confirmation.
        if (dranoLorMember?.isMale == true) {
            dismissAllowingStateLoss()
            val dialog = PublicLiveKickoutWithReasonDialog()
            dialog.bindData(dranoLorMember?.id)
            DialogQueue.showDialog(dialog)
        } else {
            DranoLorRoomCommonDialog.create()
                .setContent("确认要踢出ta吗？被踢出后半小时内不能再进入你的房间了哦~")
                .setLeftText("算了")
                .setRightText("狠心踢出")
                .setLeftListener {
                    this@PublicLiveMemberDialog.dismissAllowingStateLoss()
                }
                .setRightListener {
                    // Kicks with an empty reason; this dialog closes even when the model is null.
                    mPublicLiveModel?.let {
                        it.kickOutRoom(
                            roomId,
                            dranoLorMember?.id,
                            ""
                        )
                    }
                    this@PublicLiveMemberDialog.dismissAllowingStateLoss()
                }
                .show(childFragmentManager, "DranoLorRoomCommonDialog")
        }
    }

    private fun showRelationsView(list: ArrayList<BosomFriendBean>?) {
        activity?.apply {
            // Stops when there is no activity or it is no longer alive.
            if (!AppContextUtils.isActivityAlive(this)) {               //检查页面是否存活
                return
            }
        } ?: return
        val loginId = MemberSession.uid
        // First entry with relation 1, whoever its user is.
        val relationSelfTie = list?.firstOrNull {
            it.intimacy_relation == 1
        }

        // The logged-in user's own entry with relation 2, 3 or 4; any match turns on the
        // two-person view.
        val memberBean = list?.firstOrNull { bosomFriendBean ->
            bosomFriendBean.user?.id == loginId && (bosomFriendBean.intimacy_relation == 2
                    || bosomFriendBean.intimacy_relation == 3
                    || bosomFriendBean.intimacy_relation == 4)
        }
        // 显示双人cp view
        val hasCP = memberBean != null
        binding?.cpBlindTimeView?.bindData(
            hasCP, PublicLiveCPBlindTimeViewData(
                mTargetMember,
                relationSelfTie, mTargetMember?.isInMic() == true
            )
        )

        // True only when the logged-in user's own entry has relation 1; the close-relation list
        // below leaves out every relation 1 entry.
        val isSelfRelationSelfTie =
            list?.any { it.user?.id == loginId && it.intimacy_relation == 1 } == true
        binding?.cpBlindTimeView?.setAction {
            Router.build("/member/info").withString("id", it)
                .withString("source", getRoomOwnerSource())
        }
        binding?.cpBlindTimeView?.setDismissAction {
            dismissAllowingStateLoss()
        }
        // 显示铁杆 lisview
        binding?.closeRelationView?.bindData(
            isSelfRelationSelfTie,
            list?.filterTo(ArrayList()) { it.intimacy_relation != 1 },
            mTargetMember
        )
        binding?.closeRelationView?.setDismissAction {
            dismissAllowingStateLoss()
        }
        binding?.closeRelationView?.setAction {
            Router.build("/member/info").withString("id", it)
                .withString("source", getRoomOwnerSource())
        }
    }

}
