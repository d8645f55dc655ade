/*
 * Shows the signed-in member's own profile page: header, avatar and nickname, counters, the
 * recharge, wallet and piggy-bank cards, CP and mount display, the float effect and a set of
 * sub-tabs. onCreateView inflates the binding once, wires views and listeners, asks
 * MemberMineViewModel for local data and task info, then registers LiveData observers. onResume
 * requests fresh member, gift, unread, task and profile data on every resume. The member observer
 * stores mMember, rebuilds the sub-tabs when needed and runs notifyMineInfo, which calls the
 * notify and load helpers in a fixed order. The fragments list is shared by initSubTabs,
 * navToSubTab and SimplePagerAdapter, and an EventBus subscription registered in onCreate lets
 * other screens ask for the shitu tab.
 */
package com.cyrerex.member.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import app.kit.DateUtils
import com.cydanix.ChannelRiskHelper
import com.cydanix.NumberFormatter
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.ApplyUnReadBean
import com.cydanix.core.common.data.member.GiftRoseBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberProfileBean
import com.cydanix.core.common.data.member.WxAuthInfoBean
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.cydanix.dress_up_mall.view.NicknameViewHelper
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.member.member_wallet.bean.BillBean
import com.cydanix.gone
import com.cydanix.member.api.databinding.FragmentMemberMineJhBinding
import com.cydanix.member.api.viewmodel.MemberMineViewModel
import cn.com.elradex.login.api.dialog.FastBindWxDialog
import com.daltavia.core.uikit.component.UiKitMediaPreviewFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.cydanix.member.edit.fragment.EditProfileFragment
import com.cydanix.member.setting.fragment.MemberSettingFragment
import com.cydanix.member.shitu.ShituTabFragment
import com.cydanix.visible
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.common.kotlin_ext.launchSafely
import com.daltavia.core.uikit.adapter.JhListTabAdapter
import com.daltavia.core.uikit.bean.UikitTabItem
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.session2.MemberSession
import app.auth.HttpClientManager
import app.env.AppInfo
import toast.showToast
import cyvanex.ConfigManager
import syvinex.api.AssetApi
import app.dranolor.AvatarResChecker
import app.model.ApplyUnReadEvent
import app.model.TagBean
import eventbus.EventBusManager
import garden.profile.ProfileSummaryApi
import live.LiveVolumeController
import assets.AssetUtils
import avatarcheck.AvatarCheckHelper
import keyboard.TrackingHelper
import imageload.ImageLoader
import logging.Logger2
import app.navigation.DefaultNavigator
import httpcall.request
import analytics.Analytics
import res.R
import router.Router
import prefs.PrefsHolder
import strings.StringUtils.isEmptyText
import task.TaskRunner
import statusbar.StatusBarUtil
import uires.R as UikitR
import app.core.AppLogger
import app.core.DimenUtils

/**
 * Keeps the binding and sub-tab pages across view recreation: onDestroyView cancels the garden job
 * and stops the effect video but leaves mBinding set, so the next onCreateView reuses the same
 * view tree.
 */
class JhMemberMineFragment : BaseFragment(true) {

    /**
     * Set by the first checkShowBindWxDialog call, so the check runs at most once per fragment
     * instance; the once-per-day limit is kept separately in prefs.
     */
    private var hasCheckShowBindWxDialog = false

    /**
     * Created once in onCreateView and not reset in this class; helpers reach views through it
     * with safe calls, so they do nothing before inflation.
     */
    internal var mBinding: FragmentMemberMineJhBinding? = null

    /** 头部花园数据加载协程 */
    private var mGardenHeaderJob: Job? = null

    internal var mHonorTitleAdapter: MineHonorTitleAdapter? = null

    /** 当前用户数据 */
    private var mMember: Member? = null

    /** 成员effect的view的父layout */
    private var mMemberEffectLayout: ViewGroup? = null

    /** 成员effect的视频播放控件 */
    private var mMemberEffectMp4View: GiftTransparentVideoViewV2? = null

    /**
     * Obtained from ViewModelProvider(this), so it is scoped to the fragment rather than its view
     * and outlives view recreation.
     */
    private var mMineViewModel: MemberMineViewModel? = null

    /**
     * Pending request from navToSubTab to open the shitu page; cleared either there or at the end
     * of initSubTabs once that page exists.
     */
    private var mNavToShitu = false

    val TAG: String = "MemberMineFragment"

