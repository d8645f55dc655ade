/*
 * Shows a member's profile page, for another member or for the signed-in user, and drives the
 * follow, close-friend, block, report and chat actions on it. onCreateView creates the view model
 * and binding once, runs initView and requestData, and then attaches the observers in
 * addDataObserver, so every server result reaches the UI through those observers. The loaded
 * member, relation and chat id live in fields that observers update in place and that click
 * handlers read later. notifyMemberInfo redraws the page from one member by calling the notify*
 * methods in a fixed order. MemberActionHandler and UnfollowConfirmDialog, declared after the
 * class, reach the page through its public fields and view model.
 */
package com.cyrerex.member.fragment

import event.AnalyticsEvent
import android.graphics.Color
import android.net.Uri
import android.view.View
import app.env.AppInfo
import app.navigation.DefaultNavigator
import com.cydanix.member.info.databinding.FragmentMemberInfoJhBinding
import com.daltavia.core.uikit.component.HintDialogBuilder
import com.daltavia.core.uikit.component.showCommonDialog
import com.daltavia.core.uikit.component.showTextHintDialog
import service.ServiceLocator
import member.avatarcheck.EventTracker
import router.Router
import analytics.AnalyticsService
import tracker.AnalyticsTracker
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.member.info.bean.ChatId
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
import com.cydanix.ClipboardHelper
import androidx.lifecycle.Observer
import com.cydanix.member.info.bean.ApplyFriendResult
import com.cydanix.member.info.bean.ErrorInfo
import com.cydanix.core.common.data.member.MemberProfileBean
import app.layout.LayoutAttrIds
import task.TaskRunner
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.ViewStub
import androidx.core.view.isVisible
import com.google.android.material.appbar.AppBarLayout
import com.luck.picture.lib.tools.ScreenUtils
import com.cydanix.ChannelRiskHelper
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.cydanix.member.info.frament.MemberLogoutStatusFragment
import com.daltavia.core.common.kotlin_ext.setOnSingleClickListener
import app.core.DimenUtils
import app.session2.MemberSession
import app.util.isNullString
import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import assets.AssetUtils
import avatarcheck.AvatarCheckHelper
import com.cyrerex.member.common.api.JhGardenProfileSummary
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.uikit.component.UiKitMediaPreviewFragment
import com.daltavia.core.common.kotlin_ext.safeLaunch
import cyvanex.ConfigManager
import syvinex.api.AssetApi
import garden.profile.ProfileSummaryApi
import httpcall.request
import kotlin.math.abs
import app.layout.LayoutExtraIds
import logging.Logger2
import app.auth.HttpClientManager
import com.cydanix.dress_up_mall.view.NamingTextHelper
import com.cydanix.member.info.R
import android.annotation.SuppressLint
import com.cydanix.hide
import com.cydanix.show
import app.layout.LayoutWidgetIds
import live.LiveVolumeController
import android.text.TextUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import router.withParam
import android.os.Build
import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.kotlin_ext.launchCoroutine
import com.daltavia.core.uikit.dialog.UikitBottomMenuDialog
import app.kit.dp
import strings.StringUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.core.AppLogger
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.daltavia.base.network.utils.NetPageUtil
import app.model.DialogEventInfo
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.ThreadMode
import relation.MemberRelationEvent
import org.greenrobot.eventbus.Subscribe

/**
 * Keeps the page state in mutable fields, several of them public or internal. MemberActionHandler,
 * UnfollowConfirmDialog and the helper actions built with this fragment read and write those
 * fields directly, so a change to what a field means must be checked against them too.
 */
@Suppress("NAME_SHADOWING", "unused", "ObjectPropertyName")
open class JhMemberInfoFragment : BaseImmersiveFragment() {

    /**
     * The limit of 100 appears again as a literal in every intimacy check below. The three tags
     * equal the literal tag strings passed to the child-fragment transactions. A change to either
     * side must be copied to the other.
     */
    companion object {
        const val APPLY_CLOSE_FRIEND_INTIMACY_LIMIT = 100
        private const val TAG_BOSOM_FRIEND = "jh_info_bosom_friend"
        private const val TAG_LOGOUT = "jh_info_logout"
        private const val TAG_MOMENT = "jh_info_moment"
    }

    /**
     * Loads the URL into the gift video view and registers hideGiftVideo as the end listener, so
     * the view hides itself after one playback. It then swaps the placeholder for the video.
     * Because it is declared suspend, callers must run it inside a coroutine.
     */
    private suspend fun playMountVideo(binding: FragmentMemberInfoJhBinding, url: String) {
        binding.giftVideo.setVideoFromUri(AppInfo.requireContext(), Uri.parse(url))
        binding.giftVideo.setOnVideoEndedListener {
            hideGiftVideo(binding)
        }
        binding.giftVideo.visibility = View.VISIBLE
        binding.placeholder.visibility = View.GONE
    }

    /**
     * Hides only the video view. The placeholder that playMountVideo hid stays hidden.
     */
    private fun hideGiftVideo(binding: FragmentMemberInfoJhBinding) {
        binding.giftVideo.visibility = View.GONE
    }

    /**
     * Compared against "moment_detail", "conversation", "recommend_people_list" and "world_feed".
     * It decides the immersive mode in onCreate, the say-hi routing and what the edit-profile
     * button does. It is also posted with the member in onDestroy.
     */
    var fromPage: String? = null

    /**
     * Makes initMoments run once per fragment instance, so later calls to notifyMemberInfo do not
     * add the moment and bosom-friend child fragments again.
     */
    private var hasInitMoment = false

    /**
     * When true, notifySayHi hides the say-hi entry and binds no click.
     */
    var hideSayHi = false

    var initTabIndex = 0

    /**
     * Survives view recreation: onCreateView reuses an existing binding and, in that case, skips
     * initView, the click setup and requestData.
     */
    var mBinding: FragmentMemberInfoJhBinding? = null

    /**
     * Holds the last value from either chat-id stream. refreshUIByRelation re-applies it to the
     * say-hi entry after a redraw.
     */
    private var mChatId: ChatId? = null

    /**
     * Snapshot of the signed-in member, taken in initView. It is compared with mMemberId or
     * mTargetMember to tell one's own profile from another member's.
     */
    var mCurrentMember: Member? = null

    /**
     * Holds the in-flight garden summary request so that the next loadGardenHeader call can cancel
     * it before starting a new one.
     */
    private var mGardenHeaderJob: Job? = null

    internal var mHonorTitleAdapter: GuestHonorTitleAdapter? = null

    /**
     * Created in the first onCreateView and scoped to this fragment. It is public because the menu
     * handler and the dialog builders call it through the fragment.
     */
    var mInfoViewModel: MemberInfoViewModel? = null

    /**
     * Inflated from the view stub on first use and cached. Later calls show or hide it instead of
     * inflating the stub again.
     */
    private var mMemberEffectLayout: ViewGroup? = null

    /**
     * Looked up inside mMemberEffectLayout on each effect pass and released in onDestroy.
     */
    private var mMemberEffectMp4View: GiftTransparentVideoViewV2? = null

    /**
     * Id of the profile being shown. requestData, which runs in the first onCreateView, reads it.
     * It is compared with the session uid, with mCurrentMember's id and with the official
     * account's encrypted_id.
     */
    var mMemberId: String? = null

    /**
     * Stays null until the first relation result arrives. The relation observer then stores an
     * empty MemberRelation instead of null. The member observer only redraws once this is
     * non-null, and openPopupMenu only offers block or unblock once it is non-null.
     */
    var mMemberRelation: MemberRelation? = null

    /**
     * Set by the MemberRelationEvent subscriber and cleared in onResume after the relation has
     * been re-checked.
     */
    private var mNeedRefreshRelation = false

    private var mPosition = 0

    /**
     * Latest loaded member. The apply-friend and follow-status observers change its fields in
     * place, so listeners that captured this same object see the new values when clicked.
     */
    var mTargetMember: Member? = null

    /**
     * Passed to loadFriendChatId when say-hi has no conversation id to open.
     */
    var source: String? = null

    /**
     * Scope for the notify coroutines launched by the observers. It is cancelled only in
     * onDestroy.
     */
    var mainScope: CoroutineScope = MainScope()

    /**
     * Used as the log tag and as the $title property of the breakup-fee analytics event in
     * MemberActionHandler.
     */
    val TAG = "MemberInfoFragment"

    /**
     * Lets onResume skip the reload on the first resume, because onCreateView has already called
     * requestData.
     */
    private var isFirst = true

