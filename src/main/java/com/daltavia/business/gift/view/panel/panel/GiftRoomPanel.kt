/*
 * Drives the gift panel shown in a room: it maps each GiftPanelBoxType to a sub-panel, a tab view
 * and a red-dot view taken from one view binding, and shows or hides the per-mode banners whenever
 * the sub-panel changes. The binding is created in bindView and every later call reads it, so it
 * must exist first. The gift-package banner is filled by two router calls awaited in a coroutine,
 * merged into banner items and bound to an auto-turning banner. The same refresh reruns with a
 * forced reload when purchase events arrive through the event bus, which is registered in onCreate
 * and unregistered in onDestroy. The wedding-only flag from a router parameter decides whether the
 * wedding sub-panel replaces the classic blind-box one.
 */
package com.daltavia.business.gift.view.panel.panel

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.cydanix.ChannelRiskHelper
import com.cydanix.gone
import com.cydanix.show
import com.cydanix.core.common.data.bosom.BosomFriendBean
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.guard.GuardWallBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.WealthInfo
import com.cydanix.feature.common.bean.bean.ActivityCPGiftPackageBean
import com.daltavia.business.gift.common.panel.GiftPanel.PanelConfig
import com.daltavia.business.gift.common.panel.IGiftSubPanel
import com.daltavia.business.gift.view.panel.R
import com.daltavia.business.gift.view.panel.banner.GiftPanelGiftPackageBannerCreator
import com.daltavia.business.gift.view.panel.banner.GiftPanelGiftPackageBannerItem
import com.daltavia.business.gift.view.panel.bean.GiftRoseResponse
import com.daltavia.business.gift.view.panel.databinding.GiftPanelRoomBinding
import com.daltavia.business.gift.view.panel.memberpanel.GiftMemberBannerBean
import com.daltavia.business.gift.view.panel.memberpanel.MemberPanelDelegate
import com.daltavia.business.gift.view.panel.memberpanel.MemberPanelHolder
import com.daltavia.business.gift.view.panel.view.GiftRedDotView
import com.daltavia.core.common.kotlin_ext.awaitResult
import com.daltavia.core.common.kotlin_ext.launchSafely
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.hintDialog
import app.analytics3.AnalysisSdk
import cyvanex.ConfigManager.appConfigLive
import cyvanex.ConfigManager.moduleConfigLive
import com.daltavia.core.router.callback.RouterCallback
import app.env.AppInfo
import eventbus.EventBusManager
import events.CpGiftPackagePurchasedEvent
import events.OneYuanGiftPackagePurchasedEvent
import giftlog.GiftLogger
import app.gift.config.GiftPanelBoxType
import app.gift.config.PageName
import app.gift.panel.GiftBannerView
import app.gift.panel.KeepsakePanelView
import app.jump.JumpHelper
import logging.xlog.Logger
import router.Router
import app.service.ServiceManager
import app.session2.MemberSession
import app.util.isNullString
import event.AnalyticsEvent
import tracker.AnalyticsTracker
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap

/**
 * MemberPanelHolder is implemented by delegation to a MemberPanelDelegate that is created with
 * each panel instance.
 */
class GiftRoomPanel : GiftBasePanel(R.layout.gift_panel_room), KeepsakePanelView, MemberPanelHolder by MemberPanelDelegate() {

    /**
     * Null until bindView runs; the non-null getter below throws if any binding access happens
     * before that.
     */
    private var _binding: GiftPanelRoomBinding? = null
    private val binding: GiftPanelRoomBinding
        get() = _binding!!
    private var bannerListener: GiftBannerView.BannerListener? = null
    private val TAG = GiftRoomPanel::class.java.simpleName
    override var mConfig: PanelConfig = PanelConfig()
    /**
     * Read at construction and read again in beforeGetFragment; a missing or non-Boolean parameter
     * gives false.
     */
    private var isWeddingOnly = Router.getParam("/wedding/only") as? Boolean ?: false
    /**
     * Gates the VIP_GIFT sub-panel, its tab and the tab's visibility in onHiddenChanged.
     */
    private var isWealthEnable = false // 是否要加载贵族tab，默认不加载