    /**
     * Pages of the sub-tab pager; this same list object is handed to SimplePagerAdapter, so the
     * clear and add calls in initSubTabs change what the adapter reports.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    private fun addDataObserver() {
        // Runs on every onCreateView; observers are tied to viewLifecycleOwner, so each view
        // generation gets its own set and the old set ends with the old view.
        Logger2.i(TAG, "addDataObserver :: mMineViewModel  $mMineViewModel")

        // 我的信息
        mMineViewModel?.getMemberLiveData()?.observe(false, viewLifecycleOwner) { mine: Member ->
            Logger2.i(TAG, "addDataObserver :: mine:: floatId =  ${mine.float_id}")
            // Stored before initSubTabs because canShowShituTab and isOfficialMember read mMember
            // rather than their argument.
            mMember = mine
            initSubTabs(mine)
            notifyMineInfo(mine)
        }

        // 获取我的礼物
        mMineViewModel?.getGiftRoseLiveData()?.observe(false, viewLifecycleOwner) { giftRose: GiftRoseBean ->
            mBinding?.tvRoseCount?.text = NumberFormatter.formatCount(giftRose.total_count)
        }

        // 亲密关系申请未读数
        mMineViewModel?.getApplyUnreadLiveData()?.observe(false, viewLifecycleOwner) { unreadBean: ApplyUnReadBean ->
            val unreadCount = unreadBean.intimacy_apply_unread ?: 0
            // 通知亲密申请小红点
            EventBusManager.post(ApplyUnReadEvent(unreadBean))

            // Badge text is capped: a count of 5 shows "5", 150 shows "99+". A zero or null count
            // sends an empty string to the same tab position 2, with DimenUtils.dp2px(40) as the
            // last argument in both branches.
            if (unreadCount > 0) {
                val text = if (unreadCount < 100) "$unreadCount" else "99+"
                (mBinding?.rvSubTabs?.adapter as? JhListTabAdapter)?.updateBadge(
                    2,
                    text,
                    DimenUtils.dp2px(40)
                )
            } else {
                (mBinding?.rvSubTabs?.adapter as? JhListTabAdapter)?.updateBadge(
                    2,
                    "",
                    DimenUtils.dp2px(40)
                )
            }
        }

        // 钱包
        mMineViewModel?.getBillLiveData()?.observe(false, viewLifecycleOwner) { data: BillBean? ->
            if (data == null) return@observe
            // A true wallet switch in the channel risk setting hides the wallet card whatever
            // show_wallet says; a missing setting counts as false.
            val obj = ChannelRiskHelper.getChannelRiskSetting()?.wallet
            val b = obj?.switch ?: false

            mBinding?.clWallet?.visibility =
                if (data.show_wallet != true || b)
                    View.GONE
                else
                    View.VISIBLE

            // Checked after the first assignment, so a minor account in the session hides the card
            // even when the server allows it.
            if (MemberSession.getInstance().getMember().is_young == true) {
                mBinding?.clWallet?.visibility = View.GONE
            }
            mBinding?.tvWalletScore?.text = data.score.toString()
            // Card visibility may have just changed, so the card widths are recomputed.
            updateWalletCardsLayout()
        }

        mMineViewModel?.getProfileLiveData()?.observe(false, viewLifecycleOwner) { data: MemberProfileBean? ->

            mBinding?.tvFollowCount?.text = (data?.count_follow ?: 0).toString()
            mBinding?.tvFansCount?.text = (data?.count_be_followed ?: 0).toString()

            mBinding?.tvVisitorCount?.text = (data?.count_visitor_all ?: 0).toString()

            // The new-visitor label is shown only for non-empty text; the follow, fan, visitor and
            // friend counts fall back to 0 when data or the field is null.
            if (!isEmptyText(data?.count_visitor_new)) {
                mBinding?.tvNewVisitorCount?.visibility = View.VISIBLE
                mBinding?.tvNewVisitorCount?.text = data?.count_visitor_new
            } else {
                mBinding?.tvNewVisitorCount?.visibility = View.GONE
            }

            mBinding?.tvFriendCount?.text = (data?.count_both_follow ?: 0).toString()

            mBinding?.viewFollowBadge?.visibility = View.GONE

        }

    }

    /**
     * When ChannelRiskHelper.isGardenEnabled() returns true, the garden block is hidden, its click
     * listener cleared and the arguments ignored. Otherwise an empty URL falls back to the default
     * drawable and a null level shows "LV.0".
     */
    private fun applyGardenHeader(imageUrl: String?, level: Int?, member: Member?) {
        if (ChannelRiskHelper.isGardenEnabled()) {
            mBinding?.ivGardenHeader?.setImageResource(R.drawable.bg_garden_header_default)
            mBinding?.layoutGarden?.visibility = View.GONE
            mBinding?.layoutGarden?.setOnClickListener(null)
            return
        }

        if (!isEmptyText(imageUrl)) {
            ImageLoader.load(mBinding?.ivGardenHeader, imageUrl ?: "")
        } else {
            mBinding?.ivGardenHeader?.setImageResource(R.drawable.bg_garden_header_default)
        }

        mBinding?.layoutGarden?.visibility = View.VISIBLE
        mBinding?.tvGardenLevel?.text = "LV.${level ?: 0}"
        // The listener receives member as given; loadGardenHeader passes null when the member has
        // no id or the request fails before a member is known.
        mBinding?.layoutGarden?.setOnClickListener(ApplyGardenHeaderClickListener(member))
    }

    /**
     * Does nothing when piggy_bank is null. The balance display is capped: 1234567 shows
     * "999999+", 999999 shows "999999", and a null balance shows "0".
     */
    private fun bindPiggyBankText(member: Member) {
        val piggyBank = member.piggy_bank ?: return
        val balance = piggyBank.balance ?: 0L
        mBinding?.tvPiggyBankBalance?.text = if (balance > 999999L) "999999+" else "$balance"
        mBinding?.ivPiggyBankUnlock?.visibility =
            if (piggyBank.can_unlock == true) View.VISIBLE else View.GONE
    }

    /**
     * The result depends only on the stored mMember being female; the member observer sets mMember
     * before calling initSubTabs, so both refer to the same member.
     */
    private fun canShowShituTab(member: Member): Boolean {
        return mMember?.isFemale() == true
    }

    /** 显式绑定微信号弹框*/
    private fun checkShowBindWxDialog() {
        // Flow: return if this instance already checked; skip if the stored timestamp falls on
        // today; otherwise ask the session for WeChat auth info and show FastBindWxDialog when no
        // auth info exists and can_modify is not explicitly false.
        Logger2.i(TAG, "checkShowBindWxDialog::hasCheckShowBindWxDialog=$hasCheckShowBindWxDialog")
        if (hasCheckShowBindWxDialog) return
        hasCheckShowBindWxDialog = true
        //是否在本日已经显示过了
        val isTodayShow =
            DateUtils.isToday(PrefsHolder.prefs().getLong("guide_bind_wx_dialog_show_at"))
        Logger2.i(TAG, "checkShowBindWxDialog::isTodayShow=$isTodayShow")
        if (!isTodayShow) {
            MemberSession.getInstance().getWxAuthInfo { wxAuthInfoBean: WxAuthInfoBean? ->
                Logger2.i(TAG, "checkShowBindWxDialog::getWxAccount=$wxAuthInfoBean")
                //未绑定微信且允许修改时显示
                if (wxAuthInfoBean?.wx_auth_info == null && (wxAuthInfoBean == null || wxAuthInfoBean.can_modify != false)) {
                    // The timestamp is written before the dialog is shown, so a dismissed dialog
                    // still counts as today's showing.
                    PrefsHolder.prefs()
                        .putLong("guide_bind_wx_dialog_show_at", System.currentTimeMillis())
                    val fastBindWxDialog = FastBindWxDialog()
                    fastBindWxDialog.onBind {
                        Logger2.i(TAG, "checkShowBindWxDialog::onBind=$wxAuthInfoBean")
                    }
                    DefaultNavigator.showDialog(fastBindWxDialog)
                }
            }
        }
    }

