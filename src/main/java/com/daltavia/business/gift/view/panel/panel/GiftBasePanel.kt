/*
 * A Fragment base for gift panels: subclasses assign views and maps of sub panels, tabs and red
 * dots keyed by box type in bindView, and this class wires them right after in onViewCreated. A
 * tab tap switches the visible sub panel, and a gift tap records the selection. Send or double tap
 * hands gift, position and count to GiftSendPresenter: frames go through sendGift, everything else
 * through sendGiftFromPoint. GiftPanelPresenterImpl, built with this fragment as its view, loads
 * lists and balances and writes them back through setSubPanelData, roseCounts and pigletCounts.
 * getFragment stores target and scene on this same instance and returns it.
 */
package com.daltavia.business.gift.view.panel.panel

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gift.config.AppBrand
import app.gift.config.GiftPanelBoxType
import app.gift.config.RoomType
import app.gift.panel.GiftMemberListProvider
import app.gift.panel.GiftMemberPanel
import app.gift.remote.GiftRepository
import com.cydanix.core.common.data.bosom.BosomFriendBean
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.GiftNumSelectItem
import com.daltavia.business.gift.common.panel.GiftPanel
import com.daltavia.business.gift.common.panel.IGiftSubPanel
import com.daltavia.business.gift.view.panel.memberpanel.MemberPanelPresenter
import com.daltavia.business.gift.view.panel.subpanel.adapter.GiftSendNumPopupMenuListAdapter
import com.daltavia.business.gift.view.panel.view.GiftHintDialog
import com.daltavia.business.gift.view.panel.view.GiftRedDotView
import prefs.PrefsHolder
import router.Router

/**
 * The gift panel fragment both the chat and the room panel extend: tabs of sub panels keyed by box
 * type, the selected gift and count, the member's rose/piglet balance, and the send button.
 * Subclasses bind their layout's views in [bindView] and hand them over through the abstract members.
 */
abstract class GiftBasePanel(@LayoutRes layoutId: Int) : Fragment(layoutId), GiftPanelView, GiftPanel {

    /**
     * Must be set before the view is created: initializeView and initBaseListeners read firstMode,
     * mOrientation and panelType from it.
     */
    abstract var mConfig: GiftPanel.PanelConfig
    abstract val buyRoseBtn: View
    abstract val sendGiftView: TextView
    abstract val roseAmountView: TextView
    abstract val pigletAmountView: TextView
    abstract val giftNumView: TextView
    open val fishingTicketAmountView: TextView? get() = null
    abstract val subGiftPanels: Map<GiftPanelBoxType, IGiftSubPanel>
    abstract val subGiftPanelTabs: Map<GiftPanelBoxType, View>
    abstract val subGiftPanelTabPopus: Map<GiftPanelBoxType, View>
    abstract val subGiftPanelRedDots: Map<GiftPanelBoxType, GiftRedDotView>
    open val relationsMap: HashMap<String, BosomFriendBean> get() = hashMapOf()

    abstract fun bindView(view: View, savedInstanceState: Bundle?)
    abstract fun updateCpBlindBoxBannerView(gift: Gift?)
    abstract fun updateCommonBoxBannerView()
    abstract fun updateBlindBoxBannerView(show: Boolean)

    override val panelContext: Context get() = requireContext()
    override val config: GiftPanel.PanelConfig get() = mConfig
    override var sceneId: String = ""
    override var sceneType: RoomType = RoomType.OTHER
    /** The scene the panel was opened in; its value names the banner scene. */
    protected val roomModel: RoomType get() = sceneType
    override var targetSource: AppBrand = AppBrand.CYDANIX
    override var targetMembers: List<Member> = emptyList()
    override var targetMember: Member? = null
    override var mListener: GiftPanel.SendListener? = null
    var memberListProvider: GiftMemberListProvider? = null
    override val giftMemberListProvider: GiftMemberListProvider? get() = memberListProvider
    override var curSubGiftMode: GiftPanelBoxType = GiftPanelBoxType.CLASSIC
    /**
     * Builds a fresh copy on every read, so changes made to the returned map never reach
     * subGiftPanels.
     */
    override val subPanels: MutableMap<GiftPanelBoxType, IGiftSubPanel> get() = subGiftPanels.toMutableMap()
    /**
     * The setters touch the text only while the view exists; a balance set earlier is still shown,
     * because initializeView copies the stored value into the text.
     */
    override var roseCounts: Long = 0L
        set(value) {
            field = value
            if (view != null) roseAmountView.text = value.toString()
        }
    override var pigletCounts: Long = 0L
        set(value) {
            field = value
            if (view != null) pigletAmountView.text = value.toString()
        }