    /**
     * Makes ensureGiftPackageBanner configure the banner only once per panel.
     */
    private var mGiftPackageBannerInited = false
    /**
     * Set once the one-yuan entrance exposure is tracked, and cleared whenever the bound items
     * stop containing a one-yuan entry, so each new appearance is tracked once.
     */
    private var mOneYuanPackEntranceExposed = false

    init {
        mConfig.panelType = PageName.MaskedParty
    }

    /**
     * Reads the router parameter again so that the map getters below, which branch on it, match
     * the current value.
     */
    override fun beforeGetFragment() {
        isWeddingOnly = Router.getParam("/wedding/only") as? Boolean ?: false
    }

    override fun refreshJhFishingTicketCount() {
        refreshFishingTicketCount()
    }

    /**
     * Binds the given member at once so the banner has content while fetchMember runs. The
     * callback rebinds with the fetched member, or with the original if the fetch yields null, and
     * copies the fresh intimacy_score into the matching entries of targetMembers and into
     * targetMember. A null member hides the banner with no fetch.
     */
    fun updateKeepSakeBannerView(member: Member?) {
        binding?.apply {
            if (member != null) {
                giftKeepSakeBanner.bindData(member)
                mGiftPresenter?.fetchMember(member.id) { newMember ->
                    giftKeepSakeBanner.bindData(newMember ?: member)
                    newMember?.let { nem ->
                        targetMembers?.forEach { mem ->
                            if (mem.id == nem.id) {
                                mem.intimacy_score = nem.intimacy_score
                            }
                        }
                        if (targetMember?.id == nem.id) {
                            targetMember?.intimacy_score = nem.intimacy_score
                        }
                    }
                }
                giftKeepSakeBanner.show()
            } else {
                giftKeepSakeBanner.gone()
            }
        }
    }

    /**
     * Asks the presenter for the banner data of the KEEPSAKE box type.
     */
    override fun refreshKeepSakePanel() {
        mGiftPresenter?.requestBanner(GiftPanelBoxType.KEEPSAKE.value)
    }

    override fun refreshGiftPanelBlindBoxTabData() {
        refreshGifts(GiftPanelBoxType.CP_BLIND_BOX)
    }

    /**
     * The binding must be assigned before initListener, which dereferences it.
     */
    override fun bindView(view: View, savedInstanceState: Bundle?) {
        _binding = GiftPanelRoomBinding.bind(view)
        initListener()
    }

    override fun initializeView() {
        super.initializeView()
        checkBuyRoseVisibility()
    }