    private fun getLocalData() {
        mMineViewModel?.loadLocalData()
    }

    /**
     * ViewStub.inflate throws once the stub has been replaced, because it no longer has a parent;
     * the exception becomes null here. notifyMemberEffect keeps the first result in
     * mMemberEffectLayout, so later calls do not inflate again.
     */
    private fun <T : View> ViewStub?.inflateFromViewStub(): T? {
        return try {
            @Suppress("UNCHECKED_CAST")
            this?.inflate() as? T
        } catch (ignore: Exception) {
            null
        }
    }


    /**
     * Called on every member update from notifyMineInfo; each call replaces the same click
     * listener on the moment entry.
     */
    private fun initButtonsByMoment() {
        mBinding?.layoutMomentEntry?.setOnClickListener {
            Router.build("/moment/publish")
                .withParam("creat_moment_refer_page", "member_moment")
                .withParam("type", "photo")
                .navigate()
        }
    }

    /**
     * Called once per binding from onCreateView. The follow, fans and friends rows get empty
     * listeners, so taps on them are consumed without navigating.
     */
    private fun initClickListeners() {
        //跳转亲密关系邀请页面
        mBinding?.tvInviteFriend?.setOnClickListener {
            Router.build("/moment/close_friend/invite")
                .withParam("enter_index", 1).navigate()
        }

        mBinding?.tvInviteCp?.setOnClickListener {
            Router.build("/moment/close_friend/invite")
                .withParam("enter_index", 2).navigate()
        }

        //我的访客页面
        mBinding?.layoutVisitor?.setOnClickListener {
            Router.build("/member/visitors")
                .navigate()
        }

        mBinding?.ivInviteFriend?.setOnClickListener {
            Router.build("/moment/close_friend/invite")
                .withParam("enter_index", 1).navigate()
        }

        mBinding?.layoutFollow?.setOnClickListener { }

        mBinding?.clPiggyBank?.setOnClickListener(PiggyBankClickListener())

        mBinding?.layoutFans?.setOnClickListener { }

        mBinding?.layoutFriends?.setOnClickListener { }

        // 充值
        mBinding?.clRecharge?.setOnClickListener {
            // Page attribution is recorded in AppInfo before the recharge route opens, and the
            // click is tracked after navigation starts.
            AppInfo.setSourcePage("my_page")
            AppInfo.setReferPage("my_page")
            Router.build("/pay/recharge").navigate()
            TrackingHelper.trackClick("my_page", "coin")
        }

        // 我的钱包
        mBinding?.clWallet?.setOnClickListener {
            // Re-read from the session at click time, so a minor account gets a toast instead of
            // the wallet screen even if the card is visible.
            val isYoung = MemberSession.getInstance().getMember().is_young == true
            if (isYoung) {
                showToast("未成年人不允许使用此功能")
            } else {
                Router.build("/member/my_wallet")
                    .withParam("member_id", mMember?.id)
                    .navigate()
            }
        }

        mBinding?.layoutSyviNex?.setOnClickListener {
            Router.build("/member/dress_up/mine")
                .navigate()
        }

        mBinding?.btnPublishMoment?.setOnClickListener {
            Router.build("/moment/publish")
                .withParam("creat_moment_refer_page", "member_moment")
                .withParam("type", "photo")
                .navigate()
        }
    }

