package com.cydanix.dranolor.dranolor_api.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.live.model2.LiveRoomService
import app.mentor.api.MentorApi
import app.auth.HttpClientManager
import com.cydanix.MentorBadgeHelper
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogMemberBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import dranolor.state.DranoLorState
import router.Router
import httpcall.enqueueResult

class PublicLiveMemberDialog : BaseBottomDialogFragment() {

    private var binding: PublicLiveDialogMemberBinding? = null
    private var mPublicLiveModel: LiveRoomService? = null
    private var mListener: MemberActionListener? = null
    private var mTargetMember: DranoLorMember? = null
    private var mMicStateInfo: PublicLiveMicStateInfo? = null
    private var mMemberInfo: Member? = null

    companion object {
        /**
         * Both values may be null; readers must use these same bundle keys.
         */
        fun newInstance(member: DranoLorMember?, info: PublicLiveMicStateInfo?): PublicLiveMemberDialog {
            val dialog = PublicLiveMemberDialog()
            val bundle = Bundle()
            bundle.putSerializable("bundle_key_member", member)
            bundle.putSerializable("bundle_key_mic_info", info)
            dialog.arguments = bundle
            return dialog
        }
    }


    /**
     * 用户点击事件回调监听
     */
    interface MemberActionListener {

        fun onMemberKick(member: Member?)

        fun onMemberChanged(member: Member?)

        fun onActionTriggered(clickId: String?, chatName: String?, gotName: String?, assetsId: String?)

    }

    private fun initListeners() {

        /*头像点击事件*/
        binding?.avatarView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.build("/member/info")
                    .withString("id", mTargetMember?.id)
                    .withString("source", getRoomOwnerSource())
                    .navigate()

                sensorMutualClick("avatar", true)
            }
        })

        // Opening or closing the mic.
        binding?.ninthLinear?.setOnClickListener(MicSwitchClickListener())

        binding?.eighthLinear?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mListener?.onMemberChanged(mMemberInfo)
            }
        })

        binding?.secondText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mListener?.onMemberKick(mMemberInfo)
            }
        })

        binding?.twelfthImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                handleMemberMic(mTargetMember)
            }
        })

        /*抱ta上麦*/
        binding?.micButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // 取消dialog
                dismissAllowingStateLoss()
                if (getFrom() == "game_pk_select") {/*房间的pk列表选人*/
                    // When the target is the current user, a null id is sent instead of their own
                    // id.
                    val mTargetId = if (!isTargetSelf()) mTargetMember?.id else null
                    mPublicLiveModel?.selectGamePKMember(
                        getMRoomInfo()?.id,
                        mMicStateInfo?.mic_num ?: 0,
                        mTargetId,
                        2,
                        DranoLorState.CurrentRoomProvider.getRoomMsg()?.unique_id
                    )
                } else {
                    // The branch depends on the exact button label, so any other label, including
                    // a changed wording, falls through to downMic.
                    if (binding?.micButton?.text == "抱ta上麦") {
                        hugTaOnMic() // 抱ta上麦
                    } else {
                        downMic() // 下麦
                    }
                }
            }
        })

        binding?.nineteenthText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                setMicNature()
            }
        })

        /*防踢人*/
        binding?.tenthText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showPreventKitoutDialog(mTargetMember)
            }
        })

    }

    /**
     * 初始化陪玩邀请和免费陪玩的按钮状态
     */
    private fun initCydaNixButton(mTargetMember: Member?) {
        // With a null member no request is made and the row keeps its current visibility.
        mTargetMember?.let {
            getPlaymateRelation(it.id) { isShow, relation ->
                if (isShow && null != relation) {
                    val status = relation.status
                    // Only these three statuses show the row; any other status, a hidden result or
                    // a null relation hides the row and its divider.
                    if (status == "need_free_playmate" || status == "need_pay_playmate" || status == "need_apply_playmate") {
                        binding?.ninthLinear?.visibility = View.VISIBLE
                        binding?.secondDivider?.visibility = View.VISIBLE
                        binding?.twentiethText?.text = "\u52a0\u73a9\u4f34"
                        binding?.twentiethText?.setTextColor(Color.parseColor("#FF458A"))
                        // This replaces the MicSwitchClickListener set in initListeners, so
                        // whichever of the two runs last decides what a tap on this row does.
                        binding?.ninthLinear?.setOnClickListener(PlaymateClickListener(this, it, relation))
                    } else {
                        binding?.ninthLinear?.visibility = View.GONE
                        binding?.secondDivider?.visibility = View.GONE
                    }
                } else {
                    binding?.ninthLinear?.visibility = View.GONE
                    binding?.secondDivider?.visibility = View.GONE
                }
            }
        }

    }

    /**
     * 初始化导师标记数据
     */
    private fun initMentorStatus() {
        // The current user's own badge is applied without a request or mentor data, and the tag is
        // not set.
        if (isTargetSelf()) {
            binding?.mentorBadge?.let { MentorBadgeHelper.applyBadge(it) }
            return
        }

        val api = HttpClientManager.getApi(MentorApi::class.java)
        // A missing target id is sent as an empty string rather than skipping the call.
        api.getHalfMentorStatus(mTargetMember?.id ?: "").enqueueResult {
            onSuccess { result ->
                binding?.mentorBadge?.let { MentorBadgeHelper.applyBadge(it, result.mentor) }
            }
            onError { _ ->
                binding?.mentorBadge?.let { MentorBadgeHelper.applyBadge(it) }
            }
            // The tag is set after both success and error, so it marks a finished request, not a
            // successful one.
            onComplete {
                binding?.mentorBadge?.tag = 1
            }
        }
    }


}
