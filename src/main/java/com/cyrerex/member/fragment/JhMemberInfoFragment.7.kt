package com.cyrerex.member.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.cydanix.core.common.data.member.Member
import com.cydanix.member.info.databinding.FragmentMemberInfoJhBinding
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import res.R

class JhMemberInfoFragment : BaseImmersiveFragment() {


    /**
     * Every use goes through ?., so when the binding is null an update or re-render from a late
     * callback does nothing.
     */
    var mBinding: FragmentMemberInfoJhBinding? = null

    var mCurrentMember: Member? = null

    private var mMemberId: String? = ""


    /**
     * Renders the follow and apply-friend buttons from member's relation fields. Click callbacks
     * change member and call this again, so it must be safe to run repeatedly on the same member.
     */
    private fun notifyRelationButtons(member: Member?) {
        // A logged-out member hides the whole row and returns early. Listeners and texts from any
        // earlier render are left as they were.
        member?.apply {
            if (is_logout) {
                mBinding?.layoutRelationButtons?.visibility = View.GONE
                return
            }
        }

        // Own profile. mMemberId starts as "", so a null mCurrentMember never matches it. The row
        // is hidden here, so the texts and listeners below take effect only if something else
        // makes it visible.
        if (mCurrentMember?.id == mMemberId) {
            // 自己
            mBinding?.layoutRelationButtons?.visibility = View.GONE
            mBinding?.tvApplyFriend?.text = "邀请好友"
            mBinding?.tvSendMessage?.text = "编辑资料"
            mBinding?.layoutApplyFriend?.setOnClickListener {
                //跳转视频
                ARouter.getInstance()?.build(RouterActivityPath.JhVideo.PAGE_JH_VIDEO)
                    ?.withString("from", "recommend")
                    ?.navigation()
            }
            mBinding?.layoutSendMessage?.setOnClickListener {
                ARouter.getInstance()?.build(RouterActivityPath.PersonalInvited.PAGE_INVITED_INFO)
                    ?.navigation()
            }
        } else {
            // Follow types 0 and 2 show the follow button with its icon, and 1 and 3 hide it. Any
            // other value leaves the follow views exactly as the previous render left them.
            when (member?.follow_type) {
                0 -> {
                    mBinding?.layoutFollow?.setBackgroundResource(R.drawable.jh_shape_roundrect_24_4cd5f0)
                    val drawable = resources.getDrawable(R.drawable.jh_video_gz)
                    // setCompoundDrawables draws nothing unless the drawable's bounds are set
                    // first, so the bounds are set before attaching it.
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    mBinding?.tvFollow?.setCompoundDrawables(drawable, null, null, null)
                    mBinding?.tvFollow?.text = "关注"
                    mBinding?.layoutFollow?.visibility = View.VISIBLE
                    mBinding?.layoutApplyFriend?.visibility = View.GONE
                }
                1 -> {
                    mBinding?.layoutFollow?.setBackgroundResource(R.drawable.jh_shape_roundrect_24_4cd5f0)
                    mBinding?.tvFollow?.setCompoundDrawables(null, null, null, null)
                    mBinding?.tvFollow?.text = "已关注"
                    mBinding?.layoutFollow?.visibility = View.GONE
                    mBinding?.layoutApplyFriend?.visibility = View.GONE
                }
                2 -> {
                    mBinding?.layoutFollow?.setBackgroundResource(R.drawable.jh_shape_roundrect_24_4cd5f0)
                    val drawable = resources.getDrawable(R.drawable.jh_video_gz)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    mBinding?.tvFollow?.setCompoundDrawables(drawable, null, null, null)
                    mBinding?.tvFollow?.text = "回关"
                    mBinding?.layoutFollow?.visibility = View.VISIBLE
                    mBinding?.layoutApplyFriend?.visibility = View.GONE
                }
                3 -> {
                    mBinding?.layoutFollow?.setBackgroundResource(R.drawable.jh_shape_roundrect_24_4cd5f0)
                    mBinding?.tvFollow?.setCompoundDrawables(null, null, null, null)
                    mBinding?.tvFollow?.text = "相互关注"
                    mBinding?.layoutFollow?.visibility = View.GONE
                    if (member?.is_friend != true) {
                        mBinding?.layoutApplyFriend?.visibility = View.VISIBLE
                    } else {
                        mBinding?.layoutApplyFriend?.visibility = View.GONE
                    }
                }
                else -> {
                }
            }
            // The listener reads member's fields when tapped, not when set. It follows on 0 or 2
            // and asks for confirmation before unfollowing on 1. Any other type does nothing.
            mBinding?.layoutFollow?.setOnClickListener {
                if (member?.follow_type == 0 || member?.follow_type == 2) {
                    ModuleService.instance.jhMemberFollow(member) {
                        //关注后的操作
                        member?.is_friend = false
                        mBinding?.run {
                            notifyRelationButtons(member)
                        }
                    }
                } else if (member?.follow_type == 1) {
                    // mContext!! throws if the fragment has no context when the user confirms. The
                    // unfollow request is only sent from inside the dialog callback.
                    ModuleService.instance.jhUnFollowDialog(mContext!!) {
                        member?.is_friend = false
                        ModuleService.instance.jhMemberUnFollow(member) {
                            //取消关注后的操作
                            member?.is_friend = false
                            mBinding?.run {
                                notifyRelationButtons(member)
                            }
                        }
                    }
                }


            }
            mBinding?.tvSendMessage?.text = "发消息"
            // Order matters here. is_friend is checked before apply_friend_status, so a friend
            // hides the apply button whatever the status is. Every branch below sets
            // layoutApplyFriend visibility, which overwrites whatever the follow_type block above
            // set.
            if (member?.is_friend == true) {
                mBinding?.layoutApplyFriend?.visibility = View.GONE
            } else if (member?.apply_friend_status == 10) {
                mBinding?.layoutApplyFriend?.visibility = View.GONE
            } else if (member?.apply_friend_status == 3 || member?.apply_friend_status == 4) {
                // Whatever the status, the apply button shows only for mutual follow (follow_type
                // 3).
                if (member?.follow_type == 3) {
                    mBinding?.layoutApplyFriend?.visibility = View.VISIBLE
                } else {
                    mBinding?.layoutApplyFriend?.visibility = View.GONE
                }
                mBinding?.tvApplyFriend?.text = "申请密友"
                var drawable = resources?.getDrawable(R.drawable.jh_video_apply)
                if (drawable != null) {
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    mBinding?.run {
                        tvApplyFriend?.setCompoundDrawables(drawable, null, null, null)
                    }
                }
                // A null intimacy_score counts as 0. Scores of 100 or more get the dce19b
                // background, and lower scores get the white one.
                if ((member?.intimacy_score ?: 0L) >= 100) {
                    mBinding?.layoutApplyFriend?.setBackgroundResource(R.drawable.jh_shape_roundrect_24_dce19b)
                } else {
                    mBinding?.layoutApplyFriend?.setBackgroundResource(R.drawable.jh_shape_roundrect_24_ffffff)
                }
                mBinding?.run {
                    layoutApplyFriend?.setOnClickListener {
                        ModuleService.instance.jhApplyFriend(member?.member_id_str) {
                            ModuleService.instance.showToast("申请成功")
                            // In the 3/4 branch the status is set to 1 unconditionally. The 0, 2
                            // and else branches set it only when MessageAgent.instance.values is
                            // non-null.
                            member?.apply_friend_status = 1
                            mBinding?.run {
                                notifyRelationButtons(member)
                            }
                        }
                    }
                }
            } else if (member?.apply_friend_status == 0) {
                if (member?.follow_type == 3) {
                    mBinding?.layoutApplyFriend?.visibility = View.VISIBLE
                } else {
                    mBinding?.layoutApplyFriend?.visibility = View.GONE
                }
                mBinding?.tvApplyFriend?.text = "申请密友"
                var drawable = resources?.getDrawable(R.drawable.jh_video_apply)
                if (drawable != null) {
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    mBinding?.run {
                        tvApplyFriend?.setCompoundDrawables(drawable, null, null, null)
                    }
                }
                if ((member?.intimacy_score ?: 0L) >= 100) {
                    mBinding?.layoutApplyFriend?.setBackgroundResource(R.drawable.jh_shape_roundrect_24_dce19b)
                } else {
                    mBinding?.layoutApplyFriend?.setBackgroundResource(R.drawable.jh_shape_roundrect_24_ffffff)
                }
                mBinding?.run {
                    layoutApplyFriend?.setOnClickListener {
                        //发送请求
                        ModuleService.instance.jhApplyFriend(member?.member_id_str) {
                            ModuleService.instance.showToast("申请成功")
                            // The status becomes 1 only when MessageAgent.instance.values is
                            // non-null. Otherwise the re-render keeps the old status and the
                            // button still reads "申请密友".
                            if (MessageAgent.instance.values != null) {
                                member?.apply_friend_status = 1
                            }
                            mBinding?.run {
                                notifyRelationButtons(member)
                            }
                        }
                    }
                }
            } else if (member?.apply_friend_status == 1) {
                if (member?.follow_type == 3) {
                    mBinding?.layoutApplyFriend?.visibility = View.VISIBLE
                } else {
                    mBinding?.layoutApplyFriend?.visibility = View.GONE
                }
                mBinding?.tvApplyFriend?.text = "已申请"
                var drawable = resources?.getDrawable(R.drawable.jh_video_applyed)
                if (drawable != null) {
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

                    mBinding?.run {
                        tvApplyFriend?.setCompoundDrawables(drawable, null, null, null)
                    }
                }
                if ((member?.intimacy_score ?: 0L) >= 100) {
                    mBinding?.layoutApplyFriend?.setBackgroundResource(R.drawable.jh_shape_roundrect_24_dce19b)
                } else {
                    mBinding?.layoutApplyFriend?.setBackgroundResource(R.drawable.jh_shape_roundrect_24_ffffff)
                }
                mBinding?.run {
                    // For status 1 an empty listener replaces any earlier one, so tapping "已申请"
                    // sends no repeat request.
                    layoutApplyFriend?.setOnClickListener {

                    }
                }
            } else if (member?.apply_friend_status == 2) {
                if (member?.follow_type == 3) {
                    mBinding?.layoutApplyFriend?.visibility = View.VISIBLE
                } else {
                    mBinding?.layoutApplyFriend?.visibility = View.GONE
                }
                mBinding?.tvApplyFriend?.text = "申请密友"
                var drawable = resources?.getDrawable(R.drawable.jh_video_apply)

                if (drawable != null) {
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    mBinding?.run {
                        tvApplyFriend?.setCompoundDrawables(drawable, null, null, null)
                    }
                }
                if ((member?.intimacy_score ?: 0L) >= 100) {
                    mBinding?.layoutApplyFriend?.setBackgroundResource(R.drawable.jh_shape_roundrect_24_dce19b)
                } else {
                    mBinding?.layoutApplyFriend?.setBackgroundResource(R.drawable.jh_shape_roundrect_24_ffffff)
                }
                mBinding?.run {
                    layoutApplyFriend?.setOnClickListener {
                        ModuleService.instance.jhApplyFriend(member?.member_id_str) {
                            if (MessageAgent.instance.values != null) {
                                member?.apply_friend_status = 1
                            }
                            mBinding?.run {
                                notifyRelationButtons(member)
                            }
                            ModuleService.instance.showToast("申请成功")
                        }
                    }
                }
            } else {
                if (member?.follow_type == 3) {
                    mBinding?.layoutApplyFriend?.visibility = View.VISIBLE
                } else {
                    mBinding?.layoutApplyFriend?.visibility = View.GONE
                }
                mBinding?.tvApplyFriend?.text = "申请密友"
                var drawable = resources?.getDrawable(R.drawable.jh_video_apply)
                if (drawable != null) {
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

                    mBinding?.run {
                        tvApplyFriend?.setCompoundDrawables(drawable, null, null, null)
                    }
                }
                if ((member?.intimacy_score ?: 0L) >= 100) {
                    mBinding?.layoutApplyFriend?.setBackgroundResource(R.drawable.jh_shape_roundrect_24_dce19b)
                } else {
                    mBinding?.layoutApplyFriend?.setBackgroundResource(R.drawable.jh_shape_roundrect_24_ffffff)
                }
                mBinding?.run {
                    layoutApplyFriend?.setOnClickListener {
                        ModuleService.instance.jhApplyFriend(member?.member_id_str) {
                            ModuleService.instance.showToast("申请成功")
                            if (MessageAgent.instance.values != null) {
                                member?.apply_friend_status = 1
                            }
                            mBinding?.run {
                                notifyRelationButtons(member)
                            }
                        }
                    }
                }
            }
            // The row is made visible last, after every button inside it has been configured.
            mBinding?.layoutRelationButtons?.visibility = View.VISIBLE
        }
    }

}