    /**
     * Rebuilds the pager only on the first call or when the shitu requirement differs from what
     * fragments holds. Example: if the list has a ShituTabFragment and needShitu is true, the
     * method returns at once. If the list is built without shitu and needShitu is false, it also
     * returns. If the list has shitu and needShitu is false, it rebuilds without it.
     */
    private fun initSubTabs(member: Member) {
        val needShitu = canShowShituTab(member)
        if (needShitu) {
            if (fragments.any { it is ShituTabFragment }) return
        } else {
            if (fragments.isEmpty() || fragments.any { it is ShituTabFragment }) {
                // fine, either not initialized or still containing shitu sub tab
            } else return // already (re)initialized
        }

        // Created through the router and cast; a null result, or an official account, leaves out
        // the friends page, so the list can end with zero, one or two pages.
        val momentFragment =
            Router.build("route://moment/bosom_friend_fragment")
                .withParam("target_id", MemberSession.getMemberId())
                .create() as? Fragment

        val list: MutableList<UikitTabItem> = mutableListOf()
        // Cleared only after the early-return checks; SimplePagerAdapter shares this list, and a
        // new adapter is set below so the pager sees the new pages.
        fragments.clear()

        if (!isOfficialMember() && momentFragment != null) {
            fragments.add(momentFragment)
            list.add(
                UikitTabItem().apply {
                    name = "我的密友"
                    tab_selected = true
                }
            )
        }

        if (needShitu) {
            fragments.add(ShituTabFragment())
            list.add(
                UikitTabItem().apply {
                    name = "师徒关系"
                    tab_selected = false
                }
            )
        }

        // The tab adapter is null when the fragment has no context; the pager adapter is still
        // replaced.
        val adapter = context?.let { JhListTabAdapter(it, list) }
        mBinding?.rvSubTabs?.setLayoutManager(
            LinearLayoutManager(
                getContext(),
                RecyclerView.HORIZONTAL,
                false
            )
        )
        mBinding?.rvSubTabs?.setAdapter(adapter)
        // Tab taps move the pager and page changes select the tab, so each side follows the other.
        adapter?.setOnTabClickListener { position, item -> mBinding?.vpSubTabs?.setCurrentItem(position) }
        mBinding?.vpSubTabs?.adapter = SimplePagerAdapter(childFragmentManager, fragments)
        // Index 0 is the friends page when it is present, which matches the tab created with
        // tab_selected = true.
        mBinding?.vpSubTabs?.setCurrentItem(0, false)
        mBinding?.vpSubTabs?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                val tabAdapter = mBinding?.rvSubTabs?.adapter as? JhListTabAdapter
                tabAdapter?.selectTab(position)
            }
        })
        // A request for the shitu tab that came before the tab existed is applied now.
        if (mNavToShitu && needShitu) {
            // The last index is used because the shitu page is always appended after the friends
            // page.
            mBinding?.vpSubTabs?.setCurrentItem(fragments.size - 1, false)
            mNavToShitu = false
        }
    }

    /**
     * Called once per binding. When isGardenEnabled() is true, the garden header is put in its
     * hidden state before any member data arrives.
     */
    private fun initView() {
        if (ChannelRiskHelper.isGardenEnabled()) {
            applyGardenHeader(imageUrl = null, level = null, member = null)
        }
        mBinding?.ivSetting?.setOnClickListener {
            DefaultNavigator.openFragment(MemberSettingFragment.newInstance())
        }
        mBinding?.ivCustomerService?.setOnClickListener {
            Router.build("/setting/feedback/page")
                .withParam("source", "personal_page")
                .navigate()
        }

        // 顶部toolbar高度修改
        val statusHeight = StatusBarUtil.getStatusBarHeight()
        val lp = mBinding?.viewStatusBar?.layoutParams
        // Status bar spacer height; a reported height of 0 or less falls back to 25dp.
        lp?.height = if (statusHeight <= 0) DimenUtils.dp2px(25) else statusHeight


        mBinding?.appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (!isAdded) return@OnOffsetChangedListener
            // The title bar fades in over the first two fifths of the scroll range. Example:
            // totalScrollRange 500 gives a threshold of 500*2/5 = 200 in integer math, and offset
            // 100 gives alpha 100/200 = 0.5. At 200 or more the bar turns solid white and the
            // title nickname appears. With a range of 0 the condition is never true, so the
            // division is not reached.
            val offset = Math.abs(verticalOffset)
            if (offset < appBarLayout.totalScrollRange * 2 / 5) {
                //处于折叠的范围之内
                mBinding?.layoutTitleBar?.setBackgroundColor(
                    AvatarCheckHelper.applyAlpha(
                        ContextCompat.getColor(
                            context as Activity,
                            R.color.white
                        ), Math.abs(verticalOffset * 1.0f) / (appBarLayout.totalScrollRange * 2 / 5)
                    )
                )
                MemberSession.getInstance().getMember()
                mBinding?.tvTitleNickname?.visibility = View.GONE
                mBinding?.ivSetting?.setImageResource(R.drawable.ic_mine_setting)
                mBinding?.ivCustomerService?.setImageResource(R.drawable.ic_mine_customer_service)
            } else {
                //超出折叠的范围
                mBinding?.tvTitleNickname?.visibility = View.VISIBLE
                mBinding?.ivSetting?.setImageResource(R.drawable.ic_mine_setting)
                mBinding?.ivCustomerService?.setImageResource(R.drawable.ic_mine_customer_service)
                mBinding?.layoutTitleBar?.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        context?.theme
                    )
                )
            }
        })


        // Handles only the first insets dispatch: the listener removes itself and forwards the
        // insets to layoutTitleBar, returning the original insets if the binding is gone.
        mBinding?.root?.setOnApplyWindowInsetsListener { _, insets ->
            mBinding?.root?.setOnApplyWindowInsetsListener(null)
            return@setOnApplyWindowInsetsListener mBinding?.layoutTitleBar?.dispatchApplyWindowInsets(insets)
                ?: insets
        }

    }

    /**
     * Compares the stored member id with official_certification_account.encrypted_id from the
     * module config; a null or empty id gives false, and so does a missing config.
     */
    private fun isOfficialMember(): Boolean {
        val memberId = mMember?.id

        if (memberId.isNullOrEmpty()) return false
        val account =
            (ConfigManager.getModuleConfigLive()
                .get() as AppConfiguration?)?.official_certification_account
        val official = account?.encrypted_id
        return official == mMember?.id
    }

    /**
     * 请求头部花园数据，失败时使用默认值
     */
    private fun loadGardenHeader(member: Member) {
        if (ChannelRiskHelper.isGardenEnabled()) {
            applyGardenHeader(imageUrl = null, level = null, member = null)
            return
        }

        val memberId = member.id ?: ""
        if (memberId.isEmpty()) {
            applyGardenHeader(imageUrl = null, level = null, member = null)
            return
        }
        // The previous request is cancelled so an older response cannot overwrite the header for a
        // newer member.
        mGardenHeaderJob?.cancel()
        mGardenHeaderJob = lifecycleScope.launchSafely {
            // runCatching turns any exception into null, which falls back below to the default
            // image and level 0.
            val summary = runCatching {
                ProfileSummaryApi.forType().fetchProfileSummary(memberId)
            }.getOrNull()
            // Checked after the suspend point, because the fragment may have been detached while
            // the request was pending.
            if (!isAdded) return@launchSafely
            if (summary != null) {
                applyGardenHeader(summary.image_url, summary.level, member)
            } else {
                applyGardenHeader(null, null, member)
            }
        }
    }

    private fun loadHonorTitles(member: Member?) {
        // Requests the title list with argument 3. Success is handed to HonorTitlesCallback,
        // onError only logs, and onFailure goes to HonorTitlesErrorCallback.
        HttpClientManager.createApi(AssetApi::class.java).getTitleList(3).request {
            onSuccess { call, data ->
                Logger2.i(TAG, "loadHonorTitles :: success")
                HonorTitlesCallback(this@JhMemberMineFragment)(call, data)
            }
            onError {
                Logger2.i(TAG, "loadHonorTitles :: error")
            }
            onFailure(HonorTitlesErrorCallback(this@JhMemberMineFragment))
        }
    }

    private fun loadTaskInfo() {
        mMineViewModel?.loadTaskInfo()
    }

    /**
     * Fills the header from two sources: avatar, nickname, id and pretty id come from member,
     * while pledge, honor star, wealth, age, constellation and area come from the session member
     * read into mine.
     */
    private fun notifyBaseInfo(member: Member) {
        val brand = member?.brand
        val svgaName = brand?.svga_name

        // 设置svga头像框相关
        val svgaPath = AssetUtils.getSvgaPath(context, svgaName)
        // No local SVGA frame means 2dp padding plus a static border; with a frame the padding is
        // 0.
        if (svgaPath.isNullOrEmpty()) {
            mBinding?.avatarView?.setPadding(DimenUtils.dp2px(2), DimenUtils.dp2px(2))
            mBinding?.avatarView?.setStaticAvatarBorder()
        } else {
            mBinding?.avatarView?.setPadding(DimenUtils.dp2px(0), DimenUtils.dp2px(0))
        }
        mBinding?.avatarView?.setMargin(DimenUtils.dp2px(5), 0)
        // The frame name is known but no local file was found, so AvatarResChecker.checkAvatarRes
        // is called with that name.
        if (!svgaName.isNullOrEmpty() && svgaPath.isNullOrEmpty()) {
            AvatarResChecker.checkAvatarRes(svgaName)
        }
        mBinding?.avatarView?.svgaAvatarView?.setmEnableCacheKey(false)
        mBinding?.avatarView?.showAvatarWithPath(member.avatar ?: "", svgaPath)

        // Reports the frame name, local path and avatar URL, with empty strings in place of nulls.
        val bundle = HashMap<String, String>()
        bundle["svgaName"] = svgaName ?: ""
        bundle["svgaFilePath"] = svgaPath ?: ""
        bundle["avatarUrl"] = member?.avatar ?: ""
        Analytics.tracker.report("showAvatar", bundle)

        // 昵称
        NicknameViewHelper.setNickname(mBinding?.tvNickname, member.nickname, 18f, member)

        // 昵称颜色
        mBinding?.tvNickname?.setCustomTextColors(
            member.brand?.nickColors?.toIntArray() ?: intArrayOf(Color.parseColor("#333333"))
        )
        // Brand colors replace the #333333 default set just above; without brand colors the
        // default stays.
        member.brand?.nickColors?.let { nickColors ->
            mBinding?.tvNickname?.setCustomTextColors(nickColors.toIntArray())
        }
        // id
        mBinding?.tvMemberId?.text = "ID: ${member.member_id}"
        // 靓号
        if (!member.pretty_id.isNullOrEmpty() && member.pretty_id != "0") {
            // A pretty id of "0" is treated like an empty one and hides the row.
            mBinding?.layoutPrettyId?.visibility = View.VISIBLE
            mBinding?.tvPrettyId?.text = "${member.pretty_id}"
        } else {
            mBinding?.layoutPrettyId?.visibility = View.GONE
        }

        //誓言展示
        val mine = MemberSession.getInstance().getMember()
        mBinding?.tvPledge?.visibility = if (mine.is_young == true) View.GONE else View.VISIBLE
        // Without a pledge the placeholder greeting is shown and a tap opens profile editing; with
        // a pledge the tap does nothing. The click reads the captured mine, so it uses the member
        // as of this bind.
        mBinding?.tvPledge?.text = if (isEmptyText(mine.love?.pledge)) {
            "Hi~新人报道！"
        } else {
            mine.love?.pledge
        }
        mBinding?.tvPledge?.setOnClickListener {
            if (isEmptyText(mine.love?.pledge)) {
                DefaultNavigator.openFragment(EditProfileFragment.newInstance())
            }
        }

        if (mine.isHonorStar) {
            mBinding?.ivHonorStar?.visibility = View.VISIBLE
            mBinding?.ivHonorStar?.setImageResource(if (mine.isMale()) UikitR.drawable.ic_honor_star_male else UikitR.drawable.ic_honor_star_female)
        } else {
            mBinding?.ivHonorStar?.visibility = View.GONE
        }

        //财富等级
        val wealthLevel = mine.wealth_info?.wealth_lv ?: 0
        // A level of 0 or a missing wealth_info hides the wealth tag.
        if (wealthLevel > 0) {
            mBinding?.layoutWealth?.visibility = View.VISIBLE
            mBinding?.tvWealthLevel?.text = "财富Lv.$wealthLevel"
        } else {
            mBinding?.layoutWealth?.visibility = View.GONE
        }

        //年龄
        mBinding?.tvAge?.text = mine.age_str
        mBinding?.ivSex?.setImageResource(if (mine.isFemale()) R.drawable.ic_sex_female else R.drawable.ic_sex_male)

        mBinding?.layoutExtraTag?.visibility = View.GONE

        mBinding?.tvNickname?.textSize = 18f
        mBinding?.layoutAgeSex?.visibility = View.VISIBLE

        //星座
        if (mine.constellation.isNullOrEmpty()) {
            mBinding?.layoutConstellation?.visibility = View.GONE
        } else {
            mBinding?.layoutConstellation?.visibility = View.VISIBLE
            mBinding?.tvConstellation?.text = mine.constellation
        }

        mBinding?.ivOfficialTag?.visibility =
            if (isOfficialMember()) View.VISIBLE else View.GONE

        // The official badge needs both an official id match and a non-empty img_url; with an
        // empty URL this branch leaves the badge layout's visibility as it was.
        if (isOfficialMember()) {
            val config =
                ConfigManager.getModuleConfigLive()
                    .get() as AppConfiguration?
            val account = config?.official_certification_account
            val officialBadgeUrl = account?.img_url ?: ""

            if (officialBadgeUrl.isNotEmpty()) {
                mBinding?.layoutOfficialBadge?.visibility = View.VISIBLE
                ImageLoader.load(
                    mBinding?.ivOfficialBadge,
                    officialBadgeUrl
                )
                mBinding?.ivOfficialBadge?.setOnClickListener { }
            }
        } else {
            mBinding?.layoutOfficialBadge?.visibility = View.GONE
        }

        //地区
        if (!isEmptyText(mine.ip_area)) {
            mBinding?.tvIpArea?.visibility = View.VISIBLE
            mBinding?.tvIpArea?.text = mine.ip_area
        } else {
            mBinding?.tvIpArea?.visibility = View.GONE
        }

        mBinding?.avatarView?.setOnClickListener {
            DefaultNavigator.openFragment(
                UiKitMediaPreviewFragment.newInstance(arrayListOf(mine.avatar ?: ""))
            )
        }
        //复制
        mBinding?.tvMemberId?.setOnClickListener {
            // Tapping the id text runs the copy icon's click handler.
            mBinding?.ivCopyId?.performClick()
        }

        // 复制账户ID
        mBinding?.ivCopyId?.setOnClickListener {
            mBinding?.ivCopyId?.setImageResource(R.drawable.ic_member_id_copied)
            // Copies getShow_member_id rather than member_id; if getting the clipboard service or
            // setting the text throws, the error is printed and the toast is skipped.
            try {
                val manager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                manager?.text = mine.getShow_member_id()
                showToast("已复制账户ID")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The icon shows its copied image and ignores touch clicks; clickability comes back
            // after 3000 ms through TaskRunner.
            mBinding?.ivCopyId?.isClickable = false
            TaskRunner.postDelayed(3000L) {
                mBinding?.ivCopyId?.isClickable = true
            }
        }

        mBinding?.layoutInfoEntry?.setOnClickListener(MemberEditClickListener())
    }

    @SuppressLint("SetTextI18n")
    private fun notifyIntimacyInfo(member: Member) {
        // The whole CP block depends on cp.member; without it the block becomes INVISIBLE, keeping
        // its layout space, and the check-in animation is stopped.
        mBinding?.let { binding ->
            if (member.cp?.member != null) {
                binding.layoutCp.visibility = View.VISIBLE

                // CP 头像
                ImageLoader.load(
                    binding.ivCpAvatar,
                    member.cp?.member?.avatar_url,
                    isCircle = true
                )
                // The intimacy icon image is used when intimacy_score_icon2 is set; otherwise the
                // default text view takes its place.
                if (isEmptyText(member.cp?.intimacy_score_icon2)) {
                    binding.ivIntimacyIcon.visibility = View.GONE
                    binding.tvIntimacyDefault.visibility = View.VISIBLE
                } else {
                    ImageLoader.load(
                        binding.ivIntimacyIcon,
                        member.cp?.intimacy_score_icon2
                    )
                    binding.ivIntimacyIcon.visibility = View.VISIBLE
                    binding.tvIntimacyDefault.visibility = View.GONE
                }

                // CP 礼物图标
                if (isEmptyText(member.cp?.gift?.icon_url)) {
                    binding.ivCpGift.visibility = View.GONE
                } else {
                    ImageLoader.load(
                        binding.ivCpGift,
                        member.cp?.gift?.icon_url
                    )
                    binding.ivCpGift.visibility = View.VISIBLE
                }

                // CP空间
                val cpSpaceCfgBean =
                    (ConfigManager.getModuleConfigLive()
                        .get() as AppConfiguration?)?.cp_space_cfg
                // Check-in animation: with dialog_cp_space_switch on it is stopped and hidden;
                // otherwise it plays only when the tt_ab_switch cp-space flag is on.
                if (cpSpaceCfgBean?.dialog_cp_space_switch == true) {
                    binding.svgaCpCheckin.stopEffect()
                    binding.svgaCpCheckin.visibility = View.INVISIBLE
                } else {
                    val switch =
                        (ConfigManager.getModuleConfigLive()
                            .get() as AppConfiguration?)?.tt_ab_switch?.ab_cp_space_switch?.is_switch_on == true
                    if (switch) {
                        binding.svgaCpCheckin.setmLoops(-1)
                        binding.svgaCpCheckin.showEffect("cp_checkin.svga", null)
                        binding.svgaCpCheckin.setOnClickListener { }
                    } else {
                        binding.svgaCpCheckin.stopEffect()
                        binding.svgaCpCheckin.visibility = View.INVISIBLE
                    }
                }
                binding.layoutCp.setOnClickListener { }
            } else {
                binding.layoutCp.visibility = View.INVISIBLE
                binding.svgaCpCheckin.stopEffect()
            }
        }
    }

    private fun notifyMemberEffect(member: Member) {
        // A null, empty or "0" float id hides the effect layout; the stub is inflated only for a
        // real id.
        val floatId = member.float_id
        if (floatId.isNullOrEmpty() || floatId == "0") {
            mMemberEffectLayout?.gone()
        } else {
            mMemberEffectLayout =
                mMemberEffectLayout ?: mBinding?.stubMemberEffect?.viewStub.inflateFromViewStub<ViewGroup>()
            mMemberEffectLayout?.visible()

            // Looked up inside the inflated layout on every call, and the device margin adjustment
            // is applied right away.
            mMemberEffectMp4View = mMemberEffectLayout?.findViewById(UikitR.id.avatar_effect_mp4_view)
            setMp4OffsetInSomeOppoDevices(mMemberEffectMp4View)

            // 座驾特效与礼物共用同一份资源缓存
            val floatPath = LiveVolumeController.resolvePath(floatId.toString())

            val effectPath = AssetUtils.findLocalPath(AppInfo.getContext(), floatPath)
            // With no local file, a download is requested by id and the method returns; playback
            // happens only on a later call that finds the file.
            if (effectPath.isNullOrEmpty()) {
                LiveVolumeController.downSingleGiftResById(floatId, true, null)
                return
            }

            mMemberEffectMp4View?.visible()
            // The video source is set inside a lifecycle coroutine, and the whole effect layout
            // hides when playback ends.
            lifecycleScope.launchSafely {
                mMemberEffectMp4View?.setVideoFromUri(AppInfo.getContext(), Uri.parse(effectPath))
                mMemberEffectMp4View?.setOnVideoEndedListener {
                    mMemberEffectLayout?.gone()
                }
            }
        }

    }

    /**
     * 部分 oppo 机型需要偏移 mp4 播放控件
     */
    private fun setMp4OffsetInSomeOppoDevices(mp4View: View?) {
        // Holds Build.MODEL, which is matched exactly against special_device_list_for_mp4 from the
        // active config. A match applies a -16dp end margin; a missing list or no match leaves the
        // layout params untouched.
        val deviceManufacturer = Build.MODEL
        Logger2.i(TAG, "setMp4OffsetInSomeOppoDevices::model:${deviceManufacturer}")
        ConfigManager.getActiveConfig().get()?.tt_ab_switch?.special_device_list_for_mp4?.let { deviceList ->
            val isNeed = deviceList.any { it == deviceManufacturer }
            val list = ConfigManager.getActiveConfig()
                ?.get()?.tt_ab_switch?.special_device_list_for_mp4
            Logger2.i(TAG, "setMp4OffsetInSomeOppoDevices::isNeed:${isNeed},list=${list}")
            if (isNeed) {
                val layoutParams = mp4View?.layoutParams as? ViewGroup.MarginLayoutParams
                layoutParams?.marginEnd = -DimenUtils.dp2px(16)
                mp4View?.layoutParams = layoutParams
            }
        }

    }


    /**
     * Passes member to the first JhMemberSelfInfoCardFragment among the pager pages; with no such
     * page, or a null member, nothing happens.
     */
    private fun notifyMemberInfoCard(member: Member?) {
        member?.let {
            val selfCard = fragments.firstOrNull { frag -> frag is JhMemberSelfInfoCardFragment } as? JhMemberSelfInfoCardFragment

            selfCard?.bindUiWithData(member)
        }
    }

    /**
     * Recharge is hidden for minors. The piggy bank card needs all three: not a minor, wallet risk
     * switch off, and a piggy_bank object. The card widths are then recomputed.
     */
    private fun notifyMemberMenu(member: Member) {
        val isYoung = MemberSession.getInstance().getMember().is_young == true
        mBinding?.clRecharge?.visibility = if (isYoung) View.GONE else View.VISIBLE

        val obj = ChannelRiskHelper.getChannelRiskSetting()?.wallet
        val b = obj?.switch ?: false

        val showPiggy = !isYoung && !b && member.piggy_bank != null
        mBinding?.clPiggyBank?.visibility = if (showPiggy) View.VISIBLE else View.GONE
        if (showPiggy) {
            bindPiggyBankText(member)
        }
        updateWalletCardsLayout()
    }

    /**
     * The honor title icon comes from title.decorate, and tapping it opens the title dialog with
     * title.id. The title list is requested on every call, whether or not an icon is shown.
     */
    private fun notifyMemberTitle(member: Member?) {
        val titleItem = member?.title
        // 头衔
        val headwearIcon = titleItem?.decorate
        if (headwearIcon.isNullOrEmpty()) {
            mBinding?.ivHonorTitle?.gone()
        } else {
            mBinding?.ivHonorTitle?.visible()
            ImageLoader.load(mBinding?.ivHonorTitle, titleItem?.decorate)
            mBinding?.ivHonorTitle?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    openHonorTitleDialog(titleItem?.id)
                }
            })
        }
        loadHonorTitles(member)
    }

    /**
     * 刷新我的页面信息
     */
    private fun notifyMineInfo(member: Member) {
        // Order matters for shared state: notifyMemberMenu sets card visibility and then
        // recomputes widths, and notifyMemberInfoCard reads the fragments list that the observer
        // already rebuilt. loadGardenHeader returns before its request finishes.
        Logger2.i(TAG, "notifyMineInfo")
        notifyCheckStatus(member)
        notifyTitleBar(member)
        loadGardenHeader(member)
        notifyBaseInfo(member)
        notifyMemberMenu(member)
        notifyIntimacyInfo(member)
        notifyMount(member)
        notifyMemberEffect(member)
        notifyMemberTitle(member)
        notifyMemberInfoCard(member)
        initButtonsByMoment()
    }

    /**
     * The mount comes from cp.mount; without one, both the mount icon and the video view are
     * hidden.
     */
    private fun notifyMount(member: Member) {
        mBinding?.let { binding ->
            val cp = member.cp
            val mount = cp?.mount
            if (mount != null) {
                playMount(mount)
            } else {
                binding.ivMountIcon.visibility = View.GONE
                binding.mountVideoView.visibility = View.GONE
            }
        }
    }

    /**
     * 检测用户的审核状态——头像，昵称，誓言
     */
    private fun notifyCheckStatus(member: Member) {
        // Any of avatar_status, nickname_status or pledge_status equal to 1 shows the reviewing
        // label.
        mBinding?.tvReviewing?.visibility =
            if (member.avatar_status == 1 || member.nickname_status == 1 || member.pledge_status == 1)
                View.VISIBLE else View.GONE
    }

    private fun notifyTitleBar(member: Member) {
        mBinding?.tvTitleNickname?.text = member.nickname
        mBinding?.ivCustomerService?.visibility =
            if (member.show_customer_entrance) View.VISIBLE else View.GONE
    }

    fun openHonorTitleDialog(selectId: Int?) {
        val req = Router.build("/member/dialog/show_member_title_dialog")
        // select_id is added only for positive ids, so null or 0 opens the dialog without that
        // parameter.
        if (selectId != null && selectId > 0) {
            req.withParam("select_id", selectId)
        }
        req.navigate()
    }

    /**
     * 播放坐骑动画
     */
    private fun playMount(gift: Gift) {
        // The video is muted, stopped and set not to loop before a new source is chosen.
        mBinding?.let { binding ->
            binding.mountVideoView.mute()
            binding.mountVideoView.visibility = View.VISIBLE
            binding.mountVideoView.stop()
            binding.mountVideoView.setLooping(false)

            // 坐骑与礼物共用同一份资源缓存
            val carPath = LiveVolumeController.resolvePath(gift.id.toString())

            val realPath = AssetUtils.findLocalPath(AppInfo.getContext(), carPath)
            // With no local file, the static mount icon is shown instead of the video and the
            // resource is requested by gift id; playback is not retried here.
            if (isEmptyText(realPath)) {
                binding.mountVideoView.visibility = View.GONE
                // 本地无坐骑资源时展示坐骑图标并下载
                binding.ivMountIcon.visibility = View.VISIBLE
                LiveVolumeController.downSingleGiftResById(gift.id.toString(), true, null)
                return
            }

            lifecycleScope.launchSafely {
                binding.mountVideoView.setVideoFromUri(AppInfo.getContext(), Uri.parse(realPath))
            }
        }
    }

    /**
     * 根据可见卡片数量调整钱包卡片的宽度
     */
    private fun updateWalletCardsLayout() {
        // Sizes the visible cards among recharge, wallet and piggy bank. One card takes the full
        // width, two split it minus one gap, and three or more use a fixed 140dp each. Example:
        // with a width of 1000px and an 18px gap, two cards get (1000-18)/2 = 491px each.
        val binding = mBinding
        binding?.hsvWalletCards?.let { hsv ->
            val rechargeCard = binding?.clRecharge
            val walletCard = binding?.clWallet
            val piggyBankCard = binding?.clPiggyBank

            fun applyLayout() {
                val width = hsv.width
                // The width is 0 before the first layout pass; the outer code then runs this again
                // through post.
                if (width <= 0) return
                val visibleCards = listOfNotNull(rechargeCard, walletCard, piggyBankCard)
                    .filter { it.visibility == View.VISIBLE }
                if (visibleCards.isEmpty()) {
                    hsv.visibility = View.GONE
                    return
                }
                val gap = DimenUtils.dp2px(6)
                val cardWidth = DimenUtils.dp2px(140)
                val count = visibleCards.size
                visibleCards.forEachIndexed { index, card ->
                    val params = card.layoutParams as LinearLayout.LayoutParams
                    params.marginStart = if (index == 0) 0 else gap
                    params.weight = 0f
                    params.width = when (count) {
                        1 -> width
                        2 -> (width - gap) / 2
                        else -> cardWidth
                    }
                    card.layoutParams = params
                }
                if (rechargeCard == null) return
                if (rechargeCard.visibility == View.VISIBLE) {
                    // When the recharge card is alone it gets the single background and the tip
                    // row; when it shares space the tip row is hidden.
                    if (count == 1) {
                        rechargeCard.setBackgroundResource(R.drawable.bg_recharge_card_single)
                        mBinding?.layoutRechargeTip?.visibility = View.VISIBLE
                    } else {
                        rechargeCard.setBackgroundResource(R.drawable.bg_recharge_card)
                        mBinding?.layoutRechargeTip?.visibility = View.GONE
                    }
                }
            }

            val visibleCards = listOfNotNull(rechargeCard, walletCard, piggyBankCard)
                .filter { it.visibility == View.VISIBLE }
            // Checked before posting so the container is hidden at once when no card is visible,
            // without waiting for layout.
            if (visibleCards.isEmpty()) {
                hsv.visibility = View.GONE
                return
            }
            hsv.visibility = View.VISIBLE
            if (hsv.width > 0) {
                applyLayout()
            } else {
                hsv.post { applyLayout() }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun navToSubTab(event: TagBean) {
        // Any other tag clears a pending request. If the shitu page already exists it is selected
        // now; otherwise the flag waits for initSubTabs.
        mNavToShitu = event.tag == "tab_shitu"
        val index = fragments.indexOfFirst { it is ShituTabFragment }
        if (mNavToShitu && index >= 0) {
            mBinding?.vpSubTabs?.setCurrentItem(index, false)
            mNavToShitu = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置网络请求用于记录的页面路径
        NetPageUtil.setPagePath(this, "main_mine_page")
        // Registered here and unregistered in onDestroy, so navToSubTab can arrive while the view
        // is gone; it then only records the flag.
        EventBusManager.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.i(TAG, "onCreateView")
        // These guards keep the ViewModel and binding across view recreation; only the observers
        // are added again each time.
        if (mMineViewModel == null) {
            mMineViewModel = ViewModelProvider(this).get(MemberMineViewModel::class.java)
        }
        if (mBinding == null) {
            mBinding = FragmentMemberMineJhBinding.inflate(inflater, container, false)
            initView()
            initClickListeners()
            // Local data is requested before task info; onResume then calls refreshMember and the
            // other loads.
            getLocalData()
            loadTaskInfo()
        }
        addDataObserver()
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
        // The effect player is released only here; onDestroyView only stops it, because the view
        // object survives with mBinding.
        mMemberEffectMp4View?.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here keeps a pending garden response from updating views after the view is
        // destroyed.
        mGardenHeaderJob?.cancel()
        mGardenHeaderJob = null
        mMemberEffectMp4View?.stop()
    }

    override fun onResume() {
        Logger2.i(TAG, "onResume")
        super.onResume()
        setLightStatus(false)
        // Each resume requests member, roses, task info, unread applications and profile counts;
        // the results arrive through the observers set up in addDataObserver.
        mMineViewModel?.refreshMember()
        mMineViewModel?.loadGiftRose()
        mMineViewModel?.loadTaskInfo()
        mMineViewModel?.loadApplyUnread()
        mMineViewModel?.loadProfile(MemberSession.getMemberId())
        TrackingHelper.trackPageView("my_page", MemberSession.isLoggedIn())
        TrackingHelper.trackPageView("personal_page_new", MemberSession.isLoggedIn())

        TaskRunner.postDelayed(500L) { }
    }

    /**
     * Shows title icons; each tap, filtered by NoDoubleClickListener, passes the bound item to
     * onItemClick.
     */
    class MineHonorTitleAdapter(private val onItemClick: (SyviNexContentBean) -> Unit) :
        RecyclerView.Adapter<MineHonorTitleAdapter.VH>() {
        private val items: ArrayList<SyviNexContentBean> = ArrayList()

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = items[position]
            ImageLoader.load(
                holder.imageView,
                item.icon_url
            )
            holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    onItemClick(item)
                }
            })

        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): VH {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mine_honor_title, parent, false)
            return VH(view)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Replaces the whole list and rebinds every row; the elements are copied into items, so
         * later changes to the caller's list are not reflected.
         */
        fun setData(list: List<SyviNexContentBean>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val imageView: ImageView = itemView.findViewById(R.id.iv_honor_title)
        }

    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps pages that are not current below RESUMED. The
     * adapter reads the list it was given, which is the fragment's own fragments list.
     */
    class SimplePagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val TAG: String = SimplePagerAdapter::class.java.simpleName

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Returns the instance already in the list rather than creating one; FragmentPagerAdapter
         * calls this only when no fragment is attached for that position.
         */
        override fun getItem(position: Int): Fragment {
            AppLogger.getLogger().d(TAG, "getItem :: ${"position = $position"}")
            return fragments[position]
        }

        /**
         * Returns the index of a fragment whose view equals obj, otherwise -1, the value
         * PagerAdapter defines as POSITION_UNCHANGED.
         */
        override fun getItemPosition(obj: Any): Int {
            val target = fragments.firstOrNull { frag -> frag.view == obj }
            return if (target != null) {
                fragments.indexOf(target)
            } else {
                -1
            }
        }

        /**
         * Titles are page class names; the labels users see come from the tab list built in
         * initSubTabs.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return fragments[position].javaClass.simpleName
        }
    }

}
