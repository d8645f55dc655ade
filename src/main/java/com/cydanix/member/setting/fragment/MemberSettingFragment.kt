/*
 * Builds the "more" settings screen for the logged-in member. onCreateView inflates the binding,
 * sets up the title bar and then wires the rows in initItems; it also starts the presenter's load.
 * Each row's visibility comes from the remote configuration snapshot, the member in MemberSession,
 * the debug flag or battery-optimization state, and a tap routes to a fragment, a web page or a
 * dialog. The mall row is rebuilt on each onResume, so it follows config and teen-mode changes
 * that the other rows only pick up when the view is created again. The fragment stays registered
 * with EventBus from onCreate to onDestroy so that it receives PrivacyAgreedEvent.
 */
package com.cydanix.member.setting.fragment

import user.event.KickOutPolicy
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import cyvanex.ConfigManager
import app.env.AppInfo
import app.env.ToastUtils
import org.greenrobot.eventbus.Subscribe
import app.config2.ChannelConfig
import com.cydanix.BatteryOptimizationHelper
import com.cydanix.ClipboardHelper
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.member.delete.view.AccountSafeFragment
import com.cydanix.member.setting.bean.UserSetting
import com.cydanix.member.setting.databinding.FragmentMemberSettingBinding
import com.cydanix.member.setting.dialog.MemberInputInviteCodeDialog
import com.cydanix.member.setting.fragment.greet.GreetSettingFragment
import com.cydanix.member.setting.fragment.teen.TeenModelSettingFragment
import com.cydanix.member.setting.test.TestDomainActivity
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.component.showCommonDialog
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitHrefTextView
import com.daltavia.core.uikit.view.UiKitSwitchButton
import app.res.ids.StyleIds
import app.res.ids.WebViewLauncher
import contract.MemberSettingView
import app.core.DimenUtils
import app.eventbus.EventBus
import eventbus.PrivacyAgreedEvent
import eventbus.WssStateEvent
import h5.urls.H5Urls
import app.auth.HttpClientManager
import app.navigation.DefaultNavigator
import prefs.PrefsHolder
import presenter.MemberSettingPresenter
import router.Router
import app.session2.MemberSession
import app.update.state.UpdateScene
import upgrade.UpdateChecker
import com.daltavia.core.router.callback.RouterCallback

class MemberSettingFragment : BaseFragment(), MemberSettingView {

    companion object {
        fun newInstance(): MemberSettingFragment {
            return MemberSettingFragment()
        }
    }

    /**
     * Guards the logout confirmation so repeated taps on the logout text cannot stack dialogs;
     * each way the dialog can close sets it back to false.
     */
    private var isShowingExitDialog: Boolean = false

    override fun notifySettingToggled(sceneType: String, sceneValue: Int?) {}

    /**
     * Inflated only while null, so when the view is recreated the same binding and root are reused
     * and initItems wires the same rows again.
     */
    private var mBinding: FragmentMemberSettingBinding? = null
    /**
     * A member snapshot taken in onCreate. The two agreement rows read it, while the other rows
     * read MemberSession.storage.member afresh when initItems runs.
     */
    private var mSelf: Member? = null
    /**
     * Created on first use, which is the load() call in onCreateView.
     */
    private val mPresenter: MemberSettingPresenter by lazy { MemberSettingPresenter(this) }