    /**
     * Child fragments created by this class. Only the info card is added here, and initInfoCard
     * checks this list to avoid adding a second card.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    // Observes the view model's live data and keeps the profile, relation, follow and conversation views in sync.
    private fun addDataObserver() {
    
        // If either side has blocked the other, this switches the page to the blocked empty view
        // and stops. Otherwise it hands the fragment to notifyMemberInfoCoroutine on mainScope.
        mInfoViewModel?.getMemberRelation()?.observe(false, viewLifecycleOwner, Observer {
            var errorMsg = ""
            // A null result is stored as an empty MemberRelation, so later "relation known" checks
            // treat the relation as loaded.
            mMemberRelation = it ?: MemberRelation()

            val isBlack = it?.is_black == true
            val isBeBlack = it?.is_be_black == true
            if (isBlack || isBeBlack) {
                // is_black is checked first. When both flags are true, the message is the one for
                // "you blocked them".
                if (it?.is_black != null && it.is_black == true) {
                    errorMsg = "您已将对方拉黑"
                } else if (it?.is_be_black != null && it.is_be_black == true) {
                    errorMsg = "对方设置了隐私权限"
                }
                // The button text is empty and the action does nothing, so the blocked view offers
                // no retry.
                showEmptyView(LayoutAttrIds.ic_empty_blocked, errorMsg, "无法查看更多信息", "") {

                }
                return@Observer

            }

            mainScope.launch { notifyMemberInfoCoroutine(this@JhMemberInfoFragment) }
        })

        // "block" and "cancel" come from the sendAction calls in MemberActionHandler, and the
        // local relation flag is flipped to match. Any message posts MemberRelationEvent, which
        // this fragment also receives, so the next onResume re-checks the relation with the
        // server. refreshUIByRelation then shows either the blocked view or the redrawn page.
        mInfoViewModel?.getSuccessMessage()?.observe(false, viewLifecycleOwner, Observer {
            if (it == "block") {
                mMemberRelation?.is_black = true
                ToastUtils.show("已添加到黑名单")
            }
            if (it == "cancel") {
                mMemberRelation?.is_black = false
                ToastUtils.show("解除拉黑成功")
            }
            EventBus.post(MemberRelationEvent())
            refreshUIByRelation()
        })
        // The nickname is updated at once. The full redraw is launched only when the relation is
        // already known and neither side has blocked the other, so a member that arrives before
        // the relation gets only its nickname drawn here.
        mInfoViewModel?.getMember()?.observe(false, viewLifecycleOwner, Observer {
            mTargetMember = it
            mBinding?.tvNickname?.setText(getShowNickname(it))

            val isBlack = mMemberRelation?.is_black ?: false
            val isBeBlack = mMemberRelation?.is_be_black ?: false
            if (mMemberRelation != null && !isBlack && !isBeBlack) {
                mainScope.launch { delayedNotifyMemberInfoCoroutine(this@JhMemberInfoFragment, it) }
            }

        })
        // Only NET_ERROR is handled. It replaces the page with the network empty view, whose
        // reload button runs RefreshDataAction for this fragment.
        mInfoViewModel?.getNetStatus()?.observe(false, viewLifecycleOwner, Observer {
            when (it) {
                NetErrorCode.NET_ERROR -> {
                    showEmptyView(LayoutAttrIds.ic_empty_network, "网络未连接", "请检查网络状态", "重新加载", RefreshDataAction(this))
                }
            }

        })
        mInfoViewModel?.getChatId()?.observe(false, viewLifecycleOwner, Observer {
            mChatId = it
            notifySayHi(it)
        })
        // Result of loadFriendChatId, which is triggered from say-hi or from the recommend-list
        // path. It updates say-hi and then opens the conversation directly, asking it to sync.
        mInfoViewModel?.getFriendChatId()?.observe(false, viewLifecycleOwner, Observer {
            mChatId = it
            notifySayHi(it)

            Router.build("/msg/conversation_detail")
                .withValue("conversation_id", it?.conversation_id)
                .withValue("conversation_sync", true)
                .navigate()
        })
        // Copies the new apply status onto the target member. Status 0 also clears is_friend, and
        // status 10 shows the success toast. The relation buttons are then rebuilt from the
        // updated member.
        mInfoViewModel?.getApplyFriendResult()?.observe(false, viewLifecycleOwner, Observer {
            mTargetMember?.apply_friend_status = it?.apply_friend_status
            if (it?.apply_friend_status == 0) {

                mTargetMember?.is_friend = false
            }
            if (it?.apply_friend_status == 10) {
                ToastUtils.show("你们已经成为贴贴密友啦～")
            }
            notifyRelationButtons(mTargetMember)
        })
        mInfoViewModel?.getErrorMessage()?.observe(false, viewLifecycleOwner, Observer<String?>(ShowToastAction))

        mInfoViewModel?.getErrorInfo()?.observe(false, viewLifecycleOwner, Observer<ErrorInfo?> { it?.let(ErrorHandler) })
        // Maps follow status 0 to 3 onto the follow button: 0 is follow, 1 is following, 2 is
        // follow back and 3 is mutual. The button is visible only for 0 and 2. The apply-friend
        // button appears only for 3 and only when the members are not already close friends. Any
        // other value leaves the views untouched.
        mInfoViewModel?.getApplyStatus()?.observe(false, viewLifecycleOwner, Observer {
            when (it) {
                0 -> {
                    mTargetMember?.follow_type = 0
                    mBinding?.layoutFollow?.setBackgroundResource(LayoutAttrIds.bg_follow_button)
                    // The drawable needs explicit bounds, because setCompoundDrawables, unlike the
                    // intrinsic-bounds variant, draws nothing without them.
                    val drawable = resources.getDrawable(LayoutAttrIds.ic_follow_add)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    mBinding?.tvFollow?.setCompoundDrawables(drawable, null, null, null)
                    mBinding?.tvFollow?.setText("关注")
                    mBinding?.layoutFollow?.setVisibility(View.VISIBLE)

                    mBinding?.layoutApplyFriend?.setVisibility(View.GONE)


                }
                1 -> {
                    mTargetMember?.follow_type = 1
                    mBinding?.layoutFollow?.setBackgroundResource(LayoutAttrIds.bg_follow_button)
                    mBinding?.tvFollow?.setCompoundDrawables(null, null, null, null)
                    mBinding?.tvFollow?.setText("已关注")
                    mBinding?.layoutApplyFriend?.setVisibility(View.GONE)

                    mBinding?.layoutFollow?.setVisibility(View.GONE)
                }
                2 -> {
                    mTargetMember?.follow_type = 2
                    mBinding?.layoutFollow?.setBackgroundResource(LayoutAttrIds.bg_follow_button)
                    val drawable = resources.getDrawable(LayoutAttrIds.ic_follow_add)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    mBinding?.tvFollow?.setCompoundDrawables(drawable, null, null, null)
                    mBinding?.tvFollow?.setText("回关")
                    mBinding?.layoutFollow?.setVisibility(View.VISIBLE)

                    mBinding?.layoutApplyFriend?.setVisibility(View.GONE)
                }
                3 -> {
                    mTargetMember?.follow_type = 3
                    mBinding?.layoutFollow?.setBackgroundResource(LayoutAttrIds.bg_follow_button)
                    mBinding?.tvFollow?.setCompoundDrawables(null, null, null, null)
                    mBinding?.tvFollow?.setText("相互关注")

                    mBinding?.layoutFollow?.setVisibility(View.GONE)

                    if (mTargetMember?.is_friend == true) {
                        mBinding?.layoutApplyFriend?.setVisibility(View.GONE)
                    } else {
                        mBinding?.layoutApplyFriend?.setVisibility(View.VISIBLE)
                    }
                }
            }

            // Runs whichever branch matched, and also when none did. It queues RequestDataAction
            // for this fragment 500 ms later.
            TaskRunner.runDelayed(500L, RequestDataAction(this))

        })

        mInfoViewModel?.getChatIdString()?.observe(false, viewLifecycleOwner, Observer<String?>(OpenConversationAction))

        // The profile value itself is not used here. Its arrival only removes the profile
        // placeholder.
        mInfoViewModel?.getMemberProfile()?.observe(false, viewLifecycleOwner, Observer {

            mBinding?.profilePlaceholder?.setVisibility(View.GONE)

        })
    
    }

    private fun initView() {
        // When context is null, the padding and margin tweaks below are skipped.
        mBinding?.apply {
            context?.let { ctx ->
                titleBar.setPadding(0, ScreenUtils.getStatusBarHeight(
                    ctx).takeIf { it > 0 } ?: DimenUtils.dp2px(24), 0, 0)
                (contentLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    // Another member's profile keeps 84dp free below the content. One's own
                    // profile keeps none.
                    if (mMemberId != MemberSession.getUid()) {
                        it.setMargins(0, 0, 0, DimenUtils.dp2px(84))
                    } else it.setMargins(0, 0, 0, 0)
                    contentLayout.layoutParams = it
                }
            }
        }
        // With garden enabled, the avatar is set to the default image before any data has loaded.
        if (ChannelRiskHelper.isGardenEnabled()) {
            applyGardenHeader(null, null, null)
        }
        setOnBackListener(ClosePopupAction)
        // Posted rather than called directly. initInfoCard checks isAdded and the fragments list
        // again when it runs, and it binds mTargetMember itself if the member has already loaded.
        TaskRunner.post { initInfoCard() }
        // Taken before requestData runs, so the self-versus-other checks in the result paths have
        // the signed-in member.
        mCurrentMember = MemberSession.getStorage().getMember()
        mBinding?.appBarLayout?.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { layout, offset -> onAppBarOffsetChanged(layout, offset) }
        )
    }

    /** Puts the other-member info card (pledge, garden, family, titles) under the header; its data comes with notifyMemberInfoCard. */
    private fun initInfoCard() {
        val container = mBinding?.layoutInfoCard ?: return
        // Deduplicates through the fragments list, not through a FragmentManager tag lookup.
        if (!isAdded || fragments.any { it is JhMemberOtherInfoCardFragment }) return
        val card = JhMemberOtherInfoCardFragment()
        fragments.add(card)
        childFragmentManager.beginTransaction().replace(container.id, card).commitAllowingStateLoss()
        // Covers the case where the member loaded before this posted task ran. Otherwise
        // notifyMemberInfoCard binds the card later.
        mTargetMember?.let { notifyMemberInfoCard(it) }
    }