    /**
     * Hides the blind-box, keepsake, gift-package and image banners so that only the member panel
     * is shown. mUseNewMemberPanel then picks which of the two member panel views is visible and
     * registered, and the other is hidden before the delegate shows targetMember.
     */
    override fun showMemberPanel() {
        GiftLogger.getLogger().i(TAG, "showMemberPanel:: ")
        updateBlindBoxBannerView(false)
        updateKeepSakeBannerView(null)
        updateCpGiftPackageBanner(null)
        binding.giftImageBanner.gone()
        if (mUseNewMemberPanel) {
            binding.memberPanelNew.visibility = View.VISIBLE
            binding.memberPanel.visibility = View.GONE
            setMemberPanel(binding.memberPanelNew)
        } else {
            binding.memberPanel.visibility = View.VISIBLE
            binding.memberPanelNew.visibility = View.GONE
            setMemberPanel(binding.memberPanel)
        }
        showMemberPanel(targetMember)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; the @Subscribe methods below receive events
        // only between the two calls.
        EventBusManager.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    /**
     * Delivered on the main thread. Outside the classic blind-box mode the package banner is just
     * hidden. Otherwise the banner is reloaded with forceRefresh set to true, inside the view
     * lifecycle scope; if no view lifecycle owner exists the event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOneYuanGiftPackagePurchased(event: OneYuanGiftPackagePurchasedEvent) {
        if (curSubGiftMode != GiftPanelBoxType.CLASSIC_BLIND_BOX) {
            binding.bannerCpGiftPackageActivity.gone()
            return
        }
        (viewLifecycleOwnerLiveData.value ?: return).lifecycleScope.launchSafely {
            refreshGiftPackageBanner(true)
        }
    }

    /**
     * Same handling as the one-yuan purchase event: hide outside classic blind-box mode, otherwise
     * force a reload tied to the view lifecycle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCpGiftPackagePurchased(event: CpGiftPackagePurchasedEvent) {
        if (curSubGiftMode != GiftPanelBoxType.CLASSIC_BLIND_BOX) {
            binding.bannerCpGiftPackageActivity.gone()
            return
        }
        (viewLifecycleOwnerLiveData.value ?: return).lifecycleScope.launchSafely {
            refreshGiftPackageBanner(true)
        }
    }

    /**
     * An empty list hides the banner and resets the exposure flag. Otherwise the banner is
     * configured on first use, given the pages, shown and then checked for one-yuan exposure
     * tracking.
     */
    private fun bindGiftPackageBanner(items: List<GiftPanelGiftPackageBannerItem>) {
        if (items.isEmpty()) {
            mOneYuanPackEntranceExposed = false
            binding.bannerCpGiftPackageActivity.gone()
            return
        }
        ensureGiftPackageBanner()
        binding.bannerCpGiftPackageActivity.setPages(items)
        binding.bannerCpGiftPackageActivity.show()
        trackOneYuanPackEntranceExposeIfNeed(items)
    }

    /**
     * Example: a first bind with a one-yuan item tracks the exposure and sets the flag. Later
     * binds that still contain it send nothing, a bind without it clears the flag, and the next
     * bind that contains it tracks again.
     */
    private fun trackOneYuanPackEntranceExposeIfNeed(items: List<GiftPanelGiftPackageBannerItem>) {
        val hasOneYuan = items.any { it.type == GiftPanelGiftPackageBannerItem.GiftPackageType.ONE_YUAN_GIFT }
        if (!hasOneYuan) {
            mOneYuanPackEntranceExposed = false
            return
        }
        if (mOneYuanPackEntranceExposed) return
        mOneYuanPackEntranceExposed = true

        AnalysisSdk.getService(AnalyticsTracker::class.java)
            ?.track(
                AnalyticsEvent("common_popup_expose").apply {
                    put("\$title", "one_yuan_pack_entrance")
                    put("popup_type", "one_yuan_pack_entrance")
                    put("attachment_id", "gift_panel")
                }
            )
    }

    /**
     * The auto-turning time and holder creator are applied once; later calls return at the flag
     * check.
     */
    private fun ensureGiftPackageBanner() {
        if (mGiftPackageBannerInited) return
        binding.bannerCpGiftPackageActivity.apply {
            setAutoTurningTime(3000)
            setHolderCreator(GiftPanelGiftPackageBannerCreator())
        }
        mGiftPackageBannerInited = true
    }

    /**
     * The buy-rose title is hidden only when AppInfo.isVariantTwo holds and the router parameter
     * returns true; a null parameter leaves the title visible.
     */
    private fun checkBuyRoseVisibility() {
        if (AppInfo.isVariantTwo && Router.getParam<Boolean>("/get/dranolor/is_playing_game") == true) {
            binding.titleText.visibility = View.GONE
        } else {
            binding.titleText.visibility = View.VISIBLE
        }
    }

    /**
     * A null member hides the banner without loading. Otherwise the refresh runs in
     * viewLifecycleOwner's scope, and viewLifecycleOwner throws when the fragment has no view, so
     * this must be called while the view exists.
     */
    fun updateCpGiftPackageBanner(member: Member?) {
        if (member == null) {
            binding.bannerCpGiftPackageActivity.gone()
            return
        }
        viewLifecycleOwner.lifecycleScope.launchSafely {
            // 根据活动开启情况动态展示 和 隐藏
            refreshGiftPackageBanner()
        }
    }

    /**
     * The two router calls run one after the other, each awaited before the next. A call whose
     * result is not a RouterCallback yields null for that package. buildItems merges both results
     * into the banner items, and forceRefresh is passed as the force_refresh parameter of both
     * calls.
     */
    private suspend fun refreshGiftPackageBanner(forceRefresh: Boolean = false) {
        val cpGiftPackage = (Router
            .builder("/keepsake/get/cached_cp_gift_package")
            .withParam("force_refresh", forceRefresh)
            .call() as? RouterCallback<*>)
            ?.awaitResult<ActivityCPGiftPackageBean>()

        val oneYuanGift = (Router
            .builder("/keepsake/get/cached_one_yuan_gift")
            .withParam("force_refresh", forceRefresh)
            .call() as? RouterCallback<*>)
            ?.awaitResult<ActivityCPGiftPackageBean>()
        val items = GiftPanelGiftPackageBannerItem.buildItems(
            cpGiftPackage,
            oneYuanGift
        )

        ttLog(
            TAG,
            "refreshGiftPackageBanner::cp=${cpGiftPackage?.canShowActivity()},oneYuan=${oneYuanGift?.canShowActivity()},items=${items.size}"
        )
        bindGiftPackageBanner(items)
    }

    /**
     * Any Throwable from the logger lookup or call is swallowed, and a missing Logger service logs
     * nothing, so logging cannot interrupt the banner refresh.
     */
    private fun ttLog(tag: String, msg: String) {
        try {
            ServiceManager.getService(Logger::class.java)?.i(tag, msg)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * These overrides supply the layout views that fill the base panel's send button, count,
     * buy-rose and balance roles.
     */
    override val sendGiftView get() = binding.sendGiftView

    override val giftNumView get() = binding.text14

    override val buyRoseBtn get() = binding.titleText

    override val roseAmountView get() = binding.text2

    override val pigletAmountView get() = binding.text3

    override val fishingTicketAmountView get() = binding.text1

    /**
     * Rebuilt on each access; it is an empty map when memberListProvider is null or returns null.
     */
    override val relationsMap: HashMap<String, BosomFriendBean> get() {
        return memberListProvider?.getBosomFriends() ?: hashMapOf()
    }

    /**
     * Guard levels are not shown in this panel.
     */
    override fun showGuardLevelPanel(bean: GuardWallBean?) {}

    /**
     * A null response is ignored. Otherwise the wealth view is bound and the current member's
     * stored wealth info is updated, created first if missing. Class and level are copied only
     * when positive, so zero keeps the stored value: for wealth_class 0 and wealth_lv 5 only the
     * level changes to 5. wealth_lv is narrowed from Long with toInt before the member is saved.
     */
    override fun showWealthLevelPanel(response: GiftRoseResponse?) {
        response?.let { resp ->
            binding.wealthLevelView.bindData(resp)
            val member = MemberSession.storage.currentMember
            if (member.wealth_info == null) {
                member.wealth_info = WealthInfo()
            }
            if (resp.wealth_class > 0) {
                member.wealth_info?.wealth_class = resp.wealth_class
            }
            if (resp.wealth_lv > 0L) {
                member.wealth_info?.wealth_lv = resp.wealth_lv.toInt()
            }
            MemberSession.storage.saveMember(member)
        }
    }

    /**
     * Before the base switch, sub-panels missing from the current map are hidden: the wedding one
     * when not wedding-only, the classic one when wedding-only. After the switch, both member
     * panels get the new mode. The new member panel is limited to a single target for the modes
     * listed below and allows multiple targets otherwise, and each mode-specific banner is then
     * shown or hidden.
     */
    override fun changeSubPanelAndTab(giftMode: GiftPanelBoxType, tabOnly: Boolean) {
        if (subGiftPanels.containsKey(GiftPanelBoxType.WEDDING_ONLY) != true) {
            binding.giftSubPanelWedding.hide()
        }
        if (subGiftPanels.containsKey(GiftPanelBoxType.CLASSIC_BLIND_BOX) != true) {
            binding.subClassicView3.hide()
        }
        binding.giftImageBanner.gone()
        super.changeSubPanelAndTab(giftMode, tabOnly)
        binding.memberPanelNew.setSubPMode(curSubGiftMode)
        binding.memberPanel.setSubPMode(curSubGiftMode)
        if (mUseNewMemberPanel) {
            when {
                // These modes use the new member panel in single-target mode; every other mode
                // uses multi-target mode.
                curSubGiftMode == GiftPanelBoxType.AVATAR || curSubGiftMode == GiftPanelBoxType.KEEPSAKE ||
                        curSubGiftMode == GiftPanelBoxType.DAILY_CHECK ||
                        curSubGiftMode == GiftPanelBoxType.CP_BLIND_BOX || curSubGiftMode == GiftPanelBoxType.OFFICIAL_ANNOUNCEMENT ||
                        curSubGiftMode == GiftPanelBoxType.PIECE_PACKET || curSubGiftMode == GiftPanelBoxType.VIP_GIFT -> {
                    binding.memberPanelNew.setMultiMode(false)
                }
                else -> {
                    binding.memberPanelNew.setMultiMode(true)
                }
            }
        }

        // In keepsake mode the banner follows the first of targetMembers with the new member
        // panel, or targetMember with the old one.
        if (curSubGiftMode != GiftPanelBoxType.KEEPSAKE) {
            updateKeepSakeBannerView(null)
        } else {
            if (mUseNewMemberPanel) {
                updateKeepSakeBannerView(targetMembers?.firstOrNull())
            } else {
                updateKeepSakeBannerView(targetMember)
            }
        }

        if (curSubGiftMode != GiftPanelBoxType.CP_BLIND_BOX) {
            updateCpBlindBoxBannerView(null)
        }

        if (curSubGiftMode != GiftPanelBoxType.CLASSIC_BLIND_BOX) {
            updateBlindBoxBannerView(false)
        }

        // The gift-package banner appears only in classic blind-box mode and is driven by
        // targetMember; a null target hides it.
        if (curSubGiftMode != GiftPanelBoxType.CLASSIC_BLIND_BOX) {
            updateCpGiftPackageBanner(null)
        } else {
            updateCpGiftPackageBanner(targetMember)
        }

        binding.hintEntryView.visibility = View.GONE
    }

    /**
     * The image banner is hidden whenever any of the blind-box, CP box or keepsake banners is
     * visible, so only one banner shows at a time.
     */
    override fun updateImageBannerView(img: String?, url: String?) {
        binding.apply {
            if (this.giftBlindBoxBanner.visibility == View.VISIBLE || this.cpBoxBanner2.visibility == View.VISIBLE || this.giftKeepSakeBanner.visibility == View.VISIBLE || this.cpBoxBanner1.visibility == View.VISIBLE) {
                this.giftImageBanner.gone()
                return
            }
            this.giftImageBanner.bindData(img, url)
        }
    }

    /**
     * Showing binds the banner to the current mSelectGift and sceneType; hiding does not rebind.
     */
    override fun updateBlindBoxBannerView(show: Boolean) {
        binding?.apply {
            if (show) {
                this.giftBlindBoxBanner.bindData(mSelectGift, sceneType)
                this.giftBlindBoxBanner.show()
            } else {
                this.giftBlindBoxBanner.gone()
            }
        }
    }

    /**
     * Config is read on every call, and each field falls back to its built-in default. The friend
     * id is checked first, so a gift matching both ids binds the friend bean with false, a gift
     * matching only the CP id binds the bean with true, and any other gift or null clears the
     * banner.
     */
    override fun updateCpBlindBoxBannerView(gift: Gift?) {
        val giftId = moduleConfigLive.get()?.cp_blind_box_base_config?.gift_id ?: 919
        val bannerJumpUrl = moduleConfigLive.get()?.cp_blind_box_base_config?.banner_jump_url ?: "https://h5.gifts.example/webview/page/social/view/manghe_rule2/index.html"
        val bannerText = moduleConfigLive.get()?.cp_blind_box_base_config?.banner_text ?: "会随机掉落不同礼物特效哦～"
        val bannerBtnText = moduleConfigLive.get()?.cp_blind_box_base_config?.btn_text ?: "领取奖励"

        val friendGiftId = moduleConfigLive.get()?.friend_blind_box_base_config?.gift_id ?: 920
        val friendBannerJumpUrl = moduleConfigLive.get()?.friend_blind_box_base_config?.banner_jump_url ?: "https://h5.gifts.example/webview/page/social/view/manghe_rule/index.html"
        val friendBannerText = moduleConfigLive.get()?.friend_blind_box_base_config?.banner_text ?: "会随机掉落不同礼物特效哦～"
        val friendBannerBtnText = moduleConfigLive.get()?.friend_blind_box_base_config?.btn_text ?: "领取奖励"

        if (gift != null && gift.id == friendGiftId) {
            binding.cpBoxBanner2.bindData(GiftMemberBannerBean(false, friendBannerJumpUrl, friendBannerText, friendBannerBtnText))
        } else if (gift != null && gift.id == giftId) {
            binding.cpBoxBanner2.bindData(GiftMemberBannerBean(true, bannerJumpUrl, bannerText, bannerBtnText))
        } else {
            binding.cpBoxBanner2.bindData(null)
        }
    }

    /**
     * Rebinds the common box banner to the current mSelectGift and sceneType.
     */
    override fun updateCommonBoxBannerView() {
        binding.commonBoxBanner.bindData(mSelectGift, sceneType)
    }

    /**
     * Rebuilt on every access as an insertion-ordered map, so the entry order comes from the order
     * of these puts. WEDDING_ONLY replaces CLASSIC_BLIND_BOX, CP_BLIND_BOX depends on the channel
     * risk switch and VIP_GIFT on isWealthEnable. Each access also sets mEnableSelectMultiNum on
     * the classic, daily-check, certification and piece sub-panels.
     */
    override val subGiftPanels: Map<GiftPanelBoxType, IGiftSubPanel> get() {
        return mutableMapOf<GiftPanelBoxType, IGiftSubPanel>().also { map ->
            if (isWeddingOnly) {
                map[GiftPanelBoxType.WEDDING_ONLY] = binding.giftSubPanelWedding
            } else {
                map[GiftPanelBoxType.CLASSIC_BLIND_BOX] = binding.subClassicView3.apply {
                    mEnableSelectMultiNum = true
                }
            }
            map[GiftPanelBoxType.AVATAR] = binding.giftSubPanelAvatar
            map[GiftPanelBoxType.KEEPSAKE] = binding.giftSubPanelKeepSake
            if (isCpBlindSwitchOn()) {
                map[GiftPanelBoxType.CP_BLIND_BOX] = binding.giftSubPanelCpBlind
            }
            map[GiftPanelBoxType.DAILY_CHECK] = binding.subClassicView4.apply {
                mEnableSelectMultiNum = true
            }
            map[GiftPanelBoxType.OFFICIAL_ANNOUNCEMENT] = binding.giftSubPanelOfficialAnnouncement
            map[GiftPanelBoxType.CERTIFICATION] = binding.subClassicView2.apply {
                mEnableSelectMultiNum = true
            }
            map[GiftPanelBoxType.PIECE_PACKET] = binding.subPieceView.apply {
                mEnableSelectMultiNum = true
            }

            if (isWealthEnable) {
                map[GiftPanelBoxType.VIP_GIFT] = binding.giftSubPanelVip
            }
        }
    }

    /**
     * Keys follow the same conditions as subGiftPanels; when VIP is enabled, each access also sets
     * its tab text from config, with a built-in default.
     */
    override val subGiftPanelTabs: Map<GiftPanelBoxType, View> get() {
        return mutableMapOf<GiftPanelBoxType, View>().also { map ->
            if (isWeddingOnly) {
                map[GiftPanelBoxType.WEDDING_ONLY] = binding.giftTvWeddingOnlyTab
            } else {
                map[GiftPanelBoxType.CLASSIC_BLIND_BOX] = binding.giftTvClassicTab
            }
            map[GiftPanelBoxType.AVATAR] = binding.giftTvAvatarTab
            map[GiftPanelBoxType.KEEPSAKE] = binding.giftTvKeepSakeTab
            if (isCpBlindSwitchOn()) {
                map[GiftPanelBoxType.CP_BLIND_BOX] = binding.giftTvCPBlindTab
            }
            map[GiftPanelBoxType.DAILY_CHECK] = binding.giftTvDailyCheckTab
            map[GiftPanelBoxType.OFFICIAL_ANNOUNCEMENT] = binding.giftTvOfficialAnnouncementTab
            map[GiftPanelBoxType.CERTIFICATION] = binding.giftTvCertificationTab
            map[GiftPanelBoxType.PIECE_PACKET] = binding.giftTvPiecePacketTab
            if (isWealthEnable){
                map[GiftPanelBoxType.VIP_GIFT] = binding.giftTvVipTab
                binding.giftTvVipTab.text = moduleConfigLive.get()?.wealth_config?.vip_gift_banner_name ?: "等级特权"
            }
        }
    }

    /**
     * Same conditions as the tab map, but it has no VIP_GIFT entry, so that tab has no red dot.
     */
    override val subGiftPanelRedDots: Map<GiftPanelBoxType, GiftRedDotView> get() {
        return mutableMapOf<GiftPanelBoxType, GiftRedDotView>().also { map ->
            if (isWeddingOnly) {
                map[GiftPanelBoxType.WEDDING_ONLY] = binding.dotWeddingOnlyTab
            } else {
                map[GiftPanelBoxType.CLASSIC_BLIND_BOX] = binding.dotClassicTab
            }
            map[GiftPanelBoxType.AVATAR] = binding.dotAvatarTab
            map[GiftPanelBoxType.KEEPSAKE] = binding.dotKeepSakeTab
            if (isCpBlindSwitchOn()) {
                map[GiftPanelBoxType.CP_BLIND_BOX] = binding.dotCPBlindTab
            }
            map[GiftPanelBoxType.DAILY_CHECK] = binding.dotDailyCheckTab
            map[GiftPanelBoxType.OFFICIAL_ANNOUNCEMENT] = binding.dotOfficialAnnouncementTab
            map[GiftPanelBoxType.CERTIFICATION] = binding.dotCertificationTab
            map[GiftPanelBoxType.PIECE_PACKET] = binding.dotPiecePacketTab
        }
    }

    /**
     * No tab popups are used in this panel.
     */
    override val subGiftPanelTabPopus: Map<GiftPanelBoxType, View> get() {
        return linkedMapOf()
    }

    /**
     * Both member panel views share the same listener and member list provider, so switching
     * between them keeps the behaviour.
     */
    private fun initListener() {
        binding.memberPanelNew.setListener(giftMemberListener)
        binding.memberPanelNew.setMemberListProvider(memberListProvider)

        binding.memberPanel.setListener(giftMemberListener)
        binding.memberPanel.setMemberListProvider(memberListProvider)

        // The piggy entry is hidden when isNullString reports the configured URL; the click
        // handler opens the URL captured here, not one read again later.
        val getPiggyUrl = appConfigLive.get()?.h5_common_cfg?.get_piggy_url
        if (getPiggyUrl.isNullString()) {
            binding.text13.visibility = View.GONE
        } else {
            binding.text13.visibility = View.VISIBLE
        }
        binding.text13.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                JumpHelper.openUrl(getPiggyUrl)
            }
        })

        // The hint entry opens a cancelable dialog that also closes on an outside touch, shown in
        // the child fragment manager.
        binding?.hintEntryView?.setOnClickListener {
            hintDialog {
                title("碎片的获取及使用")
                message("击打欧尼过程中有几率获得碎片,碎片数量达成可合成数量后可!以合成对应礼物,合成后礼物有效期为90天,请尽快送出呦~")
                isCancelable(true)
                isCanceledOnTouchOutside(true)
            }.show(childFragmentManager, "hintDialog")
        }
    }

