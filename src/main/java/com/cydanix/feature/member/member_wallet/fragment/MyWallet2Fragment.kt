/*
 * Shows a member's wallet screen: the red-diamond score and its approximate cash value, the
 * withdrawable balance, any frozen amount, and a pager of exchange lists, and it routes the
 * withdraw, exchange and registration actions. A WalletPresenter is created together with the view
 * binding in onCreateView, and it calls back through the WalletView methods. onResume asks it for
 * member info and bills, and showBillsInfo redraws the header and, for the first bill that
 * arrives, builds the pager tabs. The tabOrder list maps pager positions to exchange kinds 0, 1
 * and 2, so tab clicks, page swipes and the highlighted tab stay in step. A registration section
 * switches between unregistered, registered and not-real-name states based on real-name status,
 * remote config and the presenter's status and face checks; mOutRegisterNo and mZfbFaceSuccess
 * carry a pending registration across leaving the screen and coming back.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager

import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.WithDrawCheckResultBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.member.member_wallet.bean.BillBean
import com.cydanix.feature.member.member_wallet.bean.ExchangeResultBean
import com.cydanix.feature.member.member_wallet.bean.ExchangeTypeBean
import com.cydanix.feature.member.member_wallet.bean.WithDrawPreviewBean
import com.cydanix.feature.member.member_wallet.bean.ZfbAuthParamsResult
import com.cydanix.feature.member.member_wallet.bean.ZfbAuthResult
import com.cydanix.feature.member.member_wallet.bean.ZfbFaceResult
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentMyWallet2Binding
import com.cydanix.feature.member.member_wallet.dialog.FaceVerifyExplainDialog
import com.cydanix.feature.member.member_wallet.dialog.GuideToZfbAuthDialog
import com.cydanix.feature.member.member_wallet.dialog.WithdrawLimitedDescDialog
import com.cydanix.feature.member.member_wallet.dialog.WithdrawServiceFeeTipsDialog
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.router.callback.RouterCallback
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.component.showCommonDialog
import com.daltavia.core.uikit.containers.BaseFragment

import app.config2.ChannelConfig
import cyvanex.ConfigManager
import contract.WalletView
import app.env.AppInfo
import app.env.ToastUtils
import inject.InjectMode
import app.kit.isContextAlive
import logging.xlog.Logger
import app.navigation.DefaultNavigator
import member.wallet.presenter.WalletPresenter
import member.wallet.PrimaryResourceIds
import router.Router
import statusbar.StatusBarUtil
import app.kit.dpToPx
import app.service.ServiceManager
import app.session2.MemberSession
import app.util.isNullString

import java.net.URLEncoder

/**
 * Serves as the WalletView the presenter reports to. Every callback works on the binding, which is
 * kept for the fragment's whole life rather than per view.
 */
class MyWallet2Fragment : BaseFragment(true), WalletView {

    /**
     * Inflated once and reused, so when the view is recreated onCreateView returns the same root
     * with its listeners already set, and no new presenter is created.
     */
    private var mBinding: MemberWalletFragmentMyWallet2Binding? = null

    /**
     * Holds the last bill received. Withdraw, tab clicks and coin exchange read the balance and
     * limit flags from it when the user clicks, so they act on the previous load until a newer one
     * arrives. It is null before the first load.
     */
    private var mBillsInfo: BillBean? = null

    /**
     * tab切换对应页签索引
     */
    private val tabOrder = mutableListOf<Int>()

    /**
     * 是否显示提现入口
     */
    private var isWithDrawShow = false
    /**
     * Stays true until initTabIndex runs, so the default tab from default_tab is applied only once
     * per fragment instance.
     */
    private var isFirstShow = true

    private var mPresenter: WalletPresenter? = null

    private var mCurrentMember: Member? = null
    private var mMemberInfo: Member? = null
    /**
     * These three fields are created only once, in setFragmentsByData. The balance and score pages
     * stay null when the first bill lacks those lists, and later bills only rebind whatever pages
     * already exist.
     */
    private var exchangeCoinFragment: ExchangeListFragment? = null
    private var exchangeBalanceFragment: ExchangeListFragment? = null
    private var exchangeScoreFragment: ExchangeListFragment? = null