    private fun initClickListeners() {
        mBinding?.ivBack?.setOnClickListener {
            DefaultNavigator.navigateUp()
        }
        mBinding?.ivMore?.setOnClickListener {
            openPopupMenu(it)
        }
    }

    /**
     * Hides the bosom-friend section and puts the logged-out placeholder into the moment
     * container. The tag check keeps repeated calls to notifyMemberInfo from stacking copies. The
     * tag literal equals TAG_LOGOUT.
     */
    private fun initMemberLogoutStatus() {
        mBinding?.bosomFriendLayout?.isVisible = false
        if (childFragmentManager.findFragmentByTag("jh_info_logout") == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.moment_container,
                    MemberLogoutStatusFragment(), "jh_info_logout"
                )
                .commitAllowingStateLoss()
        }
    }

    /**
     * Because of hasInitMoment, the target id, intimacy score, member and fromPage passed to both
     * routes are captured on the first call only. A route that does not yield a Fragment hides its
     * section. Both replacements go through one transaction.
     */
    private fun initMoments(member: Member) {
        if (hasInitMoment) return
        hasInitMoment = true
        val momentFragment =
            Router.build("route://moment/latest_moment_fragment")
                .withParam("target_id", mMemberId)
                .withParam("create_momentbtn_visible", false)
                .withParam("member_detail_moment", true)
                .withParam("from", fromPage)
                .create() as? Fragment
        val bosomFriendFragment =
            Router.build("route://moment/bosom_friend_fragment")
                .withParam("target_id", mMemberId)
                .withParam("intimacy_num", mTargetMember?.intimacy_score)
                .withParam("target_member", mTargetMember)
                .withParam("from", fromPage)
                .create() as? Fragment
        // 更新密友标题展示
        mBinding?.tvBosomFriendTitle?.text = "${member.nickname}的密友"
        val transaction = childFragmentManager.beginTransaction()
        // The bosom-friend section is hidden for the official account as well as when its route
        // yields no fragment.
        if (!isOfficialMember() && bosomFriendFragment != null) {
            mBinding?.bosomFriendLayout?.isVisible = true
            transaction.replace(R.id.bosom_friend_container, bosomFriendFragment, "jh_info_bosom_friend")
        } else {
            mBinding?.bosomFriendLayout?.isVisible = false
        }
        if (momentFragment != null) {
            mBinding?.momentLayout?.isVisible = true
            transaction.replace(R.id.moment_container, momentFragment, "jh_info_moment")
        } else {
            mBinding?.momentLayout?.isVisible = false
        }
        // Committed allowing state loss, so a commit after state saving is not rejected. The
        // transaction is committed even when neither fragment was added.
        transaction.commitAllowingStateLoss()
        // 跳转到动态页
        mBinding?.tvMomentMore?.setOnSingleClickListener {
            Router.build("/member/my_moment")
                .withParam("target_id", mMemberId)
                .navigate()
        }
        // When both ids are null this counts as one's own profile, and the intimacy and
        // detail-page bindings are skipped.
        val isSelf = mTargetMember?.id == mCurrentMember?.id
        if (!isSelf) {
            // 非本人时更新亲密度并绑定密友详情入口
            updateIntimacyScore()
            mBinding?.intimacyLayout?.apply {
                setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        gotoBosomFriendDetailPage()
                    }
                })
            }
            mBinding?.bosomFriendEntry?.apply {
                setOnClickListener {
                    gotoBosomFriendDetailPage()
                }
            }
        }
    }

    /**
     * 应用「花园等级」头像角标 UI。
     * <ul>
     *   <li>garden 开 → 头像强制默认图 + 隐藏 LV 角标 + 禁用点击</li>
     *   <li>否则 → 根据 headImage / levelText / member 渲染头像与角标，并绑定点击</li>
     * </ul>
     */
    private fun applyGardenHeader(
        headImage: String?,
        levelText: Int?,
        member: Member?

    ) {
        val gardenOn = ChannelRiskHelper.isGardenEnabled()
        if (gardenOn) {
            mBinding?.ivAvatar?.setImageResource(
                R.drawable.ic_default_avatar
            )
            mBinding?.gardenBadge?.isVisible = false
            mBinding?.gardenBadge?.setOnClickListener(null)
            return
        }
        // Falls back to the default avatar when headImage is null or empty, as isNullString judges
        // it. The `?: ""` only satisfies the non-null parameter type.
        if (!isNullString(headImage)) {
            ImageLoader.loadImage(mBinding?.ivAvatar, headImage ?: "")
        } else {
            mBinding?.ivAvatar?.setImageResource(
                R.drawable.ic_default_avatar
            )
        }
        mBinding?.gardenBadge?.isVisible = true
        // A null level is shown as "LV.0".
        mBinding?.tvGardenLevel?.text = "LV.${levelText ?: 0}"
        mBinding?.gardenBadge?.setOnClickListener(GardenHeaderClickListener(member))
    }

    /**
     * 圆角背景: 使用 member 当前状态的 color, 解析失败时回退为半透明灰色.
     */
    private fun drawableBg(member: Member?): Drawable {
        // A null member, state or color makes the `!!` throw, and an unparsable color makes
        // parseColor throw. The catch handles both with the same fallback shape.
        return try {
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // The radius is 16dp in both branches, so the badge has the same shape whether or
                // not the color parsed.
                cornerRadius = DimenUtils.dp2px(16).toFloat()
                setColor(Color.parseColor(member?.current_state?.color!!))
            }
        } catch (e: Exception) {
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = DimenUtils.dp2px(16).toFloat()
                // ARGB literal with alpha 0x0f, which is roughly 6% opaque black.
                setColor(Color.parseColor(("#0f000000")))
            }
        }
    }

    /** 名字后拼接状态：仅已注销展示「（已注销）」 */
    /** Copies the member's ID (the pretty ID when there is one). */
    private fun onIdClick(member: Member) {
        // A pretty id of "0" or an empty one counts as none. For example, pretty_id "0" with
        // member_id 123 copies "123". The toast appears only when the clipboard helper reports
        // success.
        val id = member.pretty_id?.takeIf { it.isNotEmpty() && it != "0" } ?: member.member_id.toString()
        if (ClipboardHelper.copy(context, id, "member_id")) ToastUtils.show("已复制ID")
    }

    /**
     * Appends the logged-out suffix. The title bar, the nickname view and the live-data observer
     * all use this text.
     */
    private fun getShowNickname(member: Member): String {
        val baseName = member.nickname.toString()
        return if (member.is_logout) {
            "${baseName}（已注销）"
        } else {
            baseName
        }
    }

    /**
     * The cast is unchecked because T is not reified, so a wrong type fails only where the caller
     * uses the result. An exception from inflate, such as inflating a stub twice, gives null. The
     * caller caches the result so the stub is inflated once.
     */
    private fun <T : View> inflateFromViewStub(viewStub: ViewStub?): T? {
        return try {
            viewStub?.inflate() as? T
        } catch (e: Exception) {
            null
        }
    }

    /**
     * No source is passed. The result comes back through the friend-chat-id observer, which opens
     * the conversation.
     */
    private fun fromRecommendPeopleListSendMsg(){
        mInfoViewModel?.loadFriendChatId(mMemberId)
    }

    /**
     * Hides only the empty layout. notifyMemberInfo restores the app bar that showEmptyView hid.
     */
    private fun hideEmptyView() {
        mBinding?.emptyLayout?.isVisible = false
    }

    /**
     * Does nothing when the target member or its id is null. The web page receives both the
     * viewer's uid and the target id.
     */
    private fun gotoBosomFriendDetailPage() {
        if (mTargetMember == null) return
        mTargetMember?.id?.let { targetId ->
            Router.build("/open/webview/close_friend")
                .withParam("member_id", MemberSession.getUid())
                .withParam("target_id", targetId).navigate()
        }

    }

    /**
     * Relations 1 to 4 get a label. Any other value gives "", and openPopupMenu then leaves out
     * the dissolve item. The label is built into the menu text and must match
     * MemberActionHandler's comparison.
     */
    private fun getIntimacyType(intimacyRelation: Int): String {
        return when(intimacyRelation){
            1 -> "CP"
            2 -> "闺蜜"
            3 -> "铁铁"
            4 -> "知己"
            else -> {""}
        }
    }

    /**
     * 根据 AppBar 的滑动偏移更新头部背景色和标题显隐
     * 偏移未超过最大滑动距离的 2/5 时按比例渐变背景色并隐藏标题，否则使用完整背景色并显示标题
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (!isAdded) {
            return
        }
        val offset = abs(verticalOffset)
        // Integer math. With a scroll range of 500, max is 200, so an offset of 50 gives an alpha
        // of 0.25. A range of 0 to 2 gives a max of 0, so the else branch always runs and the
        // division is never reached.
        val max = appBarLayout.totalScrollRange * 2 / 5
        if (offset < max) {
            // The context is cast to Activity. The isAdded check above means the fragment is
            // attached when this runs.
            mBinding?.titleBar?.setBackgroundColor(AvatarCheckHelper.applyAlpha(ContextCompat.getColor(context as Activity, LayoutExtraIds.headerBackgroundColor), abs(verticalOffset * 1.0f) / (appBarLayout.totalScrollRange * 2 / 5)))
            mBinding?.tvTitle?.visibility = View.GONE
            mBinding?.ivBack?.setImageResource(LayoutAttrIds.iconHeaderLeft)
            mBinding?.ivMore?.setImageResource(LayoutAttrIds.iconHeaderRight)
        } else {
            mBinding?.titleBar?.setBackgroundColor(ResourcesCompat.getColor(resources, LayoutExtraIds.headerBackgroundColor, context?.theme))
            mBinding?.tvTitle?.visibility = View.VISIBLE
            mBinding?.ivBack?.setImageResource(LayoutAttrIds.iconHeaderLeft)
            mBinding?.ivMore?.setImageResource(LayoutAttrIds.iconHeaderRight)
        }
    }

    /**
     * 返回是否是官方认证账号
     */
    private fun isOfficialMember(): Boolean {
        // The early return matters: with a null id and no configured official id, the comparison
        // would be null == null and would report true.
        if (mMemberId.isNullOrEmpty()) {
            return false
        }
        val officialEncryptedId = (ConfigManager.getModuleConfigLive().get() as AppConfiguration?)?.official_certification_account?.encrypted_id
        val currentEncryptedId = mMemberId
        return officialEncryptedId == currentEncryptedId
    }

    /**
     * 加载花园头部信息
     * 1. ChannelRiskHelper.isGardenEnabled() 为 true 或用户 id 为空时，直接使用空数据
     * 2. 否则取消上一次未完成的请求后拉取 summary，失败时回落空数据
     */
    private fun loadGardenHeader(member: Member) {
        if (ChannelRiskHelper.isGardenEnabled()) {
            applyGardenHeader(
                headImage = null,
                levelText = null,
                member = member
            )
            return
        }
        val memberId = member.id
        if (memberId.isNullOrEmpty()) {
            applyGardenHeader(
                headImage = null,
                levelText = null,
                member = member
            )
            return
        }
        // 取消上一次未完成的 summary 请求
        mGardenHeaderJob?.cancel()
        // Runs on the fragment's lifecycleScope. runCatching turns any request failure into null,
        // which then takes the empty-data path below.
        mGardenHeaderJob = lifecycleScope.safeLaunch {
            val summary: JhGardenProfileSummary? = runCatching {
                ProfileSummaryApi.forType().fetchProfileSummary(memberId)
            }.getOrNull()
            // The request suspends, so the fragment may have been detached by the time it returns.
            // Nothing is drawn in that case.
            if (!isAdded) {
                return@safeLaunch
            }
            if (summary != null) {
                applyGardenHeader(
                    headImage = summary.image_url,
                    levelText = summary.level,
                    member = member
                )
                return@safeLaunch
            }
            applyGardenHeader(
                headImage = null,
                levelText = null,
                member = member
            )
        }
    }

    /**
     * 拉取称号列表
     */
    private fun loadHonorTitles(member: Member?) {
        // Runs on every notifyMemberTitle call, so each redraw fetches the title list again. The
        // argument 3 is passed as given.
        HttpClientManager.createApi(AssetApi::class.java).getTitleList(3).request {
            onSuccess(HonorTitleSuccessCallback(this@JhMemberInfoFragment))
            onFailure(HonorTitleLoadErrorCallback(this@JhMemberInfoFragment))
        }
    }

    private fun notifyAvatarAndStatus(member: Member) {
        Logger2.info(TAG, "notifyAvatarAndStatus")
        var svgaPth: String? = null
        AssetUtils.resolveSvgaPath(context, member.brand?.svga_name)?.let {
            svgaPth = it
        }
        // Without an animation file, the avatar gets 2dp of padding and a static border. With one,
        // the padding is 0 and no static border is set.
        if (svgaPth.isNullOrEmpty()) {
            mBinding?.avatarView?.setPadding(
                DimenUtils.dpToPx(2),
                DimenUtils.dpToPx(2)
            )
            mBinding?.avatarView?.setStaticAvatarBorder()
        } else {
            mBinding?.avatarView?.setPadding(
                DimenUtils.dpToPx(0),
                DimenUtils.dpToPx(0)
            )
        }
        mBinding?.avatarView?.setMargin(DimenUtils.dpToPx(5), 0)
        mBinding?.avatarView?.svgaAvatarView?.setmEnableCacheKey(false)
        // A null avatar is passed as "", both here and in the preview list below.
        mBinding?.avatarView?.showAvatarWithPath(member.avatar ?: "", svgaPth)
        mBinding?.avatarView?.setOnClickListener {
            DefaultNavigator.navigate(
                UiKitMediaPreviewFragment.newInstance(
                    arrayListOf(member.avatar ?: "")
                )
            )
        }
    }

    /**
     * 设置基本信息
     */
    private fun notifyBaseInfo(member: Member) {

        // is_meng_new_b() alone decides whether this badge shows.
        mBinding?.ivNewMember?.visibility =
            if (member.is_meng_new_b()) View.VISIBLE else View.GONE

        NamingTextHelper.bindNamingText(
            mBinding?.tvNickname,
            getShowNickname(member),
            18F,
            member
        )

        mBinding?.tvNickname?.setCustomTextColors(
            member.brand?.nickColors?.toIntArray() ?: intArrayOf(Color.parseColor("#333333"))
        )

        val isCurrentUser = MemberSession.uid == member.id
        val hasPrettyId = !member.pretty_id.isNullOrEmpty() && member.pretty_id != "0"
        // Own profile: the pretty id is shown when present and the numeric ID always. Another
        // member: a pretty id replaces the numeric ID. For example, another member with pretty_id
        // "0" is shown as "ID: <member_id>".
        when {
            isCurrentUser -> {
                if (hasPrettyId) {
                    mBinding?.layoutPrettyId?.visibility = View.VISIBLE
                    mBinding?.tvPrettyId?.text =
                        member.pretty_id.toString()
                } else {
                    mBinding?.layoutPrettyId?.visibility = View.GONE
                }
                mBinding?.tvMemberId?.visibility = View.VISIBLE
                mBinding?.tvMemberId?.text = "ID: ${member.member_id}"
            }
            hasPrettyId -> {
                mBinding?.layoutPrettyId?.visibility = View.VISIBLE
                mBinding?.tvPrettyId?.text =
                    member.pretty_id.toString()
                mBinding?.tvMemberId?.visibility = View.GONE
            }
            else -> {
                mBinding?.layoutPrettyId?.visibility = View.GONE
                mBinding?.tvMemberId?.visibility = View.VISIBLE
                mBinding?.tvMemberId?.text = "ID: ${member.member_id}"
            }
        }
        // 同一个点击事件同时绑定到ID文本和ID区域
        val idClickListener = View.OnClickListener { onIdClick(member) }
        mBinding?.tvMemberId?.setOnClickListener(idClickListener)
        mBinding?.layoutId?.setOnClickListener(idClickListener)

        mBinding?.tvAge?.text = member.age_str
        mBinding?.ivGender?.setImageResource(
            if (member.isFemale()) R.drawable.ic_gender_female else R.drawable.ic_gender_male
        )
        mBinding?.viewBaseInfoExtra?.visibility = View.GONE
        mBinding?.tvNickname?.textSize = 18f
        mBinding?.layoutBaseInfo?.visibility = View.VISIBLE

        if (member.is_ai) {
            mBinding?.viewAiTag?.visibility = View.VISIBLE
            mBinding?.viewAiTag?.setOnClickListener(AiVirtualCompanionClickListener())
        } else {
            mBinding?.viewAiTag?.visibility = View.GONE
        }

        /**
         * 官方账号显示
         */
        mBinding?.ivOfficialTag?.visibility =
            if (isOfficialMember()) View.VISIBLE else View.GONE

        // If the account is official but the configured image URL is empty, the certificate
        // layout's visibility is not changed by this branch.
        if (isOfficialMember()) {
            val config: AppConfiguration? = ConfigManager.moduleConfigLive.get()
            val officialImgUrl =
                (config)?.official_certification_account?.img_url
            if (!officialImgUrl.isNullOrEmpty()) {
                mBinding?.layoutOfficialCert?.visibility = View.VISIBLE
                ImageLoader.load(
                    mBinding?.ivOfficialCert,
                    officialImgUrl
                )
                mBinding?.ivOfficialCert?.setOnClickListener(OfficialAccountClickListener())
            }
        } else {
            mBinding?.layoutOfficialCert?.visibility = View.GONE
        }

        member.constellation.run {
            if (!isNullOrEmpty()) {
                mBinding?.layoutConstellation?.visibility = View.VISIBLE
                mBinding?.tvConstellation?.text = member.constellation
            } else {
                mBinding?.layoutConstellation?.visibility = View.GONE
            }
        }
        if (!member.ip_area.isNullString()) {
            mBinding?.tvIpArea?.visibility = View.VISIBLE
            mBinding?.tvIpArea?.text = member.ip_area
        } else {
            mBinding?.tvIpArea?.visibility = View.GONE
        }
        if (member.isHonorStar) {
            mBinding?.ivHonorStar?.visibility = View.VISIBLE
            mBinding?.ivHonorStar?.setImageResource(
                if (member.isMale()) R.drawable.ic_honor_star_male else R.drawable.ic_honor_star_female
            )
        } else {
            mBinding?.ivHonorStar?.visibility = View.GONE
        }
        /**
         * 财富等级
         */
        val wealthLv: Int = member.wealth_info?.wealth_lv ?: 0
        // Levels of 0 or below, including a missing wealth_info, hide the badge. Level 5 shows
        // "财富Lv.5".
        if (wealthLv > 0) {
            mBinding?.layoutWealth?.visibility = View.VISIBLE
            mBinding?.tvWealthLevel?.text = "财富Lv.$wealthLv"
        } else {
            mBinding?.layoutWealth?.visibility = View.GONE
        }

        // The pledge visibility depends on the signed-in viewer's is_young flag, not on the member
        // being viewed.
        val currentMember = MemberSession.storage.getCurrentMember()
        mBinding?.tvPledge?.visibility =
            if (currentMember.is_young != true) View.VISIBLE else View.GONE

        //备注语
        mBinding?.tvPledge?.text =
            if (member?.love?.pledge.isNullString().not()) member?.love?.pledge
            else "Hi~新人报道！"
    }

    @SuppressLint("SetTextI18n")
    private fun notifyIntimacyInfo(member: Member) {
        mBinding?.let {
            // The section needs both a cp and its member. Without either, it stays hidden and the
            // steps below are skipped.
            if (member.cp == null || member.cp?.member == null) {
                it.layoutIntimacy.visibility = View.GONE
                return
            }
            it.layoutIntimacy.visibility = View.VISIBLE
            ImageLoader.load(it.ivCpAvatar, member.cp?.member?.avatar_url, circleCrop = true)
            // 优先显示亲密度标签，亲密度等级次之
            if (isNullString(member.cp?.intimacy_score_icon2)) {
                it.ivIntimacyIcon.visibility = View.GONE
                it.intimacyLevelView.visibility = View.VISIBLE
            } else {
                ImageLoader.load(it.ivIntimacyIcon, member.cp?.intimacy_score_icon2)
                it.ivIntimacyIcon.visibility = View.VISIBLE
                it.intimacyLevelView.visibility = View.GONE
            }

            // 亲密度礼物
            if (isNullString(member.cp?.gift?.icon_url)) {
                it.ivIntimacyGift.visibility = View.GONE
            } else {
                ImageLoader.load(it.ivIntimacyGift, member.cp?.gift?.icon_url)
                it.ivIntimacyGift.visibility = View.VISIBLE
            }
            it.layoutIntimacy.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                }
            })
        }
    }

    private fun notifyMemberEffect(member: Member) {
        val floatId = member.float_id
        // float_id decides whether an entry effect plays. Without one, the effect layout is
        // hidden, which does nothing if it was never inflated.
        if (!floatId.isNullOrEmpty()) {
            if (mMemberEffectLayout == null) {
                mMemberEffectLayout = inflateFromViewStub(mBinding?.viewStubProxy?.viewStub)
            }
            mMemberEffectLayout?.show()
            mMemberEffectMp4View = mMemberEffectLayout?.findViewById(LayoutWidgetIds.memberEffectMp4)
            // Sets the margin to a fixed value rather than adding to it, so repeated calls do not
            // accumulate.
            setMp4OffsetInSomeOppoDevices(mMemberEffectMp4View)

            val path = LiveVolumeController.downloader.getGiftResPath(floatId.toString())
            val assetPath = AssetUtils.resolveAssetPath(AppInfo.requireContext(), path)

            // When the asset is not on disk, only a download is requested on this pass and no
            // video is started.
            if (assetPath.isNullOrEmpty()) {
                LiveVolumeController.downloader.downSingleGiftResById(floatId, true)
            } else {
                mMemberEffectMp4View?.show()

                lifecycleScope.safeLaunch {
                    mMemberEffectMp4View?.setVideoFromUri(
                        AppInfo.requireContext(),
                        Uri.parse(assetPath)
                    )

                    // The end of the video hides the whole effect layout, not just the video view.
                    mMemberEffectMp4View?.setOnVideoEndedListener {
                        mMemberEffectLayout?.hide()
                    }
                }
            }
        } else {
            mMemberEffectLayout?.hide()
        }
    }

    internal fun notifyMemberInfo(member: Member) {
        // Reverses showEmptyView: hides the empty layout, then shows the app bar again.
        hideEmptyView()
        //toolbar相关
        mBinding?.appBarLayout?.visibility = View.VISIBLE

        notifyTitleBar(member)

        //loadGardenData
        loadGardenHeader(member)

        //头像昵称那一块
        notifyBaseInfo(member)

        notifyAvatarAndStatus(member)

        // Logged-out members get the logout placeholder in the moment container, and their moments
        // are never initialised.
        if (member.is_logout) {
            initMemberLogoutStatus()
        } else {
            //moment
            initMoments(member)
        }
        notifyState(member)
        notifyRelationButtons(member)
        // initMoments also calls this for other members. Calling it here keeps the score current
        // on every redraw, including one's own profile.
        updateIntimacyScore()
        notifyIntimacyInfo(member)
        notifyMount(member)
        notifyMemberEffect(member)
        notifyMemberTitle(member)
        // Runs last. If the posted initInfoCard has not added the card yet, nothing is bound here,
        // and initInfoCard binds mTargetMember when it runs.
        notifyMemberInfoCard(member)
    }

    private fun notifyMemberInfoCard(member: Member?) {
        if (null != member) {
            val memberInfoCardFragment =
                fragments.firstOrNull { it is JhMemberOtherInfoCardFragment }
            if (memberInfoCardFragment is JhMemberOtherInfoCardFragment) {
                memberInfoCardFragment.bindUiWithData(member)
            }
        }
    }

    private fun notifyMemberTitle(member: Member?) {
        val title = member?.title
        // An empty decorate URL hides the title image. The honor title list is still requested
        // below.
        if (title?.decorate.isNullOrEmpty()) {
            mBinding?.ivMemberTitle?.hide()
        } else {
            mBinding?.ivMemberTitle?.show()
            ImageLoader.load(mBinding?.ivMemberTitle, title?.decorate)
            mBinding?.ivMemberTitle?.setOnClickListener(object :
                NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    openHonorTitleDialog(title?.id)
                }
            })
        }
        loadHonorTitles(member)
    }

    private fun notifyMount(member: Member) {
        mBinding?.let {
            val mount = member.cp?.mount
            // A mount on the member's cp starts playMount. Otherwise both mount layouts are
            // hidden.
            if (mount != null) {
                playMount(mount)
            } else {
                it.mountLayout.visibility = View.GONE
                it.mountEffectLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Logged-out members lose the whole button bar. For one's own profile, the bar is hidden but
     * its labels and invite and edit handlers are still set. For others, the follow button is
     * styled by follow_type and then the apply-friend button by apply_friend_status. The
     * apply-status branches run after the follow_type branch, so their visibility settings win.
     */
    protected fun notifyRelationButtons(member: Member?) {
        member?.apply {
            if (is_logout) {
                mBinding?.layoutRelationButtons?.visibility = View.GONE
                return
            }
        }

        // The self check compares the signed-in member's id with mMemberId. If both are null, the
        // self branch runs.
        if (mCurrentMember?.id == mMemberId) {
            // 自己
            mBinding?.layoutRelationButtons?.visibility = View.GONE
            mBinding?.tvApplyFriend?.text = "邀请好友"
            mBinding?.tvSendMessage?.text = "编辑资料"
            mBinding?.layoutApplyFriend?.setOnClickListener(::onInviteClick)
            mBinding?.layoutSendMessage?.setOnClickListener(::onEditProfileClick)
        } else {
            when (member?.follow_type) {
                0 -> {
                    mBinding?.layoutFollow?.setBackgroundResource(R.drawable.jh_shape_roundrect_24_4cd5f0)
                    val drawable = resources.getDrawable(R.drawable.jh_video_gz)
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
            // follow_type is read when the button is clicked, not when it is bound. Types 0 and 2
            // follow with "1", through the blacklist tip. Type 1 opens the unfollow confirmation.
            // Type 3 does nothing.
            mBinding?.layoutFollow?.setOnClickListener {
                if (member?.follow_type == 0 || member?.follow_type == 2) {
                    showHasBlackFollowDialogTip { mInfoViewModel?.applyFollow(member?.id, "1") }
                } else if (member?.follow_type == 1) {
                    // The unfollow request is only sent from the confirmation dialog.
                    DefaultNavigator.showDialog(showTextHintDialog { UnfollowConfirmDialog(this@JhMemberInfoFragment)(this) })
                }


            }
            mBinding?.tvSendMessage?.text = "发消息"
            // Close friends, and status 10, hide the apply button. Every other status shows it
            // only for mutual follows (follow_type 3). For example, follow_type 3 with status 1
            // shows "已申请".
            if (member?.is_friend == true) {
                mBinding?.layoutApplyFriend?.visibility = View.GONE
            } else if (member?.apply_friend_status == 10) {
                mBinding?.layoutApplyFriend?.visibility = View.GONE
            } else if (member?.apply_friend_status == 3 || member?.apply_friend_status == 4) {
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
                // The background is highlighted once the intimacy score reaches 100
                // (APPLY_CLOSE_FRIEND_INTIMACY_LIMIT). For example, 100 gets the highlighted shape
                // and 99 the plain one. A null score counts as 0.
                if ((member?.intimacy_score ?: 0L) >= 100) {
                    mBinding?.layoutApplyFriend?.setBackgroundResource(R.drawable.jh_shape_roundrect_24_dce19b)
                } else {
                    mBinding?.layoutApplyFriend?.setBackgroundResource(R.drawable.jh_shape_roundrect_24_ffffff)
                }
                mBinding?.run {
                    layoutApplyFriend?.setOnClickListener {
                        // Apply requests use type 1. The accept handler further down uses type 2.
                        mInfoViewModel?.applyFriend(1, member?.id)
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
                        mInfoViewModel?.applyFriend(1, member?.id)
                    }
                }
            } else if (member?.apply_friend_status == 1) {
                if (member?.follow_type == 3) {
                    mBinding?.layoutApplyFriend?.visibility = View.VISIBLE
                } else {
                    mBinding?.layoutApplyFriend?.visibility = View.GONE
                }
                // Status 1 shows the applied label and icon with an empty click handler, so a
                // second request cannot be sent from here.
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
                        mInfoViewModel?.applyFriend(1, member?.id)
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
                        mInfoViewModel?.applyFriend(1, member?.id)
                    }
                }
            }
            // The bar is shown only for other members, after all of its parts have been set.
            mBinding?.layoutRelationButtons?.visibility = View.VISIBLE
        }
    }

    @SensorsDataInstrumented
    private fun onInviteClick(view: View) {
        Router.build("/moment/close_friend/invite").navigate()
        EventTracker.trackClick("personal_page", "invite")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onEditProfileClick(view: View) {
        // When opened from the recommend list, the edit-profile button loads the friend chat
        // instead, and the conversation opens through the observer.
        if (fromPage == "recommend_people_list") {
            fromRecommendPeopleListSendMsg()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        Router.build("/member/edit").navigate()
        EventTracker.trackClick("personal_page", "edit_profile")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onAcceptFriendClick(view: View) {
        // Refusals are checked in order: minor mode on the viewer's account first, then a target
        // intimacy below 100. Only then is the accept request sent, with type 2.
        if (MemberSession.storage.currentMember().is_young == true) {
            ToastUtils.showToast("已开启未成年人模式，不能同意贴贴")
        } else if ((mTargetMember?.intimacy_score ?: 0L) < 100L) {
            // 亲密度未达到100时不能同意
            ToastUtils.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
        } else {
            mInfoViewModel?.applyFriend(2, mMemberId)
            EventTracker.trackCustomEvent("personal_page", "accept_friend", mMemberId)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onAddFriendClick(view: View) {
        // Same checks as accepting, but it sends an apply request with type 1 and tracks it as
        // add_friend.
        if (MemberSession.storage.currentMember().is_young == true) {
            ToastUtils.showToast("已开启未成年人模式，不能申请贴贴")
        } else if ((mTargetMember?.intimacy_score ?: 0L) < 100L) {
            ToastUtils.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
        } else {
            mInfoViewModel?.applyFriend(1, mMemberId)
            EventTracker.trackCustomEvent("personal_page", "add_friend", mMemberId)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onNoActionClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onApplyFriendClick(view: View) {
        if (MemberSession.storage.currentMember().is_young == true) {
            ToastUtils.showToast("已开启未成年人模式，不能申请贴贴")
        } else if ((mTargetMember?.intimacy_score ?: 0L) < 100L) {
            ToastUtils.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
        } else {
            mInfoViewModel?.applyFriend(1, mMemberId)
            EventTracker.trackCustomEvent("personal_page", "add_friend", mMemberId)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onApplyFriendUntrackedClick(view: View) {
        // Same as onApplyFriendClick except that no custom event is tracked.
        if (MemberSession.storage.currentMember().is_young == true) {
            ToastUtils.showToast("已开启未成年人模式，不能申请贴贴")
        } else if ((mTargetMember?.intimacy_score ?: 0L) < 100L) {
            ToastUtils.showToast("亲密度不足，快去和ta互动提升亲密度吧～")
        } else {
            mInfoViewModel?.applyFriend(1, mMemberId)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 打招呼
     */
    private fun notifySayHi(id: ChatId?) {
        if (hideSayHi) {
            mBinding?.layoutSayHi?.visibility = View.GONE
            return
        }
        mBinding?.layoutSayHi?.visibility = View.VISIBLE
        // Only other members' profiles get a click listener. Routing order: from a conversation it
        // goes back; from the recommend list it loads the friend chat; a known conversation id
        // opens directly; from world_feed it opens with the target id; otherwise it loads the
        // friend chat id with source.
        if (mCurrentMember?.id != mMemberId) {
            mBinding?.layoutSayHi?.setOnClickListener { view ->
                EventTracker.trackCustomEvent("personal_page", "send_message", mMemberId)
                if (fromPage == "conversation") {
                    DefaultNavigator.navigateUp()
                } else if (fromPage == "recommend_people_list") {
                    fromRecommendPeopleListSendMsg()
                } else if (!isNullString(id?.conversation_id)) {
                    Router.build("/msg/conversation_detail")
                            .withParam("conversation_id", id?.conversation_id)
                            .navigate()
                } else {
                    if (fromPage == "world_feed") {
                        Router.build("/msg/conversation_detail")
                                .withParam("conversation_id", id?.conversation_id)
                                .withParam("from_page", fromPage)
                                .withParam("target_id", mMemberId)
                                .navigate()
                    } else {
                        mInfoViewModel?.loadFriendChatId(mMemberId, source)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    private fun notifyState(member: Member?) {
        // Priority: a state icon gets the member's state color. One's own profile without a state
        // gets the default prompt. Anyone else hides the entry. The line after the branches then
        // hides the entry in every case.
        val icon = member?.current_state?.icon
        if (!TextUtils.isEmpty(icon)) {
            mBinding?.layoutState?.visibility = View.VISIBLE
            mBinding?.layoutState?.visibility = View.VISIBLE
            mBinding?.layoutState?.background = drawableBg(member)
            ImageLoader.load(mBinding?.ivStateIcon, member?.current_state?.icon)
            mBinding?.tvStateName?.text = member?.current_state?.name
            mBinding?.tvStateName?.setTextColor(Color.WHITE)
        } else if (!TextUtils.isEmpty(member?.id) && member?.id == mCurrentMember?.id) {
            mBinding?.layoutState?.visibility = View.VISIBLE
            mBinding?.layoutState?.visibility = View.VISIBLE
            mBinding?.layoutState?.setBackgroundResource(LayoutAttrIds.bgStateDefault)
            mBinding?.ivStateIcon?.setImageResource(LayoutAttrIds.icStateDefault)
            mBinding?.tvStateName?.text = "在干嘛"
            mBinding?.tvStateName?.setTextColor(Color.WHITE)
        } else {
            mBinding?.layoutState?.visibility = View.GONE
        }
        // 状态入口最终总是隐藏
        mBinding?.layoutState?.visibility = View.GONE
        mBinding?.layoutState?.setOnClickListener {
            // Clicks go through onPublishStatusClick, which checks again that the member is the
            // signed-in one.
            member?.let { m -> onPublishStatusClick(m) }
        }
    }

    /**
     * 查看自己的主页时，打开发布状态页面并上报点击
     */
    private fun onPublishStatusClick(member: Member) {
        if (!TextUtils.isEmpty(member.id)) {
            if (member.id == mCurrentMember?.id) {
                Router.build("/moment/publish_status")
                    .withParam("common_refer_page", "personal_homepage")
                    .navigate()
                // Sent only when ServiceLocator returns a tracker. With no analytics service, the
                // navigation still happens and nothing is tracked.
                val event = AnalyticsEvent("app_click")
                    .put("\$title", "personal_page")
                    .put("\$element_content", "status")
                (ServiceLocator.get(AnalyticsService::class.java) as AnalyticsTracker?)?.track(event)
            }
        }
    }

    private fun notifyTitleBar(member: Member) {
        mBinding?.tvNickname?.text = getShowNickname(member)
        // Compares with the session uid rather than mCurrentMember, and hides the more menu only
        // on one's own profile.
        if (member.id == MemberSession.getUid()) {
            mBinding?.ivMore?.isVisible = false
        }
    }

    fun openHonorTitleDialog(selectId: Int?) {
        val builder = Router.build("/member/dialog/show_member_title_dialog")
        // A null or non-positive id opens the dialog with no preselected title.
        if (selectId != null && selectId > 0) {
            builder.withParam("select_id", selectId)
        }
        builder.navigate()
    }

    private fun openPopupMenu(view: View) {
        val menuList = arrayListOf<String>()

        // Items are added in a fixed order: dissolve, unfriend, unfollow, block or unblock,
        // report. For example, relation 2, a close friend, follow_type 3 and not blocked give five
        // items, and select is 4. Because report is always added last, select is always the last
        // index.
        val intimacyRelation = mTargetMember?.intimacy_relation ?: 0
        val intimacyType = getIntimacyType(intimacyRelation)
        if (!mTargetMember?.member_id.isNullOrEmpty() && !StringUtils.isEmpty(intimacyType)) {
            menuList.add("解除${intimacyType}关系")
        }

        val hasFriendRelation = mTargetMember?.is_friend == true || mTargetMember?.apply_friend_status == 10
        if (hasFriendRelation) {
            menuList.add("解除密友")
        }

        val followType = mTargetMember?.follow_type
        val hasFollowRelation = followType == 1 || followType == 3
        if (hasFollowRelation) {
            menuList.add("取消关注")
        }

        // Block and unblock appear only after the relation has loaded.
        mMemberRelation?.let {
            menuList.add(if (it.is_black == true) "解除拉黑" else "拉黑")
        }

        menuList.add("举报")

        // The handler matches the chosen label's text, so any change to these strings must also be
        // made in MemberActionHandler.
        DefaultNavigator.showDialog(UikitBottomMenuDialog(menuList, select = menuList.indexOf("举报"), onOptionClick = MemberActionHandler(intimacyType, intimacyRelation, this)))
    }

    private fun playMount(gift: Gift) {
        mBinding?.apply {
            giftVideo.mute()
            giftVideo.isVisible = true
            giftVideo.stop()
            giftVideo.setLooping(false)

            val volumeController = LiveVolumeController

            // A do-while(false) labelled block, so break can leave the cached-file step early
            // without returning from the method.
            STEP_CACHE_FILE@ do {
                val videoUrl = volumeController.getGiftResDownloader().getMountPageVideoUrl(gift.id.toString())
                val path = AssetUtils.getAssetFile(AppInfo.getContext(), videoUrl)

                // When the cached video is missing, a fallback view replaces the video and a
                // download is requested. Nothing is played on this pass.
                if (path.isNullString()) {
                    giftVideo.isVisible = false
                    mountFallbackView.isVisible = true
                    volumeController.getGiftResDownloader().downloadSync(gift.id.toString(), true)
                    break@STEP_CACHE_FILE
                }

                // The file is set on the video inside a coroutine on the fragment's
                // lifecycleScope.
                lifecycleScope.launchCoroutine {
                    giftVideo.setVideoFromFile(path!!)
                }

            } while (false)
        }
    }

    private fun refreshUIByRelation() {
        val isBlack = mMemberRelation?.is_black == true
        val isBeBlack = mMemberRelation?.is_be_black == true
        // Blocking by the viewer takes priority over being blocked, as in the relation observer.
        val errorMessage = when {
            isBlack -> {
                "您已将对方拉黑"
            }
            isBeBlack -> {
                "对方设置了隐私权限"
            }
            else -> ""
        }
        if (!errorMessage.isNullString()) {
            showEmptyView(emptyType = LayoutAttrIds.ic_empty_blocked, emptyTip = errorMessage, subEmptyTip = "无法查看更多信息", buttonText = "", action = {})
        } else {
            // When not blocked, the page is redrawn from the already-loaded member and chat id,
            // without a new request.
            mTargetMember?.let {
                notifyMemberInfo(it)
            }
            mChatId?.let {
                notifySayHi(it)
            }
        }
    }

    /**
     * 请求数据
     */
    fun requestData() {
        // Relation, member and chat-id requests are sent together. Their results arrive through
        // the observers in addDataObserver in whatever order they complete.
        mInfoViewModel?.checkRelation(mMemberId)
        mInfoViewModel?.loadMember(mMemberId, "member")
        // One's own profile skips the chat-id request, so say-hi is only set up from the other
        // paths.
        if (MemberSession.getUid() != mMemberId) {
            mInfoViewModel?.loadChatId(mMemberId)
        }
    }

    /**
     * 设置mp4偏移
     */
    private fun setMp4OffsetInSomeOppoDevices(anim: View?){
        val model = Build.MODEL

        Logger2.d(TAG, "setMp4OffsetInSomeOppoDevices::model:$model")
        // When the snapshot, the switch or the device list is null, the elvis returns from the
        // method before the second log line. Otherwise isNeed is true only when the list contains
        // Build.MODEL exactly.
        val isNeed =  ConfigManager.getConfigurationSnapshot()?.get()?.tt_ab_switch?.special_device_list_for_mp4?.any { it == model } ?: return
        Logger2.d(TAG, "setMp4OffsetInSomeOppoDevices::isNeed:$isNeed,list=${ConfigManager.getConfigurationSnapshot()?.get()?.tt_ab_switch?.special_device_list_for_mp4}")
        if (isNeed){
            val ll = anim?.layoutParams as? ViewGroup.MarginLayoutParams
            // The -16dp end margin is applied only to devices that appear in the configured list.
            ll?.marginEnd = -16.dp
            anim?.layoutParams = ll
        }
    }

    private fun showEmptyView(emptyType: Int = 0, emptyTip: String = "", subEmptyTip: String = "", buttonText: String = "", action: (() -> Unit)? = null) {
        // Hides the app bar and shows the empty layout. The empty state's back and more buttons
        // keep navigation and the action menu, including unblock, reachable.
        mBinding?.emptyLayout?.isVisible = true
        mBinding?.appBarLayout?.isVisible = false

        mBinding?.emptyBack?.setOnClickListener {
            DefaultNavigator.navigateUp()
        }
        mBinding?.emptyMore?.setOnClickListener {
            openPopupMenu(it)
        }

        mBinding?.memberEmptyView?.showEmptyView(
                emptyType,
                emptyTip,
                subEmptyTip,
                buttonText,
                action)
    }

    fun showHasBlackFollowDialogTip(followAction : () -> Unit ){
        // If the viewer has blocked this member, the action is handed to the blacklist dialog.
        // Otherwise it runs at once.
        val isBlack = mMemberRelation?.is_black == true
        if (isBlack) {
            DefaultNavigator.showDialog(showTextHintDialog(builder = BlacklistDialogAction(followAction)))
        }else{
            followAction.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetPageUtil.trackPage(this, "member_info_page")
        Router.bind(this)
        // 朋友圈来的，全程沉浸
        if (fromPage == "moment_detail") {
            setImmersive(true)
            setLightStatus(false)
            setLightNavbar(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        // Registers for EventBus on each onCreateView call. onDestroy unregisters once.
        EventBus.register(this)
        if (mInfoViewModel == null) {
            mInfoViewModel = ViewModelProvider(this)[MemberInfoViewModel::class.java]
        }
        // The binding is created once. When the view is recreated with a kept binding, only the
        // avatar is redrawn. The observers are attached on every call, bound to the current
        // viewLifecycleOwner.
        if (mBinding == null) {
            mBinding = FragmentMemberInfoJhBinding.inflate(inflater, container, false)
            initView()
            initClickListeners()
            requestData()
        } else {
            mTargetMember?.let {
                notifyAvatarAndStatus(it)
            }
        }
        addDataObserver()
        return mBinding?.root
    }

    private fun updateIntimacyScore() {
        // A null score counts as 0, so the text is always updated when no score is known. For
        // example, 120 gets the high style and 99 the low one. A negative score leaves the text
        // and style unchanged.
        val intimacyScore = mTargetMember?.intimacy_score ?: 0L
        if (intimacyScore >= 0) {
            mBinding?.tvIntimacyScore?.text = "${mTargetMember?.intimacy_score ?: 0L}"
            if ((mTargetMember?.intimacy_score ?: 0L) < 100) {
                mBinding?.viewIntimacyBg?.setBackgroundResource(R.drawable.intimacy_bg_low)
                mBinding?.ivIntimacyLevel?.setImageResource(R.drawable.intimacy_icon_low)
            } else {
                mBinding?.viewIntimacyBg?.setBackgroundResource(R.drawable.intimacy_bg_high)
                mBinding?.ivIntimacyLevel?.setImageResource(R.drawable.intimacy_icon_high)
            }
        }
        // The mutual-follow tag shows only for mutual follows on another member's profile.
        if (mTargetMember?.follow_type == 3) {
            if (mTargetMember?.id != mCurrentMember?.id) {
                mBinding?.viewFollowTag?.isVisible = true
            } else {
                mBinding?.viewFollowTag?.isVisible = false
            }
        } else {
            mBinding?.viewFollowTag?.isVisible = false
        }
        // Any intimacy relation above 0 hides the level icon.
        if ((mTargetMember?.intimacy_relation ?: 0) > 0) {
            mBinding?.ivIntimacyLevel?.isVisible = false
        } else {
            mBinding?.ivIntimacyLevel?.isVisible = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        "onReceiveIMSecondRecommendEvent, fromPage =$fromPage"
        // Posts the member and fromPage once this fragment is destroyed. After that it
        // unregisters, releases both video views and cancels mainScope.
        EventBus.post(DialogEventInfo(member = mTargetMember, fromPage = fromPage))
        EventBus.unregister(this)
        mBinding?.run {
            giftVideo.release()
            mMemberEffectMp4View?.release()
        }
        mainScope.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Consumes the flag that the relation event set, so events received in the background cost
        // one check when the page resumes.
        if (mNeedRefreshRelation) {
            mInfoViewModel?.checkRelation(mMemberId)
            mNeedRefreshRelation = false
        }

        // 埋点
        EventTracker.trackPageView("personal_homepage", MemberSession.isLoggedIn())

        // From the second resume on, one's own profile reloads all its data. Other members'
        // profiles rely on the relation flag above.
        if (!isFirst) {
            if (mCurrentMember?.id == mMemberId) {
                requestData()
            }
        }
        // Requested on every resume. Its observer only hides the profile placeholder.
        mInfoViewModel?.loadMemberProfile(mMemberId)
        isFirst = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMemberRelation(event: MemberRelationEvent?) {
        // Only raises a flag. The server check waits for onResume, and the subscriber runs on the
        // main thread.
        mNeedRefreshRelation = true
    }

    /**
     * Both lateinit fields must be assigned before the pager asks for pages. Reading either before
     * then throws UninitializedPropertyAccessException.
     */
    class SimplePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        lateinit var fragments: List<Fragment>
        lateinit var tag: String
        override fun getCount(): Int = fragments.size

        override fun getItem(position: Int): Fragment {
            AppLogger.getLogger().d(tag, "getItem :: position = $position")

            return fragments[position]
        }

        /**
         * Returns the index of the fragment whose view equals obj. Otherwise it returns
         * POSITION_UNCHANGED, so the pager keeps the page it has.
         */
        override fun getItemPosition(obj: Any): Int {
            fragments.firstOrNull { it.view == obj }?.let {
                return fragments.indexOf(it)
            }
            return POSITION_UNCHANGED
        }

        override fun getPageTitle(position: Int): CharSequence {
            return fragments[position].javaClass.simpleName
        }

    }

    class GuestHonorTitleAdapter(
        private val onItemClick: (SyviNexContentBean) -> Unit

    ) : RecyclerView.Adapter<GuestHonorTitleAdapter.VH>() {
        private val items = ArrayList<SyviNexContentBean>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_guest_honor_title, parent, false)
            return VH(v)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = items[position]
            ImageLoader.load(holder.icon, item.icon_url)
            holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                     onItemClick(item)
                }
            })
        }

        override fun getItemCount(): Int = items.size

        /**
         * Replaces the whole list and rebinds every row.
         */
        fun setData(list: List<SyviNexContentBean>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }
        class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val icon: ImageView = itemView.findViewById(R.id.iv_honor_title)
        }
    }

}

/**
 * Shared do-nothing callback for dialog buttons that only close the dialog.
 */
internal object NoOpUnitAction : () -> Unit { override fun invoke() {} }

/**
 * Receives the label tapped in openPopupMenu's bottom menu. relationName and relationType come
 * from getIntimacyType and the target's intimacy_relation at the time the menu was opened.
 */
class MemberActionHandler(
    private val relationName: String,
    private val relationType: Int,
    private val fragment: JhMemberInfoFragment
) : (String) -> Unit {
    override fun invoke(label: String) = onMenuItemClick(label)

    fun onMenuItemClick(label: String) {
        // Branches for dissolve, unfollow, unfriend, blacklist, report, family invite.
        if (label == "解除${relationName}关系") {
            // A type 1 relation shows the breakup-fee dialog locally and tracks its exposure.
            // Other types ask the view model for a dissolve popup, or do nothing when the target
            // id is null.
            if (relationType == 1) {
                val ticketType = fragment.mTargetMember?.byebye_gift_cost_type
                // Cost types other than "rose" and "piglet" give an empty ticket name, and a
                // missing count gives 0.
                val ticketName = when (ticketType) {
                    "rose" -> "银币"
                    "piglet" -> "小猪券"
                    else -> ""
                }
                val byebyeCount = fragment.mTargetMember?.byebye_gift_count ?: 0L
                // show dissolve cp dialog
                showCommonDialog(
                    DissolveCpDialog(byebyeCount, ticketName, fragment, relationType, relationName)
                )
                // track
                val event = AnalyticsEvent("common_popup_expose")
                event.put("\$title", fragment.TAG)
                event.put("popup_type", "breakup_fee")
                val tracker: AnalyticsTracker? = ServiceLocator.get(AnalyticsService::class.java)
                tracker?.track(event)
            } else {
                val targetMember = fragment.mTargetMember
                val id = targetMember?.id
                if (id != null) {
                    val callback = DissolvePopupHandler(relationName, fragment, relationType)
                    fragment.mInfoViewModel?.fetchDissolvePopup(id, callback)
                }
            }
        } else if (label == "取消关注") {
            // Mutual follows (type 3) need confirmation. Any other type unfollows at once with
            // "2".
            val shouldConfirm = fragment.mTargetMember?.follow_type != null && fragment.mTargetMember!!.follow_type == 3
            if (shouldConfirm) {
                // Show confirmation dialog before unfollow
                val dialog = showTextHintDialog { UnfollowConfirmDialog(fragment)(this) }
                DefaultNavigator.showDialog(dialog)
            } else {
                fragment.mInfoViewModel?.applyFollow(fragment.mTargetMember?.id ?: null, "2")
            }
        } else if (label == "解除密友") {
            // Show confirm dialog, then call unfriend on positive click
            val dialog = showTextHintDialog {
                title("确认解除密友吗？")
                message("解除密友后将解除上墙密友、亲密度回到100哦，确定解除密友吗？")
                negativeButton("点错了", NoOpUnitAction)
                // The unfriend request is sent only from this positive button, and the tracking is
                // done there too.
                positiveButton("解除密友") {
                    // call unfriend
                    fragment.mInfoViewModel?.unbindFriend(fragment.mMemberId)
                    // analytics
                    EventTracker.trackCustomEvent("personal_page", "unfriend", fragment.mMemberId)
                }
                negativeTextColor(Color.parseColor("#008AFF"))
                positiveTextColor(Color.parseColor("#008AFF"))
            }
            DefaultNavigator.showDialog(dialog)
        } else if (label == "拉黑" || label == "解除拉黑") {
            // results are not used
            val intimacyTypes = arrayListOf(1, 2, 3, 4)
            intimacyTypes.contains(fragment.mTargetMember?.intimacy_relation)
            val intimacyRelation = fragment.mTargetMember?.intimacy_relation
            if (intimacyRelation != 1 && intimacyRelation != 2 && intimacyRelation != 3) {
                intimacyRelation?.toInt()
            }
            // Show confirm dialog; if currently black -> allow remove; else confirm block
            val dialog = showTextHintDialog {
                // set title based on state
                val isBlack = fragment.mMemberRelation?.is_black == true
                val msg = if (isBlack) "确定把对方移出黑名单？" else "确定要拉黑该用户？"
                title(msg)
                // Here the confirming action sits on the negative button and cancel sits on the
                // positive one.
                negativeButton("确定") {
                    val action = if (fragment.mMemberRelation?.is_black == true) "cancel" else "block"
                    fragment.mInfoViewModel?.sendAction(action, fragment.mMemberId)
                }
                positiveButton("取消") { /* noop */ }
            }
            DefaultNavigator.showDialog(dialog)
        } else if (label == "举报") {
            // open report page
            Router
                .build("/feedback/report_center")
                .withString("member_id", fragment.mMemberId)
                .withString("report_source", "4")
                .withString("report_content_category", "report_user")
                .withString("report_meta_id", fragment.mMemberId)
                .navigate()
        } else if (label == "邀请加入家族") {
            // A viewer without a family passes a null family id string to the view model.
            val familyId = fragment.mCurrentMember?.family?.id
            fragment.mInfoViewModel?.sendInvitation(
                familyId?.toString(),
                fragment.mMemberId
            )
        }
    }
}

/**
 * Fills in the unfollow confirmation dialog. It is used from the follow button when the state is
 * "following" and from the menu for mutual follows.
 */
class UnfollowConfirmDialog(private val fragment: JhMemberInfoFragment) : (HintDialogBuilder) -> Unit {
    override fun invoke(hintDialog: HintDialogBuilder) {
        hintDialog.title("确定要取消关注该用户吗？")
        hintDialog.negativeTextColor(Color.parseColor("#008AFF"))
        hintDialog.positiveTextColor(Color.parseColor("#008AFF"))
        hintDialog.message("对方可能不会再通过上墙密友向您直接示好")
        hintDialog.negativeButton("点错了", NoOpUnitAction)
        // Sends the unfollow with "2", the same code used for direct unfollows, and tracks the
        // confirmation.
        hintDialog.positiveButton("取消关注") {
            fragment.mInfoViewModel?.applyFollow(fragment.mTargetMember?.id ?: null, "2")
            EventTracker.trackCustomEvent("personal_page", "wall_friend_pop_cancel", fragment.mMemberId)
        }
    }
}