    /**
     * Fallback for sendSelected when the current sub panel reports no selection; reset on every
     * tab change.
     */
    var mSelectGift: Gift? = null
    var mSelectNum: GiftNumSelectItem? = null
    var mUseNewMemberPanel = false
    var giftMemberListener: GiftMemberPanel.MemberListener? = null
    /**
     * Built at construction with this fragment as its view; every call goes through ?., so setting
     * it to null turns loading off without errors.
     */
    var mGiftPresenter: GiftPresenter? = GiftPanelPresenterImpl(this, GiftRepository, MemberPanelPresenter())
    val mSendPresenter = GiftSendPresenter(this, GiftRepository)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindView must run first, because initializeView reads the abstract views and maps that
        // subclasses assign there.
        bindView(view, savedInstanceState)
        initializeView()
    }

    /** Wires the tabs, sub panels and buttons, opens the configured first tab and loads it. */
    open fun initializeView() {
        initBaseListeners()
        roseAmountView.text = roseCounts.toString()
        pigletAmountView.text = pigletCounts.toString()
        giftNumView.text = "${mSelectNum?.num ?: 1}"
        // Uses the configured firstMode only if a sub panel exists for it, else the map's first
        // key; for example, firstMode AVATAR with no AVATAR panel opens the first key. An empty
        // map opens no tab.
        val first = mConfig.firstMode?.takeIf { subGiftPanels.containsKey(it) } ?: subGiftPanels.keys.firstOrNull()
        // tabOnly false and the view already exists here, so the presenter's cache is cleared as
        // the first tab opens.
        first?.let { changeSubPanelAndTab(it, false) }
        mGiftPresenter?.setLoading(false)
        // Guard info is requested only for a target that has an id.
        targetMember?.id?.let { mGiftPresenter?.requestGuardInfo(it) }
    }

    open fun initBaseListeners() {
        subGiftPanelTabs.forEach { (mode, tab) -> tab.setOnClickListener { changeSubPanelAndTab(mode, false) } }
        subGiftPanels.forEach { (mode, sub) ->
            mConfig.mOrientation?.let { sub.mOrientation = it }
            mConfig.panelType?.let { sub.mPanelType = it }
            // Each listener is bound to its own panel's mode, so a click updates that panel's
            // selection even when another tab is current.
            sub.setListener(SubListener(mode))
        }
        sendGiftView.setOnClickListener { sendSelected(null) }
        buyRoseBtn.setOnClickListener { buyRose() }
        giftNumView.setOnClickListener { showNumMenu(it) }
    }

    /** The send-count menu at the count: the count picked is sent ([GiftNumSelectListener]). */
    private fun showNumMenu(anchor: View) {
        val list = RecyclerView(anchor.context).apply { layoutManager = LinearLayoutManager(context) }
        val popup = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // Each open builds a new list and adapter over SEND_NUMS; the adapter also receives the
        // popup, and the picked count goes to GiftNumSelectListener.
        list.adapter = GiftSendNumPopupMenuListAdapter(SEND_NUMS.map { GiftNumSelectItem(it) }, popup).apply { listener = GiftNumSelectListener(this@GiftBasePanel) }
        popup.showAsDropDown(anchor)
    }

    private inner class SubListener(private val mode: GiftPanelBoxType) : IGiftSubPanel.SubPanelListener {
        /**
         * Every tab refreshes the common box banner on a click, but only the CP_BLIND_BOX tab
         * updates the CP banner.
         */
        override fun onGiftClick(gift: Gift, position: Int, pointInScreen: PointF) {
            mSelectGift = gift
            subGiftPanels[mode]?.setSelectItem(gift, position)
            mListener?.onGiftClicked(gift)
            updateCommonBoxBannerView()
            if (mode == GiftPanelBoxType.CP_BLIND_BOX) updateCpBlindBoxBannerView(gift)
        }

        /**
         * A double tap selects and sends in one step, passing the tap point through to the send.
         */
        override fun <T : Gift> onGiftDoubleClick(gift: T, position: Int, pointInScreen: PointF) {
            mSelectGift = gift
            subGiftPanels[mode]?.setSelectItem(gift, position)
            sendSelected(pointInScreen)
        }

        override fun onViewClick(view: View) {}
    }

    /** Sends the selected gift of the current tab; frames (avatar tabs) go the frame way. */
    private fun sendSelected(point: PointF?) {
        val sub = subGiftPanels[curSubGiftMode]
        // The sub panel's own selection wins, then mSelectGift; with neither there is nothing to
        // send and the method returns silently.
        val gift = sub?.selectItem ?: mSelectGift ?: return
        val position = sub?.selectPosition ?: 0
        // The menu count applies only where the sub panel enables it: picking 66 on a panel
        // without mEnableSelectMultiNum still sends 1, and so does a missing sub panel.
        val count = if (sub?.mEnableSelectMultiNum == true) mSelectNum?.num ?: 1 else 1
        // AVATAR and AVATAR_RUCKSACK send without a screen point.
        if (curSubGiftMode == GiftPanelBoxType.AVATAR || curSubGiftMode == GiftPanelBoxType.AVATAR_RUCKSACK) {
            mSendPresenter.sendGift(context, gift, position, count, sub)
        } else {
            mSendPresenter.sendGiftFromPoint(context, gift, position, count, sub, point)
        }
    }

    override fun changeSubPanelAndTab(type: GiftPanelBoxType, tabOnly: Boolean) {
        curSubGiftMode = type
        // Marks as selected exactly the tab whose key matches, and clears every other tab.
        subGiftPanelTabs.forEach { (mode, tab) -> tab.isSelected = mode == type }
        subGiftPanels.forEach { (mode, sub) -> if (mode == type) sub.show() else sub.hide() }
        // Resets the selection to the new tab's own, null if it has none, so a gift chosen on the
        // previous tab is never sent from this one.
        mSelectGift = subGiftPanels[type]?.selectItem
        // A tab-only switch, or a switch before the view exists, keeps the presenter's cache.
        if (!tabOnly && view != null) mGiftPresenter?.clearCache()
    }

    override fun setSubPanelData(curSubGiftMode: GiftPanelBoxType, giftList: List<Gift>?) {
        // A null list becomes an empty one, so the sub panel is cleared instead of keeping stale
        // gifts.
        subGiftPanels[curSubGiftMode]?.setData(giftList ?: emptyList<Gift>(), curSubGiftMode)
    }

    override fun refreshGifts(mode: GiftPanelBoxType) {
        mGiftPresenter?.changeSubPanel(mode)
    }

    override fun refreshAssets() {
        mGiftPresenter?.loadMemberRoses()
    }

    fun refreshFishingTicketCount() {
        // Runs the same asset reload as refreshAssets.
        refreshAssets()
    }

    override fun showRedDot(curMode: GiftPanelBoxType, show: Boolean, redDotStr: String) {
        // A mode with no red dot view is ignored.
        subGiftPanelRedDots[curMode]?.apply {
            text = redDotStr
            visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun buyRose() {
        Router.build("/pay/buy_rose_dialog_inner").withParam("scene", "gift_panel").navigate()
    }

    /** Confirms a paid send unless the member ticked "don't ask again" before. */
    override fun showGiftPayDialog(roseCount: Int, costType: Int?, cb: () -> Unit) {
        // A stored true skips the dialog and runs cb at once. costType 1 picks the piglet wording;
        // any other value, null included, picks the rose wording.
        if (PrefsHolder.prefs.getBoolean(GiftHintDialog.confirmKey)) return cb()
        GiftHintDialog().apply {
            message = "确定花费${roseCount}${if (costType == 1) "小猪券" else "玫瑰"}送出礼物吗？"
            listener = HintConfirmListener(cb)
        }.show(childFragmentManager, "gift_pay_hint")
    }

    override fun showWearFrameDialog(callback: () -> Unit) {
        // Uses its own preference key, so "don't ask again" is remembered separately for frames
        // and for paid sends.
        if (PrefsHolder.prefs.getBoolean(GiftHintDialog.altConfirmKey)) return callback()
        GiftHintDialog().apply {
            message = "确定送出花环吗？"
            listener = HintAltConfirmListener(callback)
        }.show(childFragmentManager, "gift_frame_hint")
    }

    // ---- GiftPanel

    override fun setConfig(update: GiftPanel.PanelConfig.() -> Unit) {
        // Applies the update in place to the current mConfig.
        mConfig.update()
    }

    override fun setSendListener(listener: GiftPanel.SendListener) {
        mListener = listener
    }

    override fun beforeGetFragment() {}

    /**
     * Stores the target and scene on this instance before it is shown and returns the same
     * fragment; a null target leaves targetMembers empty.
     */
    override fun getFragment(target: Member?, sceneId: String?, sceneType: RoomType, targetSource: AppBrand): Fragment? {
        beforeGetFragment()
        targetMember = target
        targetMembers = listOfNotNull(target)
        this.sceneId = sceneId.orEmpty()
        this.sceneType = sceneType
        this.targetSource = targetSource
        return this
    }

    override fun hide() {
        // Only acts while the fragment is added; commitAllowingStateLoss lets it hide even after
        // state is saved, without throwing.
        if (isAdded) parentFragmentManager.beginTransaction().hide(this).commitAllowingStateLoss()
    }

    override fun repeatSendGift(lastSuccessGift: Gift, lastSuccessGiftTargetMembers: List<Member>) {
        targetMembers = lastSuccessGiftTargetMembers
        // Resends with the last gift's own count and position 0, after replacing targetMembers;
        // the current tab's sub panel is passed, even if the gift came from another tab.
        mSendPresenter.sendGiftFromPoint(context, lastSuccessGift, 0, lastSuccessGift.count, subGiftPanels[curSubGiftMode], null)
    }

    override fun updateTarget(newTarget: Member) {
        // Replaces both the single target and the target list with newTarget alone;
        // updateTargetMembers changes only the list.
        targetMember = newTarget
        updateTargetMembers(listOf(newTarget))
    }

    override fun updateTargetMembers(newTargets: List<Member>) {
        targetMembers = newTargets
    }

    override fun setUseNewMemberPanel(useNew: Boolean) {
        mUseNewMemberPanel = useNew
    }

    override fun setMemberListener(memberListener: GiftMemberPanel.MemberListener?) {
        giftMemberListener = memberListener
    }

    override fun setGiftMemberListProvider(provider: GiftMemberListProvider?) {
        memberListProvider = provider
    }

    private companion object {
        /** The counts the menu offers (chosen: no first-commit list names them). */
        val SEND_NUMS = listOf(1, 10, 66, 99, 520, 1314)
    }
}