    /**
     * Passed to every loadBill and loadMemberInfo call made from this fragment.
     */
    var mMemberId: String? = null
    /**
     * Set to true once the face check reports auth_code 1. While it is true, onResume skips the
     * face verification. Unbinding resets it.
     */
    private var mZfbFaceSuccess = false
    /**
     * The registration id taken from the auth params just before the external page is opened.
     * While it is non-null, onResume verifies the face result instead of installing the real-name
     * callback.
     */
    private var mOutRegisterNo: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        NetPageUtil.jumpToPage(this, "my_wallet_page")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Only the first call inflates the view. A later call, for example after returning from
        // the back stack, reuses the old view tree, presenter and listeners instead of building
        // new ones.
        if (mBinding == null) {
            mBinding = MemberWalletFragmentMyWallet2Binding.inflate(inflater, container, false)
            mPresenter = WalletPresenter(this)
            initView()

        }
        return mBinding?.root
    }

    @SuppressLint("SetTextI18n")
    override fun showBillsInfo(billsInfo: BillBean?, refresh: Boolean) {
        // Drops results delivered while the fragment is not attached to an activity, because the
        // code below touches views and child fragments.
        if (!isAdded) return
        ServiceManager.getService(Logger::class.java)?.i(tag, "loadBillInfo success::${billsInfo},afterRefreshToWithdraw:${refresh}")

        mBillsInfo = billsInfo
        setFragmentsByData(billsInfo)
        mBinding?.let {
            // A missing bill and a missing score both become -1, which shows the fallback text at
            // 10sp. For example, a score of 1500 shows "1500" at 36sp.
            val redNum = billsInfo?.score ?: -1L
            if(redNum == -1L){
                it.tvScore.text = "未获取到红钻数据"
                it.tvScore.textSize = 10f

            }else{
                it.tvScore.text = redNum.toString()
                it.tvScore.textSize = 36f

            }

            //红钻数据转为余额
            val realBalance = billsInfo?.score_about_balance ?: 0L
            // A missing value defaults to 0 and shows "≈0.00元". Only an explicit -1 blanks the
            // text.
            if(realBalance == -1L){
                it.tvScoreAboutBalance.text = ""
            }else{
                it.tvScoreAboutBalance.text = "≈" + formatScoreToBalanceString(realBalance)
            }



            //余额冻结展示
            if (!isNullString(billsInfo?.cash_freeze_reason)) {
                it.layoutCashFreeze.visibility = View.VISIBLE
                it.tvCashFreeze.text = "(${billsInfo?.cash_freeze ?: 0L})红钻可提现"
                it.layoutCashFreeze.setOnClickListener {
                    val dialog = WithdrawLimitedDescDialog()
                    dialog.bindDataAndAction(billsInfo?.cash_freeze_reason ?: "") {
                        // 无操作
                    }
                    DefaultNavigator.showDialog(dialog)
                }
            } else {
                it.layoutCashFreeze.visibility = View.GONE
                // Clearing the listener keeps a row hidden by this bill from reacting with an
                // earlier bill's reason.
                it.layoutCashFreeze.setOnClickListener(null)

            }
            // Withdraw visibility is set first from show_withdraw; the else branch below then
            // forces it hidden when the balance is missing or not above zero.
            isWithDrawShow = billsInfo?.show_withdraw ?: false
            it.tvWithdraw.isVisible = isWithDrawShow
            val balance = billsInfo?.balance
            // Balance is in hundredths. For example, 12345 shows "123.45元".
            if ((balance ?: 0L) > 0) {
                it.layoutBalance.isVisible = true
                it.tvBalance.isVisible = true
                it.tvBalance.text = formatBalanceString(balance ?: 0L)
            } else {
                // 隐藏余额栏
                it.layoutBalance.visibility = View.INVISIBLE
                it.tvBalance.isVisible = false
                it.tvWithdraw.isVisible = false //不显示提现
                it.tvExchangeCoin.isVisible = false //不显示金币兑换
            }
            // These must run after setFragmentsByData. On the first bill, the pages they fill were
            // created just above; a page that was never created is null and is skipped.
            exchangeBalanceFragment?.bindData(billsInfo?.score_to_balance ?: null)
            exchangeCoinFragment?.bindData(billsInfo?.score_to_coin ?: null)
            exchangeScoreFragment?.bindData(billsInfo?.balance_to_score ?: null)

            // When the load was requested with refresh set, this continues straight into the
            // withdraw flow using the bill just stored.
            if(refresh){
                withdraw()
            }

            // The listener is reinstalled for each bill but reads mBillsInfo only when clicked, so
            // it always passes the latest balance.
            it.tvExchangeCoin.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    Router.postcard("/member/exchange_coin").withParam("money", mBillsInfo?.balance)
                        .navigate()
                }
            })
        }
    }

    override fun showMemberInfo(memberInfo: Member?) {
        mMemberInfo = memberInfo
    }

    /**
     * 红钻兑换结果
     */
    override fun onExchangeSuccess(type: Int) {
        // Type 1 is the score-to-balance list and reloads with the extra true argument. The coin
        // and score kinds use the plain reload.
        ToastUtils.showToast("兑换成功")
        if(type==1){
            //兑换后强制刷新
            mPresenter?.loadBill(mMemberId,true)
        }else{
            mPresenter?.loadBill(mMemberId)
        }
    }

    /**
     * Shows the same toast and reload as onExchangeSuccess. A failed result does nothing.
     */
    fun onExchangeFinish(isSuccess: Boolean, response: ExchangeResultBean?) {
        if (isSuccess) {
            ToastUtils.showToast("兑换成功")
            mPresenter?.loadBill(mMemberId)
        }

    }

    /**
     * 获取提现详情失败时按错误码处理：
     * 1.服务协议 | code -1
     * 2.实名认证 | code 8015
     * 3.支付宝授权 | code 3366
     */
    override fun onWithDrawInfoChecked(
        isSuccess: Boolean, withDrawData: WithDrawPreviewBean?, result: ApiResult?
    ) {
        // On success, a non-empty limit_info first shows the fee tip dialog, whose confirm opens
        // the withdraw page. Otherwise the page opens directly. Both pass the stored balance in
        // hundredths.
        if (isSuccess) {
            if (withDrawData != null && !isNullString(withDrawData.limit_info)) {
                val dialog = WithdrawServiceFeeTipsDialog()
                dialog.bindDataAndAction(false, withDrawData.limit_info ?: "") {
                    Router.postcard("/member/withdraw/new").withParam("money",
                        mBillsInfo?.balance).navigate()
                }
                DefaultNavigator.showDialog(dialog)
            } else {
                Router.postcard("/member/withdraw/new").withParam("money", mBillsInfo?.balance)
                    .navigate()
            }
        } else {
            // A null result has a null code, so it falls through to the generic failure toast.
            when (result?.code) {
                -1 -> {
                    // AppInfo.isTestEnvironment picks between the test and production agreement
                    // pages.
                    val url =
                        if (AppInfo.isTestEnvironment()) "https://h5-test.app.example/webview/page/social/view/service_agreement/index.html"
                        else "https://h5.app.example/webview/page/social/view/service_agreement/index.html"

                    Router.postcard("/webview").withParam("url", url).navigate()
                }

                8015 -> {
                    val dialog = FaceVerifyExplainDialog()
                    dialog.setOnConfirmListener {
                        // Forwards the failed result's scene and source as query parameters on the
                        // auth route.
                        Router.navigateTo("/auth/start?scene=${result?.scene}&source=${result?.source}")
                    }
                    DefaultNavigator.showDialog(dialog)
                }

                3366 -> {
                    val dialog = GuideToZfbAuthDialog()
                    dialog.bindAction {
                        // The guide dialog's action runs the same parameter fetch and launch used
                        // by the "去登记" button.
                        gotoZfbAuth()
                    }
                    DefaultNavigator.showDialog(dialog)
                }

                else -> {
                    ToastUtils.showToast("获取提现详情失败")
                }
            }

        }
    }

    override fun onZfbFaceCompleted(isSuccess: Boolean, resultBody: ZfbFaceResult?) {
        // Any non-empty auth_desc is shown as a toast, whatever the outcome.
        if (!isNullString(resultBody?.auth_desc))
            ToastUtils.showToast(resultBody?.auth_desc ?: "支付宝认证失败")
        // Only auth_code 1 counts as success; isSuccess is not checked. Any other code leaves
        // mZfbFaceSuccess false, so the next onResume verifies again.
        if (resultBody?.auth_code == 1) {
            // 刷面成功
            finishZfbAnxinAuth()
            mZfbFaceSuccess = true
        }
    }

    override fun onZfbStatusChecked(isSuccess: Boolean, resultBody: ZfbAuthResult?) {
        // auth_code 1 shows the registered state. Any other code, including a null body, shows the
        // unregistered state with "去登记".
        if (isSuccess) {
            if (resultBody?.auth_code == 1) {
                finishZfbAnxinAuth()
            } else {
                unFinishZfbAnxinAuth()
            }
        } else {
            //获取支付宝状态失败，不显示支付宝入口
            mBinding?.layoutZfbRegister?.isVisible = false
        }
    }

    /**
     * 跳转支付宝授权
     */
    private fun gotoZfbAuth() {
        // The presenter returns the params through a callback. The external page opens only when
        // the call succeeds and the body is non-null.
        mPresenter?.checkZfbAuthParams { isSuccess, resultBody ->
            if (isSuccess && resultBody != null) {
                jumpToZfbAuth(resultBody)
            } else {
                ToastUtils.showToast("获取支付宝授权参数失败")
            }
        }
    }

    private fun jumpToZfbAuth(resultBody: ZfbAuthParamsResult?) {
        val context = context
        // If the context is gone, nothing happens and nothing is shown.
        if (context.isContextAlive() && resultBody != null) {
            try {
                // 拼接支付宝跳转h5地址
                mOutRegisterNo = resultBody.out_register_id
                // The return address is ChannelConfig's callback name plus "://auth_result",
                // URL-encoded so it fits as a single query value.
                val scheme = URLEncoder.encode(ChannelConfig.getCallbackName() + "://auth_result", "UTF-8")

                // Picks the separator for the extra parameter. For example, "page?a=1" gets
                // "&thirdPartSchema=…", while "page" gets "?thirdPartSchema=…".
                val url = if (resultBody.register_url?.contains("?") == true) "&" else "?"

                val mUrl = resultBody.register_url + url + "thirdPartSchema=${scheme}"
                // 跳转支付宝授权页
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                val uri = Uri.parse(mUrl)
                intent.data = uri
                // startActivity throws ActivityNotFoundException when no app handles the VIEW
                // intent. The catch turns that into the toast below.
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showToast("跳转支付宝授权失败，请检查是否安装支付宝")

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads member info and bill on every resume, so coming back from the exchange, withdraw
        // or bill screens shows fresh numbers.
        mPresenter?.loadMemberInfo(mMemberId)
        mPresenter?.loadBill(mMemberId)


        // With a pending registration id, the face result is queried until it succeeds. Without
        // one, the session callback is installed to redraw the real-name section when the session
        // reports an update.
        if (!isNullString(mOutRegisterNo)) {
            // 未完成刷脸的用户，再次刷新时查询刷脸结果
            if (!mZfbFaceSuccess) {
                mPresenter?.verifyZfbFace(mOutRegisterNo)
            }
        } else {
            MemberSession.instance.setRealNameUpdateCallback {
                updateRealNameCertificationView()
            }
        }
    }

    override fun onDestroy() {
        // Replacing the callback with an empty one means the session no longer calls into this
        // destroyed fragment.
        MemberSession.instance.setRealNameUpdateCallback { }
        super.onDestroy()
    }

    /**
     * 数据
     */
    private fun setFragmentsByData(billsInfo: BillBean?) {
        // A null bill leaves the pager unchanged.
        if (billsInfo == null ) return
        var viewpageAdapter = mBinding?.viewPager?.adapter
        // Pages are built only when the pager has no adapter, so later bills never add or remove
        // tabs even if their lists change.
        if(viewpageAdapter === null){
            // The coin page always exists and is always first. The type argument 0, 1 or 2 is what
            // exchange() switches on.
            exchangeCoinFragment = ExchangeListFragment.newInstance(mutableListOf(), 0)
            exchangeCoinFragment?.setOnExchangeItemClickListener { item, type -> exchange(item, type) }

            //红钻兑换
            val exchangeFlag1 = !billsInfo.score_to_balance.isNullOrEmpty()
            exchangeBalanceFragment = if(exchangeFlag1) ExchangeListFragment.newInstance(mutableListOf(), 1) else null
            exchangeBalanceFragment?.setOnExchangeItemClickListener{ item, type -> exchange(item, type) }

            //红钻提升
            val exchangeFlag2 = !billsInfo.balance_to_score.isNullOrEmpty()
            exchangeScoreFragment = if(exchangeFlag2) ExchangeListFragment.newInstance(mutableListOf(), 2) else null
            exchangeScoreFragment?.setOnExchangeItemClickListener{ item, type -> exchange(item, type) }

            // Example: score_to_balance empty and balance_to_score non-empty gives fragments
            // [coin, score] and tabOrder [0, 2], so pager position 1 is kind 2.
            val fragments = mutableListOf<ExchangeListFragment>()
            tabOrder.clear()
            fragments.add(exchangeCoinFragment!!)
            tabOrder.add(0)
            if(exchangeFlag1){
                fragments.add(exchangeBalanceFragment!!)
                tabOrder.add(1)
            }
            if(exchangeFlag2){
                fragments.add(exchangeScoreFragment!!)
                tabOrder.add(2)
            }

            //两个都没有则不显示tab
            val showTab = exchangeFlag1 || exchangeFlag2
            mBinding?.layoutNoTab?.isVisible = !showTab
            mBinding?.tabCoin?.isVisible = showTab
            mBinding?.tabBalance?.isVisible = exchangeFlag1
            mBinding?.tabScore?.isVisible = exchangeFlag2

            val pagerAdapter = SimplePagerAdapter(childFragmentManager, fragments)
            mBinding?.viewPager?.adapter = pagerAdapter
            mBinding?.viewPager?.currentItem = 0
            // Swipes report a pager position, which changeTab translates through tabOrder.
            mBinding?.viewPager?.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(positon: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    changeTab(position)
                }
            })

            //默认显示哪个tab
            initTabIndex(billsInfo)
        }
    }

    /**
     * 兑换防重复点击时间
     */
    private var lastExchangeTs = 0L

    private fun exchange(item: ExchangeTypeBean, type: Int){
        // Timestamp guard against rapid taps on exchange items, separate from
        // NoDoubleClickListener.
        val ts = System.currentTimeMillis()
        // Taps within 1000 ms of the last accepted one are ignored. For example, after an accepted
        // tap at 5000, a tap at 5900 is dropped and one at 6001 is accepted.
        if(ts - lastExchangeTs <= 1000) return
        lastExchangeTs = ts

        // 唤出确认弹窗
        when(type){
            //兑换银币
            0 -> {
                // Kind 0 spends item.score to get item.coin. The presenter's exchange runs only if
                // the dialog is confirmed.
                val score = item.score
                showCommonDialog {
                    setContent("确认发起银币兑换将扣除${score}红钻，提现${item.coin}银币至您的账户。请您关注到账情况")
                    setConfirmText("确认")
                    setConfirmAction {
                        // 确认
                        mPresenter?.exchange(item, type)
                    }
                }
            }
            //兑换余额
            1 -> {
                // Kind 1 spends score to get balance; item.balance is shown through
                // formatBalanceString in hundredths.
                val score = item.score
                showCommonDialog {
                    setContent("确认发起余额兑换将扣除${score}红钻，提现${formatBalanceString(item.balance)}" + "至您的账户。请您关注到账情况")
                    setConfirmText("确认")
                    setConfirmAction {
                        // 确认
                        mPresenter?.exchange(item, type)
                    }
                }
            }
            //兑换红钻
            2 -> {
                // Kind 2 goes the other way: it spends balance to get score.
                showCommonDialog {
                    setContent("确认消耗" + formatBalanceString(item.balance) + "余额，兑换${item.score}红钻至您的账户。请您关注到账情况")
                    setConfirmText("确认")
                    setConfirmAction {
                        // 确认
                        mPresenter?.exchange(item, type)
                    }
                }
            }
        }
        //刷新视图
        mPresenter?.loadBill(mMemberId)
    }

    private fun formatBalanceString(balance: Long): String {
        // Divides hundredths by 100 and formats to two decimals. For example, 250 gives "2.50元".
        return String.format("%.2f", balance.toFloat() / 100) + "元"
    }

    private fun formatScoreToBalanceString(score: Long): String {
        // 红钻与金额的兑换比例，未配置时默认3200
        val proportion =
            (ConfigManager.moduleConfigLive.get() as AppConfiguration?)?.tt_ab_switch?.score_to_money_proportion_jh ?: 3200
        // Divides the score by the configured ratio, or by 3200 when the config or field is
        // absent. For example, 6400 gives "2.00元".
        return String.format("%.2f", score.toFloat() / proportion) + "元"
    }


    private fun changeTab(pageIndex: Int) {
        // pageIndex is a pager position. A position not in tabOrder returns without changing any
        // tab.
        val index: Int = tabOrder.getOrNull(pageIndex)?: return
        mBinding?.let { binding ->
            binding.tabCoin.setTextColor(Color.parseColor("#666666"))
            binding.tabCoin.background = null
            binding.tabBalance.setTextColor(Color.parseColor("#666666"))
            binding.tabBalance.background = null
            binding.tabScore.setTextColor(Color.parseColor("#666666"))
            binding.tabScore.background = null
            when (index) {
                0 -> {
                    binding.tabCoin.setTextColor(Color.parseColor("#008AFF"))
                    binding.tabCoin.setBackgroundResource(PrimaryResourceIds.tabSelectedBg)
                }

                1 -> {
                    binding.tabBalance.setTextColor(Color.parseColor("#008AFF"))
                    binding.tabBalance.setBackgroundResource(PrimaryResourceIds.tabSelectedBg)
                }

                2 -> {
                    binding.tabScore.setTextColor(Color.parseColor("#008AFF"))
                    binding.tabScore.setBackgroundResource(PrimaryResourceIds.tabSelectedBg)
                }
            }
        }
    }

    private fun initTabIndex(bills: BillBean?){
        // The default tab is chosen only once per fragment instance.
        if(!isFirstShow) return
        isFirstShow = false
        //默认选中第一个tab，default_tab == 0 时默认选中第二个tab
        val card = bills != null && bills.default_tab == 0
        // default_tab 0 selects pager position 1, which is whichever page tabOrder puts second.
        // Any other value selects position 0. With only the coin page, position 1 is not in
        // tabOrder, so changeTab leaves every tab unhighlighted.
        if(card){
            mBinding?.viewPager?.currentItem = 1
            changeTab(1)
        }else{
            mBinding?.viewPager?.currentItem = 0
            changeTab(0)
        }
    }

    /**
     * 初始化数据
     */
    private fun initView() {
        context?.let {
            // The title bar's top margin is the status bar height, with a floor of 25dp. For
            // example, a 20dp bar gives a 25dp margin.
            var statusBarHeight = StatusBarUtil.getStatusBarHeight(it)
            if (statusBarHeight <= dpToPx(25)) statusBarHeight = dpToPx(25)
            (mBinding?.titleBar?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = statusBarHeight
        }

        mBinding?.ivBack?.setOnClickListener {
            DefaultNavigator.navigateUp()
        }

        mBinding?.tvBillDetail?.setOnClickListener {
            // 进入账单详情
            Router.postcard("/member/bill_detail").navigate()
        }

        mBinding?.tvWithdraw?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                withdraw()
            }
        })

        // 兑换记录
        mBinding?.tvExchangeRecord?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                Router.postcard("/member/exchange/record").navigate()
            }
        })

        mBinding?.tabBalance?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // change_limit blocks every tab click with a toast. This check runs only on tab
                // clicks, not on pager swipes.
                if (mBillsInfo?.change_limit == true) {
                    ToastUtils.showToast("成为主持人后可提现")
                    return
                }
                // Looks up the pager position of kind 1. It is -1 when that page was never
                // created, and then the click does nothing.
                val tabIndex = tabOrder.indexOf(1)
                if(tabIndex>=0){
                    val index1 = tabOrder.indexOf(1)
                    mBinding?.viewPager?.currentItem = index1
                    changeTab(index1)
                }
            }
        })

        mBinding?.tabCoin?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (mBillsInfo?.change_limit == true) {
                    ToastUtils.showToast("成为主持人后可提现")
                    return
                }
                val tabIndex = tabOrder.indexOf(0)
                if(tabIndex>=0){
                    val index0 = tabOrder.indexOf(0)
                    mBinding?.viewPager?.currentItem = index0
                    changeTab(index0)
                }
            }
        })

        mBinding?.tabScore?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (mBillsInfo?.change_limit == true) {
                    ToastUtils.showToast("成为主持人后可提现")
                    return
                }
                val tabIndex = tabOrder.indexOf(2)
                if(tabIndex>=0){
                    val index2 = tabOrder.indexOf(2)
                    mBinding?.viewPager?.currentItem = index2
                    changeTab(index2)
                }
            }
        })

        // Opens the test or production labour-tax agreement page in the webview route.
        mBinding?.ivTaxAgreement?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                val url =
                    if (AppInfo.isTestEnvironment()) "https://h5-test.app.example/webview/page/social/view/tax/laowu/index.html" else
                        "https://h5.app.example/webview/page/social/view/tax/laowu/index.html"

                Router.postcard("/webview").withParam("url", url).navigate()
            }
        })
    }

    private fun withdraw() {
        // withdraw_limit is checked before any routing. It is a separate flag from the
        // change_limit used by the tabs.
        if (mBillsInfo?.withdraw_limit == true) {
            ToastUtils.showToast("成为主持人后可提现")
            return
        }
        // For this route, navigate returns a RouterCallback, cast here to carry a
        // WithDrawCheckResultBean. The result arrives through onResult.
        val callback = Router.postcard("/wallet/check_first").navigate() as RouterCallback<WithDrawCheckResultBean?>
        callback.onResult {
            // canWithdrawWechat true opens the routed withdraw page with the check result passed
            // as a Serializable extra. Otherwise the presenter's withdraw check runs and answers
            // in onWithDrawInfoChecked.
            if (it?.canWithdrawWechat == true) {
                Router.postcard("/member/alipay_withdraw")
                    .withExtra("withdraw_check_result",it, InjectMode.SERIALIZABLE).navigate()
            } else {
                // 获取提现详情
                mPresenter?.checkWithdraw(mBillsInfo?.balance)
            }
        }
    }

    private fun unbindZfbAnxin() {
        // On confirm, the presenter's unbind call reports a boolean. Only true resets the section
        // to unregistered and clears the pending id and flag, so onResume stops verifying. Cancel
        // just closes the dialog.
        val dialog = hintDialog {
            message("确认要解除登记吗")
            confirm("确认") {
                mPresenter?.checkZfbFace {
                    if (it) {
                        ToastUtils.showToast("解除登记成功")
                        unFinishZfbAnxinAuth()
                        mOutRegisterNo = null
                        mZfbFaceSuccess = false
                    }
                }
            }
            cancel("取消") { }
        }
        DefaultNavigator.showDialog(dialog)
    }

    /**
     * Shows the section and the tax icon, and points the action button at starting registration.
     */
    private fun unFinishZfbAnxinAuth() {
        mBinding?.layoutZfbRegister?.isVisible = true
        mBinding?.ivTaxAgreement?.isVisible = true
        mBinding?.ivRegisterStatus?.setImageResource(PrimaryResourceIds.zfbUnregisteredIcon)
        mBinding?.tvRegisterStatus?.text = "您还未完成收益结算登记"
        mBinding?.tvRegisterAction?.text = "去登记"
        mBinding?.tvRegisterAction?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                gotoZfbAuth()
            }
        })
    }

    /**
     * Same layout as the unregistered state, but the action button now unbinds instead of
     * registering.
     */
    private fun finishZfbAnxinAuth() {
        mBinding?.layoutZfbRegister?.isVisible = true
        mBinding?.ivTaxAgreement?.isVisible = true
        mBinding?.ivRegisterStatus?.setImageResource(PrimaryResourceIds.zfbRegisteredIcon)
        mBinding?.tvRegisterStatus?.text = "您已完成收益结算登记"
        mBinding?.tvRegisterAction?.text = "解除登记"
        mBinding?.tvRegisterAction?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                //解除登记
                unbindZfbAnxin()
            }
        })
    }

    private fun updateRealNameCertificationView() {
        mBinding?.let { binding ->
            val realStatus = MemberSession.instance.getMember().real_status
            // All three real-name views are hidden first, and nothing later in this method shows
            // them again.
            binding.realNameTipView.isVisible = false
            binding.realNameStatusView.isVisible = false
            binding.realNameEntryView.isVisible = false
            if (realStatus == 1) {
                // 认证成功，检测是否支持上安心赚
                val anxinAuthConfig =
                    (ConfigManager.moduleConfigLive.get() as AppConfiguration?)?.tt_ab_switch?.anxin_auth_config
                val isAnxinOpen =
                    when (context?.packageName) {
                        ChannelConfig.getChannel().tie -> anxinAuthConfig?.tt_enable
                        ChannelConfig.getChannel().foru -> anxinAuthConfig?.foru_enable
                        ChannelConfig.getChannel().topTop -> anxinAuthConfig?.tianu_enable
                        ChannelConfig.getChannel().cyrerex -> anxinAuthConfig?.cyrerex_enable
                        ChannelConfig.getChannel().maida -> anxinAuthConfig?.maida_enable
                        ChannelConfig.getChannel().tianpei -> anxinAuthConfig?.tianpei_enable
                        ChannelConfig.getChannel().dengban -> anxinAuthConfig?.dengban_enable
                        else -> false
                    } == true

                if (isAnxinOpen) {
                    // When enabled, the presenter's status check answers in onZfbStatusChecked,
                    // which picks the registered or unregistered state or hides the section on
                    // failure.
                    mPresenter?.checkZfbStatus()
                } else {
                    binding.layoutZfbRegister.isVisible = false
                }
            } else {
                //  未实名认证
                binding.layoutZfbRegister.isVisible = true
                binding.ivRegisterStatus.setImageResource(PrimaryResourceIds.zfbUnregisteredIcon)
                binding.ivTaxAgreement.isVisible = false
                binding.tvRegisterStatus.text = "您还未实名，不能提现"
                mBinding?.tvRegisterAction?.text = "去实名"
                mBinding?.tvRegisterAction?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        Router.navigateTo("/auth/start?scene=RPBioOnly")
                    }
                })
            }
        }
    }
}