    /**
     * A true risk switch closes the CP blind tab; a missing setting or switch counts as false, so
     * the tab is shown and the choice is logged.
     */
    private fun isCpBlindSwitchOn(): Boolean {
        val riskCloseCpBlindTab = ChannelRiskHelper.getChannelRiskSetting()?.gift_tab_cp_blind?.switch ?: false
        if (!riskCloseCpBlindTab) {
            ttLog("GiftRoomPanel", "riskCloseCpBlindTab -> true, show tab")
            return true
        } else {
            return false
        }
    }

    /**
     * When the panel becomes visible again, tab and dot visibility is synced with the current
     * switch and flags. The CP blind sub-panel stays visible only when the switch is on and it is
     * the current mode. Base listeners, buy-rose visibility and the fishing ticket count are then
     * refreshed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            binding?.giftTvCPBlindTab?.visibility = if (isCpBlindSwitchOn()) View.VISIBLE else View.GONE
            binding?.dotCPBlindTab?.visibility = if (isCpBlindSwitchOn()) View.VISIBLE else View.GONE
            binding?.giftTvWeddingOnlyTab?.visibility = if (isWeddingOnly) View.VISIBLE else View.GONE
            binding?.dotWeddingOnlyTab?.visibility = if (isWeddingOnly) View.VISIBLE else View.GONE
            binding?.giftTvClassicTab?.visibility = if (isWeddingOnly) View.GONE else View.VISIBLE
            binding?.dotClassicTab?.visibility = if (isWeddingOnly) View.GONE else View.VISIBLE
            binding?.giftTvVipTab?.visibility = if (isWealthEnable) View.VISIBLE else View.GONE
            binding?.giftSubPanelCpBlind?.visibility = if (isCpBlindSwitchOn() && curSubGiftMode == GiftPanelBoxType.CP_BLIND_BOX) View.VISIBLE else View.GONE
            initBaseListeners()
            checkBuyRoseVisibility()

            // 保证钓鱼券数量数据正常
            refreshFishingTicketCount()
        }
    }

    /**
     * After the base update, keepsake mode rebinds its banner to the first member and requests
     * banner data, daily-check mode reloads its gifts, and other modes do nothing more.
     */
    override fun updateTargetMembers(list: List<Member>) {
        super.updateTargetMembers(list)
        if (curSubGiftMode == GiftPanelBoxType.KEEPSAKE) {
            updateKeepSakeBannerView(list?.firstOrNull())
            refreshKeepSakePanel()
        } else if (curSubGiftMode == GiftPanelBoxType.DAILY_CHECK) {
            refreshGifts(GiftPanelBoxType.DAILY_CHECK)
        }
    }
}
