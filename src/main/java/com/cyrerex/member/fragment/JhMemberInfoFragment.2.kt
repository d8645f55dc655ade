package com.cyrerex.member.fragment

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.member.info.bean.ChatId
import com.cydanix.member.info.databinding.FragmentMemberInfoJhBinding
import com.cydanix.member.info.viewmodel.MemberInfoViewModel
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2
import app.env.ToastUtils
import app.error.NetErrorCode
import app.eventbus.EventBus
import imageload.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.layout.LayoutAttrIds
import router.Router
import task.TaskRunner

open class JhMemberInfoFragment : BaseImmersiveFragment() {

    companion object {
        const val APPLY_CLOSE_FRIEND_INTIMACY_LIMIT = 100
        private const val TAG_BOSOM_FRIEND = "jh_info_bosom_friend"
        private const val TAG_LOGOUT = "jh_info_logout"
        private const val TAG_MOMENT = "jh_info_moment"
    }

    private var fromPage: String? = null
    private var hasInitMoment = false
    private var hideSayHi = false
    private var initTabIndex = 0
    private var mBinding: FragmentMemberInfoJhBinding? = null
    private var mChatId: ChatId? = null
    private var mCurrentMember: Member? = null
    private var mGardenHeaderJob: Job? = null
    private var mHonorTitleAdapter: GuestHonorTitleAdapter? = null
    private var mInfoViewModel: MemberInfoViewModel? = null
    private var mMemberEffectLayout: ViewGroup? = null
    private var mMemberEffectMp4View: GiftTransparentVideoViewV2? = null
    private var mMemberId: String? = null
    private var mMemberRelation: MemberRelation? = null
    private var mNeedRefreshRelation = false
    private var mPosition = 0
    private var mTargetMember: Member? = null
    private var source: String? = null
    /**
     * MainScope dispatches on the main thread, so launched blocks can touch views directly.
     */
    private var mainScope: CoroutineScope = MainScope()

    private val TAG = "MemberInfoFragment"
    private var isFirst = true
    private val fragments: MutableList<Fragment> = ArrayList()

