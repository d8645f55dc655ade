package com.cydanix.dranolor.dranolor_api.dialog

import android.view.View
import app.dranolor.api.DranoLorApi
import com.cydanix.ViewVisibility
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogMemberBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import cyvanex.ConfigManager
import httpcall.enqueueResult
import app.auth.HttpClientManager
import router.Router
import app.session2.MemberSession

// This file is one part of the PublicLiveMemberDialog class. It holds the skill release dialog,
// the restaurant put-bug banner, the mic and room-manager button states, and the member lookup.
// Members used here but declared in other parts of the class:
// private fun buildPutBugDescSpan(): CharSequence
// private fun getMRoomInfo(): DranoLorRoom?
// private fun onClickRestaurantPutBug()
// private fun setRoomManager()
class PublicLiveMemberDialog : BaseBottomDialogFragment() {
    private var binding: PublicLiveDialogMemberBinding? = null
    private var mTargetMember: DranoLorMember? = null
    private var mCurrentMember: DranoLorMember? = null
    private var mMicStateInfo: PublicLiveMicStateInfo? = null
    private var skillReleaseDialog: BaseBottomDialogFragment? = null
    var from: String? = null

    private fun showReleaseSkillDialog() {
        // childFragmentManager throws on a fragment that is not attached, so the dialog is skipped
        // then.
        if (!isAdded) return
        val dialog = Router.build("/skill/release/preview")
            .putString("member_id", MemberSession.getUid())
            .putString("target_id", mTargetMember?.id)
            .putString("target_nickname", mTargetMember?.nickname)
            .fragment as? BaseBottomDialogFragment
        skillReleaseDialog = dialog
        dialog?.show(childFragmentManager, "skill_release")
    }

    private fun showRestaurantPutBugBanner() {
        val layout = binding?.constraintLayout ?: return
        binding?.ninthText?.text = "Ta正在烹饪美食中..."
        binding?.eighthText?.text = buildPutBugDescSpan()
        layout.visibility = View.VISIBLE
        object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                onClickRestaurantPutBug()
            }
        }.also { listener ->
            layout.setOnClickListener(listener)
            // The same listener instance handles clicks on both the banner and the top frame.
            binding?.topFrame?.setOnClickListener(listener)
        }
    }

    private fun supportSkill(): Boolean {
        // A missing config or switch counts as off.
        val isAndroid = ConfigManager.getModuleConfigLive().get()?.skill_cfg?.is_switch_android == true
        if (!isAndroid) return false
        val room = getMRoomInfo()
        // League rooms always support skills; family rooms only outside a family PK game
        if (room?.isLeagueRoom != true) {
            if (room?.isFamilyRoom != true) return false
            if (room?.isInFamilyPKGame == true) return false
        }
        return true
    }

    private fun updateMicNatureUI() {
        // Shown only once mic state has loaded. The room owner gets it for any target; a room
        // manager or emcee gets it only when the target is an audience member.
        if (mMicStateInfo != null && (((mCurrentMember?.isRoomManager == true || getMRoomInfo()?.checkIsEmcee(mCurrentMember?.id) == true) && mTargetMember?.isAudience == true) || mCurrentMember?.isRoomOwner == true)) {
            binding?.nineteenthText?.let { ViewVisibility.showView(it) }
            // A mic_switch_nature of 2 shows the cancel label; any other value, including null,
            // shows the set label.
            val show = mMicStateInfo?.mic_switch_nature == 2
            if (show) {
                binding?.nineteenthText?.text = "取消闭麦位"
            } else {
                binding?.nineteenthText?.text = "设置闭麦位"
            }
        } else {
            binding?.nineteenthText?.let { ViewVisibility.hideView(it) }
        }
    }

    private fun updateSetManagerUI() {
        val targetId = mTargetMember?.id
        // A target who is no longer in the room's member list gets no manager button.
        if (getMRoomInfo()?.getMemberById(targetId) == null) {
            binding?.managerButton?.let { ViewVisibility.hideView(it) }
            return
        }
        val mode = getMRoomInfo()?.mode
        // These room modes and types never show the manager button, whatever roles the members
        // hold.
        val skipMode = mode == 22 || getMRoomInfo()?.isLeagueRoom == true || getMRoomInfo()?.mode == 50 || getMRoomInfo()?.isHallRoom == true || getMRoomInfo()?.mode == 30
        if (skipMode) {
            binding?.managerButton?.let { ViewVisibility.hideView(it) }
            return
        }
        // If no branch matches, such as a manager target viewed by a non-owner, the button keeps
        // its earlier visibility and text, and the click listener is still attached.
        if (mTargetMember?.isRoomOwner == true) {
            binding?.managerButton?.let { ViewVisibility.hideView(it) }
        } else if (mTargetMember?.isRoomManager == true && mCurrentMember?.isRoomOwner == true) {
            binding?.managerButton?.let { ViewVisibility.showView(it) }
            binding?.managerButton?.text = "取消房管"
        } else if (mTargetMember?.isAudience == true && mCurrentMember?.isRoomOwner == true) {
            binding?.managerButton?.let { ViewVisibility.showView(it) }
            binding?.managerButton?.text = "设为房管"
        }
        binding?.managerButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                setRoomManager()
            }
        })
    }

    fun getMemberInfo(callback: (Member) -> Unit) {
        // A missing target id is sent as an empty string. The callback runs only when a non-null
        // member comes back, so a failed or empty lookup never calls it.
        enqueueResult(HttpClientManager.getService(DranoLorApi::class.java).getMemberInfo(mTargetMember?.id ?: "", "live_mini_card")) { member ->
            if (member != null) callback(member)
        }
    }

    fun getShowMember(): DranoLorMember? {
        return mTargetMember
    }
}