    /**
     * Runs once per onCreateView and returns early if the binding is missing. Visibility decided
     * here is not refreshed on resume, so a config or member change shows only after the view is
     * rebuilt.
     */
    private fun initItems() {
        val selfMember = MemberSession.storage.member
        val binding = mBinding ?: return

        // 开发者选项：浏览器页面测试时候使用
        val configuration = ConfigManager.configurationSnapshot.get()
        // Comparing with == true turns a missing config, section or list into false, so the row
        // stays hidden unless the member id is really in the list.
        val visible = configuration?.h5_common_cfg?.test_browser_user_list?.contains(selfMember.member_id) == true
        if (visible) {
            binding.moreCommonItem21.visibility = View.VISIBLE
            binding.moreCommonItem21.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    Router.build("/dev/browser").navigate()
                }
            })
        } else {
            binding.moreCommonItem21.visibility = View.GONE
        }

        // 开发者选项：道具测试人员使用
        val effectTestWhiteList = ConfigManager.configurationSnapshot.get()
            ?.tt_gift_config
            ?.effect_test_white_list
        // Same null-to-false pattern as the browser test row, using the gift effect whitelist.
        val contains = effectTestWhiteList?.contains(MemberSession.storage.member.member_id) == true
        binding.moreCommonItem23.visibility = if (contains) View.VISIBLE else View.GONE
        binding.moreCommonItem23.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                Router.build("/gift/test_gift_effect").navigate()
            }
        })

        // 开发者选项：测试设置入口
        binding.moreCommonItem20.visibility = View.GONE
        binding.moreCommonItem20.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                Router.navigation("/member/setting/test")
            }
        })

        // 仅在测试环境展示
        if (AppInfo.isDebugMode()) {
            // In the foreground only the row is shown, but its inner switch container is hidden. The
            // stored flag defaults to true when never set.
            binding.switchItem.visibility = View.VISIBLE
            // mBinding is the switch widget's own inner binding; it may be null, so the container
            // hide is a safe call.
            val switchButton = binding.switchItem.mBinding
            switchButton?.switchContainer?.visibility = View.GONE
            // Reflects the stored value in the switch before the listener is attached, so this
            // initial toggle happens before any listener is set.
            val showWss = PrefsHolder.instance().getBoolean("show_wss_state_in_test", true)
            binding.switchItem.toggleSwitch(showWss)
            binding.switchItem.onStateChangeListener = object : UiKitSwitchButton.OnStateChangeListener {
                override fun onStateOn(view: UiKitSwitchButton?) {
                    // The preference is written before WssStateEvent is posted, so subscribers
                    // that read show_wss_state_in_test on the event see the new value.
                    PrefsHolder.instance().put("show_wss_state_in_test", true)
                    binding.switchItem.toggleSwitch(true)
                    EventBus.post(WssStateEvent())
                }

                override fun onStateOff(view: UiKitSwitchButton?) {
                    PrefsHolder.instance().put("show_wss_state_in_test", false)
                    binding.switchItem.toggleSwitch(false)
                    EventBus.post(WssStateEvent())
                }
            }
        } else {
            binding.switchItem.visibility = View.GONE
        }

        // 开发者选项：测试域名配置入口
        val domainConfiguration = ConfigManager.configurationSnapshot.get()
        // Shown only when the member id is in app_domain_backup.test_enter_show_list; a missing
        // list hides the row.
        val testEnterShowList = domainConfiguration?.app_domain_backup?.test_enter_show_list
        val showTestDomain = testEnterShowList?.contains(selfMember.member_id) == true
        binding.moreCommonItem22.visibility = if (showTestDomain) View.VISIBLE else View.GONE
        binding.moreCommonItem22.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Opens TestDomainActivity directly with an explicit Intent rather than through
                // Router; if the fragment is detached, activity is null and nothing starts.
                val intent = Intent(this@MemberSettingFragment.context, TestDomainActivity::class.java)
                this@MemberSettingFragment.activity?.startActivity(intent)
            }
        })

        // 运营查看数据入口
        val memberId = MemberSession.storage.member.member_id
        // Shown only for member ids in yunying_list_config.show_list.
        val yunyingShow = ConfigManager.configurationSnapshot.get()?.yunying_list_config?.show_list?.contains(memberId) == true
        binding.moreCommonItem26.visibility = if (yunyingShow) View.VISIBLE else View.GONE
        binding.moreCommonItem26.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                val mConfig = ConfigManager.configurationSnapshot.get()
                val viewDataUrl = mConfig?.h5_common_cfg?.operations_watch_data_url
                // The link puts the current access token as authentication and the member id into
                // the query; it is built at tap time, so it holds the token current at that
                // moment.
                val url = viewDataUrl + "?authentication=" + HttpClientManager.getAccessToken() + "&member_id=" + MemberSession.getMemberId()

                showCommonDialog {
                    setTitle("请复制链接使用电脑浏览器查看")
                    setContent("数据地址:\n$url")
                    setRightBtnText("复制链接")
                    setRightBtnListener {
                        // The copy happens only when the fragment still has a context; the last
                        // argument is the clipboard label.
                        this@MemberSettingFragment.context?.let { ClipboardHelper.copy(it, url, "数据查询地址") }
                    }
                }
            }
        })

        // 青少年模式
        val isYoung = selfMember?.is_young ?: false

        // isYoung is read when the rows are set up, so the badge and the value passed to
        // TeenModelSettingFragment stay as they were until initItems runs again.
        binding.moreCommonItem19?.setBadge(if (isYoung) "已开启" else "未开启")
        binding.moreCommonItem19?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                DefaultNavigator.navigate(TeenModelSettingFragment.newInstance(isYoung))
            }
        })

        // 打招呼设置
        binding.moreCommonItem6?.setOnClickListener { v ->
            DefaultNavigator.navigate(GreetSettingFragment())
        }

        // 邀请好友下载App入口
        val switch = ConfigManager.configurationSnapshot.get()?.tt_ab_switch
        // Visible only when invite_app_ulink_switch is exactly true.
        val showAbEntry = switch?.invite_app_ulink_switch == true
        binding.moreCommonItem18.visibility = if (showAbEntry) View.VISIBLE else View.GONE
        binding.moreCommonItem18.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The debug build picks the test host. Appending the current millis as time gives
                // each tap a distinct URL.
                val url = (if (AppInfo.isDebugMode()) "https://h5-test.app.example/webview/page/social/view/invitation/app/index.html" else "https://h5.app.example/webview/page/social/view/invitation/app/index.html") + "?time=" + System.currentTimeMillis()
                Router.navigate("/webview", "url" to url, "show_title_bar" to false)
            }
        })

        // 邀请好友入口
        val inviteFriendConfiguration = ConfigManager.configurationSnapshot.get()
        // Same test/production choice and time parameter as the app invitation row, but gated by
        // invite_friend_out_cydanix_switch.
        val inviteFriendOutCydanixSwitch = inviteFriendConfiguration?.tt_ab_switch?.invite_friend_out_cydanix_switch == true
        binding.moreCommonItem11.visibility = if (inviteFriendOutCydanixSwitch) View.VISIBLE else View.GONE
        binding.moreCommonItem11.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                val url = (if (AppInfo.isDebugMode()) "https://h5-test.app.example/webview/page/social/view/invitation/index.html" else "https://h5.app.example/webview/page/social/view/invitation/index.html") + "?time=" + System.currentTimeMillis()
                Router.navigate("/webview", "url" to url, "show_title_bar" to false)
            }
        })

        // 公会入会申请
        binding.moreCommonItem10.visibility = View.GONE
        binding.moreCommonItem10.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                val leagueInviteUrl = ConfigManager.configurationSnapshot.get()?.h5_common_cfg?.league_invite_url
                val uri = leagueInviteUrl + "?time=" + System.currentTimeMillis()
                Router.build("/webview").with("url", uri).navigate()
            }
        })

        // This reads the same invite_friend_out_cydanix_switch as item 11, so the invite-code entry
        // and the invite-friend entry appear together.
        val inviteCodeConfiguration = ConfigManager.configurationSnapshot.get()
        // The switch is read again from a fresh snapshot, so the two rows normally agree but are
        // two separate reads.
        val showInviteCode = inviteCodeConfiguration?.tt_ab_switch?.invite_friend_out_cydanix_switch == true
        binding.moreCommonItem9.visibility = if (showInviteCode) View.VISIBLE else View.GONE

        binding.moreCommonItem9.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // A new dialog instance is created on each tap and handed to DefaultNavigator to
                // show.
                val dialog = MemberInputInviteCodeDialog()
                DefaultNavigator.showDialog(dialog)
            }
        })

        // 消息设置
        binding.moreCommonItem13.setOnClickListener { view ->
            DefaultNavigator.navigate(MemberMsgSettingFragment.newInstance())
        }

        binding.moreCommonItem1.setOnClickListener { view ->
            DefaultNavigator.navigate(AccountSafeFragment())
        }

        binding.moreCommonItem4.setOnClickListener { view ->
            DefaultNavigator.navigate(BlackListFragment.newInstance())
        }

        binding.moreCommonItem5.setOnClickListener { view ->
            context?.let { WebViewLauncher.openWebView(it, source = "setting") }
        }

        // 提交日志
        binding.moreCommonItem25.setOnClickListener(object : NoDoubleClickListener(5000L) {
            override fun onNoDoubleClick(view: View?) {
                // The loading view is shown before the upload route is called and hidden in the
                // callback, which receives an integer result code.
                binding.loadingView?.setLoadingTextColor(Color.parseColor("#303030"))
                binding.loadingView?.show("上传中...")
                (Router.navigation("/upload/rtc/error_log") as? RouterCallback<Int>)?.then { code ->
                    binding.loadingView?.hide()
                    // Code 0 counts as success; any other value is shown in the failure toast, for
                    // example code 3 gives a message ending in 3.
                    if (code == 0) {
                        ToastUtils.showToast("上传成功")
                    } else {
                        ToastUtils.showToast("上传失败，错误码$code")
                    }
                }
            }
        })

        // 后台保护设置
        val ignoringBatteryOptimizations = BatteryOptimizationHelper.isIgnoringBatteryOptimizations(context)
        // The row is hidden once the app already ignores battery optimizations, and shown, 64dp
        // tall, while it does not.
        binding.moreCommonItem3.visibility = if (ignoringBatteryOptimizations) View.GONE else View.VISIBLE
        binding.moreCommonItem3.setItemHeight(DimenUtils.dp(64))
        binding.moreCommonItem3.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Checked again on tap because the row's visibility is set only when the view is
                // built, so the state may have changed since.
                if (BatteryOptimizationHelper.isIgnoringBatteryOptimizations(this@MemberSettingFragment.context)) {
                    ToastUtils.showToast("已开启")
                    return
                }
                showBackgroundProtectionDialog()
            }
        })

        // 隐私设置
        binding.moreCommonItem16.setOnClickListener { view ->
            DefaultNavigator.navigate(MemberPrivacySettingFragment.newInstance())
        }

        // 用户平台协议
        val showFamilyAgreement = mSelf?.is_league_leader == true || mSelf?.family_role == 4
        binding.moreCommonItem14.visibility = if (showFamilyAgreement) View.VISIBLE else View.GONE
        binding.moreCommonItem14.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                val URL = if (AppInfo.isDebugMode()) "https://h5-test.app.example/webview/page/social/view/user_platform_agreement/index.html" else "https://h5.app.example/webview/page/social/view/user_platform_agreement/index.html"
                Router.build("/webview").with("url", URL).navigate()
            }
        })

        // 主播协议
        val showAnchorAgreement = mSelf?.is_league_leader == true || mSelf?.family_role == 4 || mSelf?.family_role == 5
        binding.moreCommonItem7.visibility = if (showAnchorAgreement) View.VISIBLE else View.GONE
        binding.moreCommonItem7.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                val URL = if (AppInfo.isDebugMode()) "https://h5-test.app.example/webview/page/social/view/user_anchor_agreement/index.html" else "https://h5.app.example/webview/page/social/view/user_anchor_agreement/index.html"
                Router.build("/webview").with("url", URL).navigate()
            }
        })

        // AI相关协议
        val aiAbEnableList = ConfigManager.configurationSnapshot.get()?.tt_ab_switch?.ab_ai_enable_list
        // Shown when ab_ai_enable_list contains this app's package name; a missing list gives
        // false through the elvis operator.
        val showAiAgreement = aiAbEnableList?.contains(context?.packageName ?: "") ?: false
        binding.moreCommonItem2.visibility = if (showAiAgreement) View.VISIBLE else View.GONE
        binding.moreCommonItem2.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                val URL = if (AppInfo.isDebugMode()) "https://h5-test.app.example/webview/page/social/view/artificial_intelligence_agreement/index.html" else "https://h5.app.example/webview/page/social/view/artificial_intelligence_agreement/index.html"
                Router.build("/webview").with("url", URL).navigate()
            }
        })

        // 认证页面
        binding.moreCommonItem15.setOnClickListener { view ->
            val URL = ((if (AppInfo.isDebugMode()) "https://h5-test.app.example/webview/page/social/view/just_img/certification/index.html" else "https://h5.app.example/webview/page/social/view/just_img/certification/index.html") + "?time=" + System.currentTimeMillis())
            // Opens the certification page with a time parameter so each tap loads a distinct URL.
            Router.navigate("/webview", "url" to URL)
        }

        binding.moreCommonItem8.setOnClickListener { view ->
            val URL = H5Urls.userAgreementUrl + System.currentTimeMillis()
            Router.navigate("/webview", "url" to URL)
        }

        // Same pattern for the support page: the millis is appended directly to supportPageUrl.
        binding.moreCommonItem17.setOnClickListener { view ->
            Router.navigate("/webview", "url" to (H5Urls.supportPageUrl + System.currentTimeMillis()))
        }

        // 检查更新
        context?.let {
            // The badge is set only when a context is available; getVersionName falls back to an
            // empty string, which leaves only the label text.
            binding.moreCommonItem24.setBadge("版本号: " + getVersionName(it))
            binding.moreCommonItem24.setBadgeTextColor("#303030")
            binding.moreCommonItem24.setBadgeTextSize(14f)
        }

        // requireContext() throws if the fragment is detached when tapped; the check is flagged as
        // a manual scene.
        binding.moreCommonItem24.setOnClickListener { view ->
            UpdateChecker.check(requireContext(), UpdateScene.MANUAL, true)
        }

        binding.textView.setOnClickListener { view ->
            if (!isShowingExitDialog) {
                isShowingExitDialog = true
                // Confirming posts KickOutPolicy on the EventBus; this fragment does not perform
                // the logout itself.
                val dialog = hintDialog {
                    title("是否退出当前账号？")
                    positiveButton("确定") {
                        EventBus.post(KickOutPolicy())
                        isShowingExitDialog = false
                    }
                    negativeButton("取消") {
                        isShowingExitDialog = false
                    }
                    onDismiss {
                        isShowingExitDialog = false
                    }
                }
                DefaultNavigator.showDialog(dialog)
            }
        }

        // 协议
        binding.hrefTextView.setTemplate(
            "{}和{}",
            UiKitHrefTextView.HrefInfo("《用户服务协议》", H5Urls.userAgreementUrl),
            UiKitHrefTextView.HrefInfo("《用户隐私政策》", H5Urls.privacyPolicyUrl)
        )
        // Each link in the template opens its own URL in the webview route.
        binding.hrefTextView.setOnHrefClickListener { h ->
            Router.navigate("/webview", "url" to h.url)
        }

        // 用户行为准则
        binding.moreCommonItem27.setOnClickListener(object :
            NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // When the config has no user_code_of_conduct, the production URL is used, in the
                // foreground too.
                val url = ConfigManager.configurationSnapshot.get()?.h5_common_cfg?.user_code_of_conduct
                    ?: "https://h5.app.example/webview/page/social/view/user_behavioral/index.html"
                // The time parameter is appended with "?" to whatever URL was chosen, the
                // configured one or the fallback.
                Router.navigate(
                    "/webview",
                    "url" to (url + "?time=" + System.currentTimeMillis())
                )
            }
        })
    }

    /**
     * Called from onResume, so the mall entry is rebuilt each time the page returns to the
     * foreground and follows the latest config and teen-mode state.
     */
    private fun initMallCenter() {
        val config = ConfigManager.configurationSnapshot.get()
        val storeConfig = config?.tt_ab_switch?.ab_app_store_config
        val packageName = AppInfo.getContext().packageName
        // The first branch whose ChannelConfig value equals the package name wins, so branch order
        // matters if two values coincide. An unmatched package falls back to cydanix_url.
        val url = when (packageName) {
            ChannelConfig.getInstance().tie -> storeConfig?.cydanix_url
            ChannelConfig.getInstance().topTop -> storeConfig?.tianu_url
            ChannelConfig.getInstance().foru -> storeConfig?.foru_url
            ChannelConfig.getInstance().cyrerex -> storeConfig?.cyrerex_url
            ChannelConfig.getInstance().maida -> storeConfig?.maida_url
            ChannelConfig.getInstance().tianpei -> storeConfig?.tianpei_url
            ChannelConfig.getInstance().dengban -> storeConfig?.dengban_url
            else -> storeConfig?.cydanix_url // 其他渠道使用默认地址
        }
        // A member in teen mode never sees the mall row, whatever URL is configured.
        val isYoung = MemberSession.storage.member.is_young ?: false
        val show = !url.isNullOrEmpty() && !isYoung
        mBinding?.moreCommonItem12?.visibility = if (show) View.VISIBLE else View.GONE
        // The listener captures the url chosen on this pass; the next onResume replaces it.
        mBinding?.moreCommonItem12?.setOnClickListener { view ->
            Router.build("/webview")
                .with("url", url)
                .with("show_title_bar", false)
                .navigate()
        }
    }

    private fun initTitleBar() {
        // Sets the title text and the back icon; the back tap pops through DefaultNavigator
        // instead of finishing the activity.
        mBinding?.titleBar?.middleTitle?.setText("更多")

        mBinding?.titleBar?.leftImage?.setImageResource(StyleIds.back)

        mBinding?.titleBar?.leftImage?.setOnClickListener { view ->
            DefaultNavigator.back()
        }
    }

    /**
     * Explains why the app should be exempt from battery optimization; "去设置" asks the system for
     * the exemption through BatteryOptimizationHelper when a context exists.
     */
    private fun showBackgroundProtectionDialog() {
        val dialog = hintDialog {
            title("教程详情")
            message("您在" + AppInfo.getAppName() + "房间开麦且切换应用时，如果您的手机系统内存过满，可能导致" + AppInfo.getAppName() + "被系统后台限制，出现卡麦、掉麦、闪退等问题，允许" + AppInfo.getAppName() + "省电策略的无限制,避免该原因导致的异常问题。操作步骤：应用信息页面找到省电策略，点击”省电策略”-选择”无限制”\n\n小提示：有些手机可能没有省电策略设置，可以关闭下应用的省电模式。")
            negativeButton("取消")
            positiveButton("去设置") {
                try {
                    this@MemberSettingFragment.context?.let {
                        BatteryOptimizationHelper.requestIgnoreBatteryOptimizations(it)
                    }
                } catch (e: Exception) {
                }
            }
        }
        // The hidden state of the background row is not updated when the user returns from the
        // settings page; a tap re-checks the state instead.
        DefaultNavigator.showDialog(dialog)
    }

    /**
     * Reads versionName from the package's own PackageInfo; if the package lookup fails it prints
     * the stack trace and returns an empty string.
     */
    fun getVersionName(context: Context): String {
        try {
            val pm = context.packageManager
            val pi = pm.getPackageInfo(context.packageName, 0)
            return pi.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here pairs with the unregister in onDestroy, so onPrivacyAgreedEvent can
        // fire while the view is gone but the fragment is still alive.
        EventBus.register(this)
        // Registers this fragment with NetPageUtil under the page key member_info_set_page.
        NetPageUtil.register(this, "member_info_set_page")
        // Taken before onCreateView, so initItems sees it when the agreement rows are decided.
        mSelf = MemberSession.storage.member
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses an existing binding when the view is recreated instead of inflating again.
        if (mBinding == null) {
            mBinding = FragmentMemberSettingBinding.inflate(inflater, container, false)
        }
        initTitleBar()
        initItems()

        // Loading starts only after the rows are wired, so results the presenter delivers find the
        // binding ready.
        mPresenter.load()

        return mBinding?.root
    }

    /**
     * A result code of 0 opens the configured certification URL with a title bar, or shows a toast
     * when none is set. Code 10015 shows nothing; any other code shows msg as a toast.
     */
    fun onEnterHostCertificationApplyPage(msg: String?, code: Int) {
        when (code) {
            0 -> {
                val h5Url = ConfigManager.configurationSnapshot.get()?.tt_ab_switch?.setting_host_certification?.h5_url ?: ""
                if (!TextUtils.isEmpty(h5Url)) {
                    Router.build("/webview").with("url", h5Url).with("show_title_bar", true).navigate()
                } else {
                    ToastUtils.showToast("跳转失败，请联系客服")
                }
            }
            10015 -> {
            }
            else -> {
                ToastUtils.showToast(msg)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration made in onCreate.
        EventBus.unregister(this)
    }

    /**
     * Writes real_status = 1 into the stored member through saveMember when a PrivacyAgreedEvent
     * arrives.
     */
    @Subscribe
    fun onPrivacyAgreedEvent(event: PrivacyAgreedEvent) {
        // 标记实名状态
        MemberSession.storage.saveMember {
            real_status = 1
        }
    }

    /**
     * The soft keyboard is hidden through the activity window's token whenever this page resumes;
     * it is skipped if the fragment has no activity.
     */
    override fun onResume() {
        super.onResume()
        // 隐藏软键盘
        activity?.apply {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                this.window.decorView.windowToken, 0
            )
        }

        // Runs on each resume, after the first view creation too, so the mall row visibility is
        // set again every time.
        initMallCenter()
    }

    override fun showSettings(setting: UserSetting?) {
    }
}