    // Observes the view model's live data and keeps the profile, relation, follow and conversation views in sync.
    private fun addDataObserver() {
    
        mInfoViewModel?.memberRelation?.observe(false, viewLifecycleOwner, FunctionObserver {
            var errorMsg = ""
            // A null relation becomes an empty MemberRelation so the member observer's non-null
            // check passes once any relation has arrived.
            mMemberRelation = it ?: MemberRelation()

            val isBlack = it?.is_black == true
            val isBeBlack = it?.is_be_black == true
            if (isBlack || isBeBlack) {
                // If both flags are set, the "you blocked them" message wins over the privacy
                // message.
                if (it?.is_black != null && it.is_black == true) {
                    errorMsg = "您已将对方拉黑"
                } else if (it?.is_be_black != null && it.is_be_black == true) {
                    errorMsg = "对方设置了隐私权限"
                }
                showEmptyView(LayoutAttrIds.ic_empty_blocked, errorMsg, "无法查看更多信息", "") {

                }
                // A blocked relation ends at the empty view and skips the member-info coroutine.
                return@FunctionObserver

            }

            getMainScope().launch(block = RelationObserver.NotifyMemberInfoCoroutine(this))
        })

        mInfoViewModel?.successMessage?.observe(false, viewLifecycleOwner, FunctionObserver {
            // Only "block" and "cancel" change is_black. Any other message still posts the event
            // and refreshes the relation UI.
            if (it == "block") {
                mMemberRelation?.is_black = true
                ToastUtils.show("已添加到黑名单")
            }
            if (it == "cancel") {
                mMemberRelation?.is_black = false
                ToastUtils.show("解除拉黑成功")
            }
            EventBus.post(ImageLoader())
            refreshUIByRelation()
        })
        mInfoViewModel?.member?.observe(false, viewLifecycleOwner, FunctionObserver {
            mTargetMember = it
            mBinding?.tvNickname?.setText(getShowNickname(it))

            val isBlack = mMemberRelation?.is_black ?: false
            val isBeBlack = mMemberRelation?.is_be_black ?: false
            // Profile details are pushed only after a relation has arrived and neither side has
            // blocked the other. If the member arrives first, nothing is launched here.
            if (mMemberRelation != null && !isBlack && !isBeBlack) {
                getMainScope().launch(block = TargetMemberObserver.DelayedNotifyMemberInfoCoroutine(this@JhMemberInfoFragment, it))
            }

        })
        mInfoViewModel?.netStatus?.observe(false, viewLifecycleOwner, FunctionObserver {
            // Only NET_ERROR shows the retry view. Other codes are ignored.
            when (it) {
                NetErrorCode.NET_ERROR -> {
                    showEmptyView(LayoutAttrIds.ic_empty_network, "网络未连接", "请检查网络状态", "重新加载", NetErrorObserver.RefreshDataAction(this))
                }
            }

        })
        mInfoViewModel?.chatId?.observe(false, viewLifecycleOwner, FunctionObserver{
            mChatId = it
            notifySayHi(it)
        })
        mInfoViewModel?.conversation?.observe(false, viewLifecycleOwner, FunctionObserver {
            mChatId = it
            notifySayHi(it)

            // The conversation id is passed as it is, so a null conversation still navigates with
            // a null id.
            Router.build("/msg/conversation_detail")
                .withValue("conversation_id", it?.conversation_id)
                .withValue("conversation_sync", true)
                .navigate()
        })
        mInfoViewModel?.applyFriendResult?.observe(false, viewLifecycleOwner, FunctionObserver {
            mTargetMember?.apply_friend_status = it?.apply_friend_status
            // Status 0 also clears is_friend. Status 10 shows the success toast. Other values are
            // only copied into the member.
            if (it?.apply_friend_status == 0) {

                mTargetMember?.is_friend = false
            }
            if (it?.apply_friend_status == 10) {
                ToastUtils.show("你们已经成为贴贴密友啦～")
            }
            notifyRelationButtons(mTargetMember)
        })
        mInfoViewModel?.errorMessage?.observe(false, viewLifecycleOwner, FunctionObserver(ShowToastAction))

        mInfoViewModel?.errorInfo?.observe(false, viewLifecycleOwner, FunctionObserver(ErrorHandler))
        // Status 0 shows "关注" and status 2 shows "回关", both with the add icon. Statuses 1 and 3
        // hide the follow button. Only status 3 can show the apply-friend button, and only when
        // not already friends.
        mInfoViewModel?.applyStatus?.observe(false, viewLifecycleOwner, FunctionObserver{
            when (it) {
                0 -> {
                    mTargetMember?.follow_type = 0
                    mBinding?.followButton?.setBackgroundResource(LayoutAttrIds.bg_follow_button)
                    val drawable = resources.getDrawable(LayoutAttrIds.ic_follow_add)
                    // setCompoundDrawables does not size the drawable itself. Without these
                    // bounds, the icon would draw at zero size.
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    mBinding?.tvFollow?.setCompoundDrawables(drawable, null, null, null)
                    mBinding?.tvFollow?.setText("关注")
                    mBinding?.followButton?.setVisibility(View.VISIBLE)

                    mBinding?.applyFriendButton?.setVisibility(View.GONE)


                }
                1 -> {
                    mTargetMember?.follow_type = 1
                    mBinding?.followButton?.setBackgroundResource(LayoutAttrIds.bg_follow_button)
                    mBinding?.tvFollow?.setCompoundDrawables(null, null, null, null)
                    mBinding?.tvFollow?.setText("已关注")
                    mBinding?.applyFriendButton?.setVisibility(View.GONE)

                    mBinding?.followButton?.setVisibility(View.GONE)
                }
                2 -> {
                    mTargetMember?.follow_type = 2
                    mBinding?.followButton?.setBackgroundResource(LayoutAttrIds.bg_follow_button)
                    val drawable = resources.getDrawable(LayoutAttrIds.ic_follow_add)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    mBinding?.tvFollow?.setCompoundDrawables(drawable, null, null, null)
                    mBinding?.tvFollow?.setText("回关")
                    mBinding?.followButton?.setVisibility(View.VISIBLE)

                    mBinding?.applyFriendButton?.setVisibility(View.GONE)
                }
                3 -> {
                    mTargetMember?.follow_type = 3
                    mBinding?.followButton?.setBackgroundResource(LayoutAttrIds.bg_follow_button)
                    mBinding?.tvFollow?.setCompoundDrawables(null, null, null, null)
                    mBinding?.tvFollow?.setText("相互关注")

                    mBinding?.followButton?.setVisibility(View.GONE)

                    if (mTargetMember?.is_friend == true) {
                        mBinding?.applyFriendButton?.setVisibility(View.GONE)
                    } else {
                        mBinding?.applyFriendButton?.setVisibility(View.VISIBLE)
                    }
                }
            }

            // This runs 500 ms after every status emission, including values outside 0 to 3, which
            // change no views.
            TaskRunner.runDelayed(500L, FollowStatusObserver.RequestDataAction(this))

        })

        mInfoViewModel?.openConversation?.observe(false, viewLifecycleOwner, FunctionObserver(OpenConversationAction))

        mInfoViewModel?.memberProfile?.observe(false, viewLifecycleOwner, FunctionObserver {

            // Any emission hides the placeholder, including a null profile.
            mBinding?.profilePlaceholder?.setVisibility(View.GONE)

        })
    
    }
    
}
