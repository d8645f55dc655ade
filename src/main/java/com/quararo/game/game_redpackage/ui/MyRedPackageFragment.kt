/*
 * Drives the "my red packet" withdrawal screen. It shows the cash stages from
 * MyRedPackageViewModel.redPackageInfo in a selectable list and gates the withdraw, exchange and
 * invite buttons behind lock, balance, times and monthly-limit checks before opening confirm
 * dialogs. Withdraw and exchange results trigger a reload of the info. Each info emission re-runs
 * tryShowHand, which may show a full-screen hand guide over the withdraw button or fall back to
 * one automatic one-yuan gift popup. mEnteredWithdrawFlow, mWithdrawGuideShowing and
 * mHasTriedGardenCashAuto are shared by the click handlers and the guide callbacks, and together
 * they keep that popup from appearing more than once or after the user starts withdrawing.
 */
package com.quararo.game.game_redpackage.ui

import app.analytics3.AnalysisSdk
import event.AnalyticsEvent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import banner.AutoScrollBanner
import com.quararo.game.game_redpackage.databinding.FragmentMyRedpackageBinding
import com.quararo.game.game_redpackage.ui.adapter.RedPackageWithdrawListAdapter
import com.quararo.game.game_redpackage.ui.adapter.WithDrawMsgAdapter
import com.quararo.game.game_redpackage.ui.adapter.WithdrawItemListener
import com.quararo.game.game_redpackage.ui.dialog.WithdrawLimitTipsDialog
import com.quararo.game.game_redpackage.view.RedPackageStrongGuideFullScreenView
import com.quararo.game.game_redpackage.vm.MyRedPackageViewModel
import com.cydanix.NumberFormatter
import app.kit.dp
import com.cydanix.gone
import com.cydanix.setVisible
import com.cydanix.visible
import com.cydanix.feature.common.bean.bean.ActivityCPGiftPackageBean
import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawBean
import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawMsgBean
import com.daltavia.core.common.kotlin_ext.awaitResult
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.showTextHintDialog
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.dialog.LoadingDialog
import cyvanex.ConfigManager
import app.env.ToastUtils
import com.daltavia.core.common.kotlin_ext.launchSafely
import env.launchWhenReady
import app.model.ExtraSignal
import event.RedPackageEvent
import app.eventbus.FlowEventBus
import garden.GuideTracker
import garden.PauseFlag
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import logging.Logger2
import app.navigation.DefaultNavigator
import prefs.PrefsHolder
import com.daltavia.core.router.callback.RouterCallback
import router.Router
import app.session2.MemberSession
import tracker.AnalyticsTracker

/**
 * The BaseFragment constructor flag's meaning is not visible here; the fragment keeps one binding
 * for its whole life.
 */
class MyRedPackageFragment : BaseFragment(true) {

    private val TAG = "MyRedPackageFragment"
    /**
     * Lazily created on first access and scoped to this fragment through ViewModelProvider(this).
     */
    internal val mViewModel by lazy {
        ViewModelProvider(this).get(MyRedPackageViewModel::class.java)
    }
    /**
     * Created once in onCreateView and reused afterwards; nothing in this class sets it back to
     * null.
     */
    var mBinding: FragmentMyRedpackageBinding? = null

    /**
     * Stage id of the last selected row, or -1 when there is none; it is passed to the adapter's
     * setData on every info emission so the selection survives reloads.
     */
    var lastSelectId = -1

    /**
     * Compared against the literal "false" only once, in initView; changing it after the view is
     * built has no effect.
     */
    var isHideTask: String = "false"

    /**
     * Created on the first non-empty message list and reused afterwards; stopped when the list
     * becomes empty and in onDestroy.
     */
    private var mAutoScrollHelper: AutoScrollBanner? = null

    /** 是否已进入过提现流程（点击提现/兑换等），进入后即标记，后续不再自动弹一元礼包 */
    private var mEnteredWithdrawFlow = false

    /** 提现引导浮层是否正在展示 */
    private var mWithdrawGuideShowing = false

    companion object {
        /** 提现引导第一次打开标记 key（用户维度） */
        private const val KEY_WITHDRAW_GUIDE_FIRST_OPENED = "key_my_red_package_withdraw_guide_first_opened_"

        /** 强化引导命中的关卡 stage_id */
        private const val STAGE_ID_188 = 1
    }

