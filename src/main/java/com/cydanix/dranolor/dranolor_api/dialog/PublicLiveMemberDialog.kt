package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import app.live.model2.LiveRoomService
import app.session2.MemberSession
import com.cydanix.ViewUtils
import com.cydanix.core.common.data.gift.GiftWall
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Family
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogMemberBinding
import com.cydanix.dranolor.dranolor_api.restaurant.JhRestaurantPutBugTargetItem
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import logging.Logger2
import family.FamilyRoles
import router.Router

class PublicLiveMemberDialog : BaseBottomDialogFragment() {
    private val TAG = "PublicLiveMemberDialog"
    private var mTargetMember: DranoLorMember? = null
    private var mCurrentMember: DranoLorMember? = null
    private var mListener: MemberActionListener? = null
    private var binding: PublicLiveDialogMemberBinding? = null


    /**
     * Work posted here always runs on the main thread.
     */
    private var mHandler = Handler(Looper.getMainLooper())
    private var mMicStateInfo: PublicLiveMicStateInfo? = null
    private var mMemberInfo: Member? = null
    private var isGameRoom = false
    private var roomId: String? = null
    private var gameId: Int = 0
    private var from: String? = null
    private var putBugTarget: JhRestaurantPutBugTargetItem? = null
    private var skillReleaseDialog: BaseBottomDialogFragment? = null
    private var mPublicLiveModel: LiveRoomService? = null
    private var hasMount = false;
    private var isInRoom = true;

    companion object {

        //打开公聊房用户操作弹窗
        fun newInstance(member: DranoLorMember?, info: PublicLiveMicStateInfo?): PublicLiveMemberDialog {
            // Both values go through the arguments bundle as Serializable, so they survive
            // fragment recreation.
            return PublicLiveMemberDialog().apply {
                val bundle = Bundle()
                bundle.putSerializable(BUNDLE_KEY_MEMBER, member)
                bundle.putSerializable(BUNDLE_KEY_MIC_INFO, info)
                arguments = bundle
            }
        }

        const val BUNDLE_KEY_MEMBER = "bundle_key_member"
        const val BUNDLE_KEY_MIC_INFO = "bundle_key_mic_info"

    }

    /**
     * 若点击的是自己：房间成员表里有自己时换成该成员，否则把 id（以及为空的 uid）改为当前账号 id。
     */
    private fun alignTargetMemberIfSelf() {
        // Without a non-blank account uid nothing can be matched, so the target is left untouched.
        val selfAccount = MemberSession.getUid()?.takeIf { it.isNotBlank() } ?: return
        val plain = MemberSession.getStorage().getMember()?.member_id?.takeIf { it.isNotBlank() }
        val t = mTargetMember ?: return
        // A target counts as self if any of the three ids matches. member_id is compared only when
        // the stored member has a non-blank one.
        val isSelf = t.id == selfAccount ||
            t.uid == selfAccount ||
            (plain != null && t.member_id == plain)
        Logger2.d(
            TAG,
            "[profile-self] alignTargetMemberIfSelf lookingSelf=$isSelf selfUid=$selfAccount selfPlain=$plain " +
                "t(id=${t.id},uid=${t.uid},mid=${t.member_id}) eqId=${t.id == selfAccount} eqUid=${t.uid == selfAccount} eqPlain=${plain != null && t.member_id == plain}",
        )
        if (!isSelf) return
        // The room's own entry for this account is preferred over the clicked object, which is
        // then dropped rather than patched.
        val fromRoom = getMRoomInfo()?.getMemberById(selfAccount)
        if (fromRoom != null) {
            mTargetMember = fromRoom
            Logger2.d(TAG, "[profile-self] align → replace roomSelf id=${fromRoom.id} uid=${fromRoom.uid}")
            return
        }
        // Otherwise the clicked object itself is changed in place: id always becomes the account
        // uid, and uid is filled only when it is blank.
        t.id = selfAccount
        if (t.uid.isNullOrBlank()) t.uid = selfAccount
        Logger2.d(TAG, "[profile-self] align → force id/uid=$selfAccount")
    }

    private fun bindFamilyRankData(family: Family?) {
        if (family != null) {
            binding?.fifteenthText?.let { it1 -> ViewUtils.show(it1) }
            binding?.fourteenthText?.let { it1 -> ViewUtils.show(it1) }
            // Made invisible rather than hidden, so it keeps its layout space; its text is the
            // role label set below.
            binding?.seventeenthText?.let { it1 ->
                ViewUtils.invisible(it1)
            }
            binding?.sixteenthText?.let { it1 -> ViewUtils.hide(it1) }
            binding?.fourthImage?.let { it1 ->
                ViewUtils.show(
                    it1
                )
            }
            binding?.seventeenthText?.text = FamilyRoles.buildRoleLabel(mMemberInfo?.family_role ?: 7, mMemberInfo?.family_manage_role)
            binding?.thirdText?.text = family.title_theme
            // A missing rank extension shows as 0.
            binding?.fourteenthText?.text = (family.ext?.family_rank_week ?: 0).toString()
            binding?.firstStateLayout?.setOnClickListener(PublicLiveMemberDialogBindFamilyRankClick().click(family))
        } else {
            binding?.fifteenthText?.let { it1 -> ViewUtils.hide(it1) }
            binding?.fourteenthText?.let { it1 -> ViewUtils.hide(it1) }
            binding?.seventeenthText?.let { it1 -> ViewUtils.hide(it1) }
            binding?.sixteenthText?.let { it1 ->
                ViewUtils.show(it1)
            }
            // The viewer's own card reads "暂无家族" with no arrow. Other users get the invite prompt,
            // and the click handler receives the same flag.
            val targetSelf = isTargetSelf()
            if (targetSelf) {
                binding?.thirdText?.text = "暂无家族"
                binding?.fourthImage?.let { it1 -> ViewUtils.hide(it1) }
                binding?.sixteenthText?.text = ""
            } else {
                binding?.thirdText?.text = "邀请加入家族"
                binding?.fourthImage?.let { it1 ->
                    ViewUtils.show(
                        it1
                    )
                }
                binding?.sixteenthText?.text = "暂无家族"
            }
            binding?.firstStateLayout?.setOnClickListener(PublicLiveMemberDialogBindFamilyRankOther().click(targetSelf, this))
        }
    }



    private fun bindGiftWallData(giftWall: List<GiftWall>?, isFull: Boolean) {
        val count = giftWall?.size ?: 0;
        // At most three gifts are shown. Five gifts give the first three, and a null list gives
        // count 0 and a null adapter list.
        val templist: List<GiftWall>? =
            if (count > 3) giftWall?.subList(0, 3) else giftWall
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        binding?.recyclerView?.adapter = GiftWallAdapter(templist)
        binding?.secondStateLayout?.setOnClickListener {
            Router.build("/public_live/member_activity_tab")
                .withParam("member", mMemberInfo)
                .withParam("show_guard", true)
                .withParam("tab_index", 1)
                .withParam("from_page_type", getRoomTypeStr(getMRoomInfo()?.mode))
                .withParam("from_room_id", getMRoomInfo()?.id)
                .navigate()
            sensorsAppClick("gift_wall")
        }
    }

    //埋点
    interface MemberActionListener {
        fun onMemberKick(member: Member)
        fun onMemberChanged(member: Member)
        fun onActionTriggered(moduleName: String, elementContent: String, module_type: String, page_type: String)
    }
}