    /**
     * Inflates and initialises only when no binding exists yet, so initView and initData run once
     * per fragment instance even if the view is requested again.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentMyRedpackageBinding.inflate(inflater, container, false)
            initView()
            initData()
        }
        return mBinding?.root
    }

    /**
     * Stops the message banner so its scrolling does not outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        mAutoScrollHelper?.stop()
    }

    /**
     * Reports a page-view event on every resume, then refreshes garden cash only if the stage
     * hinted "limit_first_158" is a garden stage whose current level is below its total level.
     */
    override fun onResume() {
        super.onResume()
        AnalysisSdk.getService(AnalyticsTracker::class.java)?.track(AnalyticsEvent("cydanix_page_view").put("\$title", "redpackage_withdrawal"))
        // 花园档位未满级时刷新花园提现信息
        val infoLevel = mViewModel.redPackageInfo.value?.cash_stage?.find {
            it.stage_hint == "limit_first_158"
        }
        if (infoLevel != null && infoLevel.extra?.isGarden == true && infoLevel.gardenCurrentLevel < infoLevel.gardenTotalLevel) {
            mViewModel?.refreshGardenCash()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before onCreateView builds the view.
        Router.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding is missing, the method returns without installing the listener.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding?.titleBar ?: return) { v, insets ->
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            // Pushes the title bar below the status bar by using the inset's top value as the
            // bar's top margin, for example 24px of status bar gives a 24px margin.
            params.topMargin = statusBarHeight
            v.layoutParams = params
            // Returns the insets unconsumed, so other views still receive them.
            insets
        }
        // Requests an inset pass straight away so the margin is applied without waiting for the
        // next layout.
        ViewCompat.requestApplyInsets(mBinding?.titleBar ?: return)
    }

    private fun initView() {
        initWithDrawMsgView()
        mBinding?.let {
            // The task button and the activity-rule icon show only when isHideTask is exactly
            // "false"; the exchange layout shows only when the active config's show_exchange_coin
            // is true, and a missing config hides it.
            setVisible(it.tvGetPacakge, isHideTask == "false")
            setVisible(it.ivActivityRule, isHideTask == "false")
            setVisible(
                it.layoutExchange,
                ConfigManager.activeConfig.get()?.gardenRedPacketWithdraw?.show_exchange_coin ?: false
            )
            it.titleBar.apply {
                setMiddleTitle("我的红包")
                titleLayout.setBackgroundColor(Color.TRANSPARENT)
                rightTxt.apply {
                    setTextColor(Color.parseColor("#666666"))
                    textSize = 12f
                }
                middleTxt.apply {
                    setTextColor(Color.parseColor("#333333"))
                    textSize = 16f
                }
                leftImg.setOnClickListener(TitleBackClickListener())
            }

            it.btnRedPackageRule.setOnClickListener(RedPackageRuleClickListener())
            it.ivActivityRule.setOnClickListener(ActivityRuleClickListener())
            it.tvGetPacakge.setOnClickListener(GetPackageClickListener())
            // 立即提领
            it.tvWithdraw.setOnClickListener(object : NoDoubleClickListener() {
                // Checks run in a fixed order: locked stage, then balance, then times, then the
                // monthly limit; the first failing check shows feedback and stops, and the confirm
                // dialog opens only when all of them pass.
                override fun onNoDoubleClick(v: View?) {
                    // Set before any check, so even a rejected tap suppresses the later automatic
                    // one-yuan gift popup.
                    mEnteredWithdrawFlow = true
                    val adapter = mBinding?.rvWithdrawList?.adapter as? RedPackageWithdrawListAdapter
                    val select = adapter?.selectedItem

                    if (select != null && select.is_locked) {
                        // A locked stage with money_value 100 opens the one-yuan gift dialog; any
                        // other locked stage shows its unlock_hint, or a default text when that
                        // hint is null.
                        if (isOneYuanLockedStage(select)) {
                            Router.build("/keepsake/one_yuan_gift_dialog")
                                .withParam("from", "click")
                                .withParam("scene", "cash_level_click")
                                .navigate()
                        } else {
                            ToastUtils.show(select.unlock_hint ?: "条件未满足")
                        }
                        return
                    }

                    // With no selected stage, checkEnoughMoney and checkHasTimes both return true,
                    // so the confirm dialog can still open with a null bean.
                    if (checkEnoughMoney().not()) {
                        ToastUtils.show("余额不足")
                        return
                    }
                    if (checkHasTimes().not()) {
                        ToastUtils.show("次数不足")
                        return
                    }
                    select?.let { withdraw ->
                        if (checkIsOverLimit(withdraw)) return
                    }
                    // checkIsOverLimit shows its own dialog and returns true when the limit
                    // applies, so this confirm dialog opens only for amounts within the limit.
                    DefaultNavigator.showDialog(
                        showTextHintDialog(builder =
                            WithdrawConfirmHint(
                                bean = select,
                                fragment = this@MyRedPackageFragment
                            )
                        )
                    )
                }
            })


            it.layoutExchange.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Works like the withdraw handler except that it skips the monthly-limit check
                    // and opens the exchange confirmation instead.
                    mEnteredWithdrawFlow = true
                    val adapter = mBinding?.rvWithdrawList?.adapter as? RedPackageWithdrawListAdapter
                    val select = adapter?.selectedItem

                    if (select != null && select.is_locked) {
                        if (isOneYuanLockedStage(select)) {
                            Router.build("/keepsake/one_yuan_gift_dialog")
                                .withParam("from", "click")
                                .withParam("scene", "cash_level_click")
                                .navigate()
                        } else {
                            ToastUtils.show(select.unlock_hint ?: "条件未满足")
                        }
                        return
                    }

                    if (checkEnoughMoney().not()) {
                        ToastUtils.show("余额不足")
                        return
                    }
                    if (checkHasTimes().not()) {
                        ToastUtils.show("次数不足")
                        return
                    }

                    DefaultNavigator.showDialog(
                        showTextHintDialog(builder =
                            ExchangeConfirmHint(
                                bean = select,
                                fragment = this@MyRedPackageFragment
                            )
                        )
                    )

                }
            })

            it.rvWithdrawList.layoutManager = LinearLayoutManager(context)
            // Item taps flow into onSelectRedPackageChange, which updates the button labels and
            // lastSelectId.
            it.rvWithdrawList.adapter = RedPackageWithdrawListAdapter().apply {
                setListener(object : WithdrawItemListener {
                    override fun onItemClick(withdraw: GameRedPackageWithdrawBean?) {
                        onSelectRedPackageChange(withdraw)
                    }
                })
            }

            it.btnExchange.setOnClickListener(ExchangeClickListener())
            it.btnWithdrawRecord.setOnClickListener(WithdrawRecordClickListener())

            it.btnInviteExchange.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    val fixed = mViewModel.redPackageInfo.value?.fixed_invite_stage
                    val roseNum = fixed?.exchange_rose ?: 0
                    // A null invite stage counts as zero silver, so the tap ends with the
                    // "insufficient balance" toast.
                    if (roseNum <= 0) {
                        ToastUtils.show("邀请可提现余额不足")
                        return
                    }

                    DefaultNavigator.showDialog(showTextHintDialog(builder = InviteExchangeAction(this@MyRedPackageFragment)))
                }
            })

            it.btnInviteWithdraw.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    val fixed = mViewModel.redPackageInfo.value?.fixed_invite_stage
                    val totalValue = fixed?.money_value ?: 0
                    // money_value of the fixed invite stage is the amount offered; zero or a
                    // missing stage stops here.
                    if (totalValue <= 0) {
                        ToastUtils.show("邀请可提现余额不足")
                        return
                    }
                    val fixedStage =
                        mViewModel.redPackageInfo.value?.fixed_invite_stage
                    // The invite amount goes through the same monthly-limit dialogs as a normal
                    // withdrawal; when one of them is shown, the regular confirmation is skipped.
                    if (fixedStage != null && checkIsOverLimit(fixedStage)) {
                        return
                    }
                    DefaultNavigator.showDialog(
                        showTextHintDialog(builder =
                            InviteOverLimitAction(
                                totalValue,
                                this@MyRedPackageFragment
                            )
                        )
                    )
                }
            })
        }
    }

    /**
     * Compares the info's red_packet balance with the selected stage's money_value; a missing info
     * or selection counts as 0, so no selection passes (0 >= 0).
     */
    private fun checkEnoughMoney(): Boolean {
        val infoBean = mViewModel.redPackageInfo.value
        val packetAmount = (infoBean?.red_packet ?: 0).toLong()
        val selectedStage = this.getSelectItem()
        val stageAmount = (selectedStage?.money_value ?: 0)
        return packetAmount >= stageAmount
    }

    /**
     * Fails only when a stage is selected and its limit_times equals 0; no selection or any
     * non-zero count passes.
     */
    private fun checkHasTimes(): Boolean {
        return getSelectItem()?.takeIf { it.limit_times == 0 } == null
    }

    /**
     * Returns true whenever it shows a limit dialog, so the caller must stop; it returns false
     * only when the amount fits under month_limit.
     */
    private fun checkIsOverLimit(data: GameRedPackageWithdrawBean): Boolean {
        val infoBean = mViewModel.redPackageInfo.value
        val monthLimit = infoBean?.month_limit ?: 0
        val monthCashed = infoBean?.month_cashed ?: 0
        // Already at or above the limit: for example, limit 10000 and cashed 10000 gives an
        // info-only dialog with no action. monthCashed of 0 never takes this branch.
        if (monthCashed != 0L && monthCashed >= monthLimit) {
            DefaultNavigator.showDialog(
                WithdrawLimitTipsDialog().apply {
                    bindDataAndAction(
                        true,
                        "每月红包提现限额${NumberFormatter.formatMoneyWithUnit(monthLimit)}，你已达上限，请下月再试",
                        NoopAction
                    )
                }
            )
            return true
        }
        // Example: limit 10000, cashed 8000, stage 3000 gives 11000 >= 10000, so the dialog offers
        // 10000 - 8000 = 2000.
        val newMonthCashed = data.money_value + monthCashed
        if (monthCashed < monthLimit && newMonthCashed >= monthLimit) {
            DefaultNavigator.showDialog(
                WithdrawLimitTipsDialog().apply {
                    bindDataAndAction(
                        false,
                        "每月红包提现限额${NumberFormatter.formatMoneyWithUnit(monthLimit)}，你本次申请超限，是否提现${
                            NumberFormatter.formatMoneyWithUnit(
                                monthLimit - monthCashed
                            )
                        }"
                    ) {
                        // Confirming withdraws the same stage with the second flag set to true;
                        // the view model decides how much is paid out.
                        mViewModel.withdraw(data, true)
                    }
                }
            )
            return true
        }
        return false
    }

    /**
     * Collectors start in launchWhenReady; the event-bus subscriptions and the initial load run in
     * lifecycleScope.
     */
    private fun initData() {
        launchWhenReady(this) {
            launch {
                mViewModel.redPackageInfo.collect { info ->
                    (mBinding?.rvWithdrawList?.adapter as? RedPackageWithdrawListAdapter)?.setData(info?.cash_stage, lastSelectId)
                    tryShowHand()
                }
            }
            launch {
                mViewModel.withdrawMsgList.collect { startShowWithdrawMsg(it) }
            }
            launch {
                // A withdraw or exchange result only triggers a fresh loadInfo; the new info then
                // flows back through the first collector.
                mViewModel.withdrawResult.collect { mViewModel.loadInfo() }
            }
            launch {
                mViewModel.exchangeResult.collect { mViewModel.loadInfo() }
            }
        }

        lifecycleScope.launchSafely {
            FlowEventBus.subscribe(RedPackageEvent::class).collect(
                RedPackageFlowCollector(
                    this@MyRedPackageFragment
                )
            )
        }
        lifecycleScope.launchSafely {
            FlowEventBus.subscribe(ExtraSignal::class).collect(
                WithdrawMsgFlowCollector(
                    this@MyRedPackageFragment
                )
            )
        }
        // The router result is cast straight to Boolean and fed, negated, into both LoadingDialog
        // flags.
        val showDialog = Router.build("/garden/game/strong/guide/get/block/other/dialog").navigate() as Boolean
        val fragment = LoadingDialog.show(!showDialog, !showDialog, 0.1F)

        // 加载失败时同样关闭加载框
        lifecycleScope.launchSafely(CoroutineExceptionHandler { _, _ -> fragment.dismissAllowingStateLoss() }) {
            // If loadInfo throws, the handler above dismisses the loading dialog, so it closes on
            // both success and failure.
            mViewModel.loadInfo()
            fragment.dismissAllowingStateLoss()
        }
    }

    private fun isOneYuanLockedStage(stage: GameRedPackageWithdrawBean?): Boolean {
        // Matches only a locked stage whose money_value is exactly 100; null or unlocked stages
        // give false.
        return stage != null && stage.is_locked && stage.money_value == 100L
    }

    private fun getSelectItem(): GameRedPackageWithdrawBean? {
        // Returns null when the binding or the adapter is missing, which the balance and times
        // checks treat as "nothing selected".
        return (mBinding?.rvWithdrawList?.adapter as? RedPackageWithdrawListAdapter)?.selectedItem
    }

    private fun onSelectRedPackageChange(stage: GameRedPackageWithdrawBean?) {
        // A null stage resets the id to -1 and labels the buttons with an empty money name and 0
        // silver.
        lastSelectId = stage?.stage_id ?: -1
        mBinding?.apply {
            tvWithdraw.text = "提现" + (stage?.money_name ?: "")
            tvExchangeRose.text = (stage?.exchange_rose ?: 0).toString() + "银币"
        }
    }

    private fun initWithDrawMsgView() {
        mBinding?.apply {
            vpWithdrawMsg.apply {
                //默认可以手动滑动，不需要可以设置下面这句
                isUserInputEnabled = false
                // Vertical paging with user input disabled, so only AutoScrollBanner moves the
                // pages.
                orientation = ViewPager2.ORIENTATION_VERTICAL
                adapter = WithDrawMsgAdapter()
            }
        }
    }

    internal fun startShowWithdrawMsg(data: List<GameRedPackageWithdrawMsgBean>?) {
        mBinding?.vpWithdrawMsg?.let { viewSelf ->
            if (data == null) return
            // An empty list hides the message area and stops scrolling; a null list, checked
            // above, leaves the current state unchanged.
            if (data.isEmpty()) {
                mBinding?.layoutWithdrawMsg?.let { gone(it) }
                mAutoScrollHelper?.stop()
                return
            }
            if (mAutoScrollHelper == null) {
                mAutoScrollHelper = AutoScrollBanner(viewSelf, 3000)
            }
            mBinding?.layoutWithdrawMsg?.let { visible(it) }

            // 重复填充数据以实现循环滚动
            val size = if(data.isNotEmpty()) (100 / data.size) else 0
            // The list is repeated 100 / size extra times: 3 messages give 33 extra copies, 102
            // items in all; more than 100 messages give 0 extra copies, so only the original list
            // is used.
            val realData = ArrayList<GameRedPackageWithdrawMsgBean>().apply {
                addAll(data)
                if (size > 0 ) {
                    for (i in 0 until size) {
                        addAll(data)
                    }
                }
            }
            (viewSelf.adapter as? WithDrawMsgAdapter)?.setData(realData)
            // start is called on every update, including when the banner was already running.
            mAutoScrollHelper?.start()

        }
    }

    /**
     * 查找关卡 188 的 item view
     */
    private fun findStage188ItemView(): android.view.View? {
        // Returns null when the row is missing from the adapter or has no laid-out view holder,
        // for example when it is scrolled off screen; the guide then gets an empty highlight list.
        val recyclerView = mBinding?.rvWithdrawList ?: return null
        val adapter = recyclerView.adapter as? RedPackageWithdrawListAdapter ?: return null
        val position = adapter.indexOfStage(STAGE_ID_188)
        if (position < 0) return null
        val holder = recyclerView.findViewHolderForAdapterPosition(position)
        return holder?.itemView
    }

    /**
     * 进入界面后尝试触发提现手点引导：
     * 1. 首次打开时直接触发
     * 2. 非首次打开时，需余额、次数足够且当前选中关卡为 188
     * 3. 不满足条件或引导关闭后，尝试弹一元礼包
     */
    internal fun tryShowHand() {
        // PauseFlag acts as a global "guide already triggered" marker here; it is set below just
        // before the guide is shown.
        val isFirstOpen = isWithdrawGuideFirstOpen()
        val isHandShowed = PauseFlag.isPaused()
        Logger2.debug(TAG, "tryShowHand::isHandShowed=${isHandShowed}, isFirstOpen=${isFirstOpen}, checkEnoughMoney=${checkEnoughMoney()}, checkHasTimes=${checkHasTimes()}, getSelectItem=${getSelectItem()?.stage_id.toString()}")
        // 1. 引导已触发 → 直接兜底拉一元礼包
        if (isHandShowed) {
            // While a guide is on screen, the repeated calls from each info emission must not pop
            // the gift over it.
            if (!mWithdrawGuideShowing) tryShowOneYuanGiftGardenCashAuto()
            return
        }

        // 2. 首次打开：无条件触发
        // 3. 非首次打开：需要 满足 条件
        if (!isFirstOpen && !(checkEnoughMoney() && checkHasTimes() && getSelectItem()?.stage_id == STAGE_ID_188)) {
            // When the guide is not eligible, the one-yuan gift is tried instead; that method
            // itself allows only one attempt per fragment.
            tryShowOneYuanGiftGardenCashAuto()
            return
        }

        // The flag is set before the view exists, so the guide is treated as triggered even if
        // showing it fails later.
        PauseFlag.pause()

        // 4. 标记首次提现引导已触发（下次不再弹）
        if (isFirstOpen) markWithdrawGuideFirstOpened()
        AnalysisSdk.getService(AnalyticsTracker::class.java)?.track(AnalyticsEvent("cyrerex_garden_guide").put("step", "109"))

        // 5. 延迟触发手点引导
        val context = context
        val withdrawView = mBinding?.tvWithdraw
        if (context != null && withdrawView != null) {
            // Posted to the list so its rows are laid out before findStage188ItemView looks up the
            // target row.
            mBinding?.rvWithdrawList?.post {
                val targetView = findStage188ItemView()
                val shownGuide = RedPackageStrongGuideFullScreenView.show(context, withdrawView, dp(30), RedPackageStrongGuideFullScreenView.ClickArea.ALL, listOfNotNull(targetView))
                // If show returns null, nothing more happens: mWithdrawGuideShowing stays false
                // and no gift fallback is scheduled from here.
                val guideView = shownGuide ?: return@post
                mWithdrawGuideShowing = true
                // 6. 播放手势动画
                guideView.showHandAnim(withdrawView)
                // 7. 点击引导区域：关闭引导
                guideView.setOnClickGuideAreaListener {
                    // Marks the flow as entered before dismissing, so the dismiss listener below
                    // skips the gift popup.
                    mEnteredWithdrawFlow = true
                    guideView.dismissGuide()
                    GuideTracker.reportGuideStep("4-6")
                    AnalysisSdk.getService(AnalyticsTracker::class.java)?.track(AnalyticsEvent("cyrerex_garden_guide").put("step", "110"))
                    // 同时触发提现
                    withdrawView.performClick()
                }
                // 8. 引导关闭后 → 再弹一元礼包
                guideView.setOnDismissListener {
                    // Runs both after a guide-area tap and after any other dismissal; only the
                    // second case can lead to the gift popup.
                    mWithdrawGuideShowing = false
                    // 用户点击了引导区域 → mEnteredWithdrawFlow 已为 true，不再弹一元礼包
                    if (!mEnteredWithdrawFlow) tryShowOneYuanGiftGardenCashAuto()
                }
            }
        }
        // Reported whenever this point is reached, even when the context or withdraw button was
        // missing and no guide was shown.
        GuideTracker.reportGuideStep("4-5")
    }

    /** 判断是否首次打开提现引导 */
    private fun isWithdrawGuideFirstOpen(): Boolean {
        // The key is the constant prefix plus MemberSession.uid, so each user gets one flag; a
        // missing key reads as false, which means first open.
        return !PrefsHolder.prefs.getBoolean("$KEY_WITHDRAW_GUIDE_FIRST_OPENED${MemberSession.uid}", false)
    }

    /** 记录首次提现引导已触发 */
    private fun markWithdrawGuideFirstOpened() {
        PrefsHolder.prefs.putBoolean("$KEY_WITHDRAW_GUIDE_FIRST_OPENED${MemberSession.uid}", true)
    }

    /**
     * Allows only one automatic gift attempt per fragment instance, whatever the outcome of that
     * attempt.
     */
    private var mHasTriedGardenCashAuto = false

    /**
     * 花园提现页自动检查缓存的一元礼包，可展示时弹出
     */
    private fun tryShowOneYuanGiftGardenCashAuto() {
        // Either condition ends the attempt before the flag is set, so a later call can still try
        // if the user has not entered the withdraw flow.
        if (mHasTriedGardenCashAuto || mEnteredWithdrawFlow) return
        mHasTriedGardenCashAuto = true
        lifecycleScope.launchSafely {
            val pending = Router.build("/keepsake/get/cached_one_yuan_gift").navigate() as? RouterCallback<*>
            // The router returns a callback whose result is awaited; a missing callback or result
            // leads to no dialog.
            val data = pending?.awaitResult() as ActivityCPGiftPackageBean?
            if (data?.canShowActivity() == true && !mEnteredWithdrawFlow && isAdded && !isDetached) {
                // The conditions are checked again after the await, because during the suspension
                // the user may have entered the withdraw flow or the fragment may have been
                // removed.
                Router.build("/keepsake/one_yuan_gift_dialog")
                    .withParam("scene", "garden_cash_auto")
                    .navigate()
            }
        }
    }
}
