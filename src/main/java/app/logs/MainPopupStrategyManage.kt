/*
 * Schedules and gates the home-screen popups on one main-thread Handler: a repeating top popup, a
 * find-CP popup, an encounter float and a full-screen recommended-room dialog. Each scheduling
 * method checks canShowPopup or canShowEncounterPopup, removes any pending copy of a runnable and
 * posts it again, with delays in seconds taken from the room popup setting or from fallback
 * defaults. The top and full-screen runnables post themselves again at the start of each run, so
 * they repeat until a remove method or dismissPopup cancels them. The find-CP runnable posts
 * itself again only on its no-friend path. The runnables either fetch data and post EventBus
 * events for other code to show, or build a dialog and show it themselves, keeping it in
 * popupDialog so it can be dismissed later.
 */
package app.logs

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.cydanix.core.common.data.bosom.BosomFriendExpendBean
import com.cydanix.feature.config.bean.RoomPopSetting
import com.cydanix.feature.echo.echo_api.bean.RecomRoomDialogInfo
import com.cydanix.feature.echo.echo_api.ui.EchoDialogRecomLiveRoomNew
import com.cydanix.feature.echo.echo_api.ui.dialog.NewUserFirstWithDrawToZFBDialog
import com.cydanix.feature.echo.echo_api.ui.dialog.OnMicRedPacketDialog
import com.cydanix.feature.echo.echo_api.ui.dialog.OnMicRedPacketDialog2
import com.cydanix.feature.echo.echo_api.ui.dialog.StartMatchGameFullScreenDialog
import com.cydanix.feature.echo.echo_api.ui.recommend.FleetRoomRecommendDialog
import com.cydanix.feature.echo.echo_api.ui.recommend.JhThirdPartyRoomRecommendDialog
import com.cydanix.feature.echo.echo_api.ui.recommend.KtvRoomRecommendDialog
import com.cydanix.feature.echo.echo_api.ui.recommend.PartyRoomRecommendDialog
import com.cydanix.feature.echo.echo_api.ui.recommend.RecommendDialogHelper
import com.cydanix.feature.member.avatar.upload.UploadAvatarFragment
import com.cydanix.feature.member.tags.MaleRecomListFragment
import com.cydanix.feature.member.tags.MaleTagsFragment
import com.cydanix.dranolor.dranolor_api.match.FindCpMatchingFragment
import com.cydanix.member.guide.ui.WidgetTeachingGuideFragment
import com.cydanix.pay.api.ui.pay.PayMethodFragment
import com.cydanix.pay.api.ui.rose.BuyRoseFragment
import com.daltavia.business.moment.publish.ui.publish.NewPublishFragment
import com.daltavia.business.moment.publish.ui.publish.PublicStickersEmojiFragment
import com.daltavia.business.moment.publish.ui.publish.PublicTypeFragment
import com.daltavia.business.moment.publish.ui.publish.PublishMomentFragment
import com.daltavia.business.moment.ui.dialog.LoginGuideStepPageFragment
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.feature.login.register.ui.RegisterChatGuideFragment
import app.echo.api.EchoApi
import app.moment.api.MomentApi
import app.auth.HttpClientManager
import app.session2.MemberSession
import app.env.AppInfo
import app.env.ChannelUtil
import app.navigation.DefaultNavigator
import app.prompt.PromptThrottle
import eventbus.EventBusManager
import app.config2.ChannelConfig
import app.util.isNullString
import httpcall.enqueueResult
import pop.PopApi
import event.EncounterPopEvent
import event.FindCpPopEvent
import event.TopPopEvent
import app.kit.ParseUtils
import cyvanex.ConfigManager
import logging.Logger2
import router.Router
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * 主页弹窗策略管理器
 * 负责管理和控制各种弹窗的显示逻辑，包括：
 * 1. 顶部弹窗、找CP弹窗、缘分浮窗
 * 2. 全屏弹窗（推荐直播弹窗）
 */
object MainPopupStrategyManage {
    private const val TAG = "MainPopupStrategyManage"

    // ========== 弹窗状态 ==========
    /**
     * 当前全屏弹窗实例
     */
    private var popupDialog: BaseDialogFragment? = null

    // ========== 推荐弹窗相关 ==========
    /**
     * 最近一次读取的推荐弹窗配置
     */
    private var roomPopSetting: RoomPopSetting? = null

    // ========== 顶部弹窗相关 ==========
    /**
     * UI 主线程 Handler
     */
    private val handler = Handler(Looper.getMainLooper())
    // ========== 用户状态相关 ==========
    /**
     * 是否有亲密关系好友
     */
    private var hasIntimacyFriend = false
    /**
     * 上次请求亲密关系好友的时间戳
     */
    private var lastRequestTime: Long = 0

    // ========== 弹窗显示判断 ==========
    /**
     * 判断弹窗是否正在显示
     */
    fun isPopupDialogShowing(): Boolean {
        // The null-safe chain gives false when no dialog is held, when its Dialog has not been
        // created yet, or when it exists but is hidden.
        return popupDialog?.dialog?.isShowing == true;
    }
    /**
     * 判断是否可以显示弹窗
     *
     * 检查规则：
     * 1. 用户角色限制（男生只能广播员正常逻辑，女生只能普通用户）
     * 2. 功能开关
     * 3. 渠道限制（华为渠道）
     */
    fun canShowPopup(): Boolean {
        // Role gate: a male with a nonzero anchor_role is blocked unless
        // is_male_boradcaster_normal_logical is true. For example, anchor_role 1 with the flag
        // false returns false, while the same user with the flag true goes on to the later checks.
        // A female with a nonzero anchor_role is always blocked.
        val member = MemberSession.storage.member
        // 男生只能广播员正常逻辑
        if (member.isMale()) {
            // getRoomPopSetting reads the configuration snapshot again and logs on every call, so
            // one canShowPopup call may read and log the setting up to four times.
            val isMaleBroadcaster = getRoomPopSetting()?.is_male_boradcaster_normal_logical ?: false
            if (!isMaleBroadcaster && member.anchor_role != 0) {
                return false
            }
        }
        // 女生只能普通用户
        if (member.isFemale() && member.anchor_role != 0) {
            return false
        }
        // 功能开关
        if (getRoomPopSetting()?.feature_switch != true) {
            // A missing setting makes feature_switch null, which fails this check. With no
            // configuration, canShowPopup returns false.
            return false
        }
        // 渠道限制
        if (ChannelUtil.isHuawei() && getRoomPopSetting()?.huawei_switch != true) {
            // On the Huawei channel, huawei_switch must be explicitly true. Null or false blocks
            // the popup.
            return false
        }
        return true;
    }
    /**
     * 判断是否可以显示缘分浮窗
     *
     * 检查规则：
     * 1. 渠道限制（华为渠道）
     */
    fun canShowEncounterPopup(): Boolean {
        // 渠道限制
        if (ChannelUtil.isHuawei() && getRoomPopSetting()?.huawei_switch != true) {
            return false
        }
        // Unlike canShowPopup, there is no role or feature_switch check here. On a non-Huawei
        // channel the encounter float is allowed even when the setting is missing.
        return true;
    }

    // ========== 定时任务管理 ==========
    /**
     * 取消顶部弹窗、找CP弹窗、全屏弹窗的定时任务，并关闭当前显示的全屏弹窗
     */
    fun dismissPopup() {
        // The encounter runnable is not removed here, so an encounter float that is already
        // scheduled still fires after this call.
        handler.removeCallbacks(topPopRunnable)
        handler.removeCallbacks(fullPopRunnable)
        handler.removeCallbacks(findCpRunnable)
        // The dialog is dismissed only when it is attached and showing. dismissAllowingStateLoss
        // does not throw if the fragment's state has already been saved. The reference is cleared
        // either way, so isPopupDialogShowing then returns false.
        if(this.popupDialog?.isAdded == true && this.popupDialog?.dialog?.isShowing == true)this.popupDialog?.dismissAllowingStateLoss()
        this.popupDialog = null;
    }

    /**
     * 调度顶部弹窗和找CP弹窗
     */
    fun scheduleTopAndFindCp() {
        // When the gate fails, callbacks that are already pending are left alone rather than
        // removed.
        if (canShowPopup()) {
            // Removing before posting matters because posting the same Runnable twice would make
            // it run twice.
            handler.removeCallbacks(topPopRunnable)
            handler.removeCallbacks(findCpRunnable)
            // Setting values are seconds and are multiplied to milliseconds. For example,
            // top_pop_cd_time 45 gives 45000 ms, and a null value falls back to 30 s.
            handler.postDelayed(topPopRunnable, (getRoomPopSetting()?.top_pop_cd_time ?: 30) * 1000L);
            handler.postDelayed(findCpRunnable, (getRoomPopSetting()?.find_cp_cd_time ?: 120) * 1000L);
        }
    }

    /**
     * 调度顶部弹窗、全屏弹窗和缘分浮窗（初始化）
     */
    fun scheduleInitialPopups() {
        // The setting is read once for the delays below, while canShowPopup reads it again on its
        // own.
        val setting = getRoomPopSetting()
        if (canShowPopup()) {
            handler.removeCallbacks(topPopRunnable)
            handler.removeCallbacks(fullPopRunnable)
            handler.removeCallbacks(findCpRunnable)
            // With the defaults, the full-screen dialog comes first at 10 s, then the top popup at
            // 30 s, then find-CP at 120 s. Find-CP uses its cd time for the first run as well.
            handler.postDelayed(fullPopRunnable, (setting?.full_pop_first_time ?: 10) * 1000L);
            handler.postDelayed(topPopRunnable, (setting?.top_pop_first_time ?: 30) * 1000L);
            handler.postDelayed(findCpRunnable, (setting?.find_cp_cd_time ?: 120) * 1000L);
        }
        // This gate does not depend on canShowPopup, so the encounter float can be scheduled even
        // when the other popups are refused.
        if (canShowEncounterPopup()) {
            handler.removeCallbacks(encounterRunnable)
            // encounterRunnable never posts itself again. A later showing happens only when
            // scheduleEncounterPopup is called.
            handler.postDelayed(encounterRunnable, (setting?.top_pop_encounter_first_time ?: 5) * 1000L);
        }
    }

    /**
     * 调度全屏弹窗
     *
     * 延迟指定时间后显示全屏推荐弹窗
     */
    fun scheduleFullPopup() {
        if (canShowPopup()) {
            handler.removeCallbacks(fullPopRunnable)
            // This first delay uses full_pop_cd_time, default 60 s. After that, the runnable's own
            // repeat uses full_pop_unshow_cd_time.
            handler.postDelayed(fullPopRunnable, (getRoomPopSetting()?.full_pop_cd_time ?: 60) * 1000L);
        }
    }

    /**
     * 移除顶部弹窗相关 Callback
     */
    fun removeTopPopCallbacks() {
        // The full-screen and encounter callbacks stay pending.
        handler.removeCallbacks(topPopRunnable)
        handler.removeCallbacks(findCpRunnable)
    }

    /**
     * 开始弹窗倒计时：首次调度各弹窗
     */
    fun startCountDown() = scheduleInitialPopups()

    /**
     * 隐藏推荐弹窗：取消全屏推荐弹窗的定时任务，并关闭正在显示的全屏弹窗
     */
    fun hideRecomDialog() {
        // Same as dismissPopup but limited to the full-screen task. Top, find-CP and encounter
        // stay scheduled.
        removeFullPopCallbacks()
        if (popupDialog?.isAdded == true && popupDialog?.dialog?.isShowing == true) popupDialog?.dismissAllowingStateLoss()
        popupDialog = null
    }

    /**
     * 移除全屏弹窗相关 Callback
     */
    fun removeFullPopCallbacks() {
        handler.removeCallbacks(fullPopRunnable)
    }

    /**
     * 调度缘分浮窗
     * 延迟 (top_pop_encounter_secound_time - top_pop_encounter_first_time) 的时间后再次执行缘分浮窗任务
     */
    fun scheduleEncounterPopup() {
        if (canShowEncounterPopup()) {
            handler.removeCallbacks(encounterRunnable)
            // Example: first time 5 and second time 180 post the next encounter run 175 s (175000
            // ms) from this call.
            val firstTime = getRoomPopSetting()?.top_pop_encounter_first_time ?: 5
            val secondTime = getRoomPopSetting()?.top_pop_encounter_secound_time ?: 180
            // 二次触发的延迟为两次配置时间之差
            handler.postDelayed(encounterRunnable, (secondTime - firstTime) * 1000L);
        }
    }

    // ========== 定时任务 Runnable ==========
    /**
     * 缘分浮窗定时任务
     *
     * 执行流程：
     * 1. 检查用户是否年轻模式
     * 2. 检查是否登录
     * 3. 发送缘分浮窗请求事件
     */
    private val encounterRunnable = Runnable {
        // 年轻模式不显示
        if (MemberSession.storage.member.is_young == true) {
            // Comparing with true treats a null is_young as not young.
            return@Runnable
        }
        // 未登录不显示
        if (!MemberSession.isLoggedIn()) {
            return@Runnable
        }
        // 发送缘分浮窗请求事件
        EventBusManager.post(EncounterPopEvent(null))
    }

    /**
     * Every call reads the snapshot again and overwrites the roomPopSetting field, so the field
     * only holds the latest read. Callers always go through this method rather than the field.
     */
    fun getRoomPopSetting(): RoomPopSetting? {
        roomPopSetting = ConfigManager.getConfigurationSnapshot().get()?.recommend_room_pop_setting
        Logger2.log(TAG, "getRecommendRoomPopSetting :: ${roomPopSetting?.toString()}")
        return roomPopSetting;
    }

    /**
     * 顶部弹窗定时任务
     *
     * 执行流程：
     * 1. 根据配置的时间间隔（top_pop_cd_time）循环执行
     * 2. 检查用户是否年轻模式
     * 3. 检查是否登录
     * 4. 检查新用户跳过配置
     * 5. 发送顶部弹窗请求事件
     */
    private val topPopRunnable = object : Runnable {
        // The next run is posted before any check, so the loop keeps going even when the checks
        // below return early or the request fails. Only removeCallbacks stops it.
        override fun run() {
            // 循环执行：根据配置的时间间隔重复
            handler.postDelayed(this, (getRoomPopSetting()?.top_pop_cd_time ?: 30) * 1000L)
            // 年轻模式不显示
            if (MemberSession.storage.member.is_young == true) {
                return
            }
            // 未登录不显示
            if (!MemberSession.isLoggedIn()) {
                return
            }
            // New-male limit, read through getModuleConfigLive rather than the snapshot behind
            // getRoomPopSetting. The account age is now in seconds minus the parsed created_at
            // value, and the run is skipped while that age is below limit_register_time_jh. For
            // example, an age of 1000 against a limit of 3600 skips; a null limit becomes 0, so
            // nothing is skipped.
            if (ConfigManager.getModuleConfigLive()?.get()?.recommend_room_pop_setting?.limit_top_pop_cd_for_new_male_jh == true && (MemberSession.storage.member.isMale())) {
                val update = System.currentTimeMillis() / 1000 - (MemberSession.storage.member.created_at?.let { ParseUtils.parseTimestamp(it) } ?: 0)
                if (update < (ConfigManager.getModuleConfigLive()?.get()?.recommend_room_pop_setting?.limit_register_time_jh ?: 0)) {
                    //新注册的男性用户在限制时间内，不处理
                    return
                }
            }
            //获取悬浮直播间数据并展示弹窗
            HttpClientManager.createApi(PopApi::class.java).getTopPop().enqueueResult {
                // The response is passed unchanged in TopPopEvent, unless the current fragment is
                // the web view fragment, in which case nothing is posted.
                onSuccess { call, response ->
                    val blockList = listOf("com.daltavia.feature.webview.ui.WebViewFragment")
                    val currentFragmentClassName = DefaultNavigator.currentFragment()?.javaClass?.name
                    if (blockList.contains(currentFragmentClassName)) {
                        return@onSuccess
                    }
                    //发送顶部弹窗请求事件
                    EventBusManager.post(TopPopEvent(response))
                }
                // A failure is only logged. The next run was already posted at the top of run().
                onFailure { call, e ->
                    Logger2.log(TAG, "onFailure:: ${e.toString()}")
                }
            }
        }
    }

    /**
     * Turns the intimacy request into a Boolean callback. The callback runs before
     * hasIntimacyFriend is updated. On an unsuccessful response or an error, the callback gets
     * false but the cached flag keeps its previous value.
     */
    private class BosomFriendObserver(private val callback: (Boolean) -> Unit) :
        Observer<ResponseBaseBean<BosomFriendExpendBean>> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(response: ResponseBaseBean<BosomFriendExpendBean>) {
            if (response.isSuccess) {
                val items = response.data?.items
                // Only an item with intimacy_relation 1 counts. Null or empty items give false.
                val hasIntimacy = items?.firstOrNull { it.intimacy_relation == 1 }
                callback(hasIntimacy != null)
                hasIntimacyFriend = hasIntimacy != null
            } else {
                callback(false)
            }
        }
        override fun onError(e: Throwable) {
            callback(false)
        }
        override fun onComplete() {}
    }

    /**
     * Unlike the top runnable, this one posts itself again only inside the callback, on the
     * no-friend path after the web-view check. So young mode, being logged out, the new-male
     * limit, having a friend or a current web view all end the loop until something schedules it
     * again.
     */
    private class FindCpPopupRunnable : Runnable {
        override fun run() {
            // 年轻模式不显示
            if (MemberSession.storage.member.is_young == true) {
                return
            }
            // 未登录不显示
            if (!MemberSession.isLoggedIn()) {
                return
            }
            if (ConfigManager.getModuleConfigLive()?.get()?.recommend_room_pop_setting?.limit_top_pop_cd_for_new_male_jh == true && (MemberSession.storage.member.isMale())) {
                val update = System.currentTimeMillis() / 1000 - (MemberSession.storage.member.created_at?.let { ParseUtils.parseTimestamp(it) } ?: 0)
                if (update < (ConfigManager.getModuleConfigLive()?.get()?.recommend_room_pop_setting?.limit_register_time_jh ?: 0)) {
                    //新注册的男性用户在限制时间内，不处理
                    return
                }
            }
            // The callback runs at once when the cache is fresh, or later on the main thread after
            // the request. Because this is a class, `this` inside the lambda is the runnable that
            // gets posted again.
            checkBosomFriend { hasFriend ->
                if (hasFriend) {
                    // 有亲密好友时，不触发找CP功能
                } else {
                    val blockList = listOf("com.daltavia.feature.webview.ui.WebViewFragment")
                    val currentFragmentClassName = DefaultNavigator.currentFragment()?.javaClass?.name
                    if (blockList.contains(currentFragmentClassName)) {
                        return@checkBosomFriend
                    }
                    // The next run is posted before the event, using find_cp_cd_time with a 120 s
                    // default.
                    handler.postDelayed(this, (getRoomPopSetting()?.find_cp_cd_time ?: 120) * 1000L)
                    //发送找CP弹窗事件
                    EventBusManager.post(FindCpPopEvent())
                }
            }
        }
    }

    /**
     * One shared instance, so removeCallbacks matches the object that was posted.
     */
    private val findCpRunnable = FindCpPopupRunnable()

    // 检查是否有亲密关系好友（使用缓存）
    private fun checkBosomFriend(callback: (Boolean) -> Unit) {
        val currentTime = System.currentTimeMillis()
        // 300000 ms is five minutes. lastRequestTime starts at 0, so the first call always sends a
        // request. It is set before the request goes out, so a failed request still blocks new
        // requests for five minutes and the old cached flag is returned.
        if (currentTime - lastRequestTime < 300000) {
            callback(hasIntimacyFriend)
            return
        }
        lastRequestTime = currentTime
        // The subscription's Disposable is not kept, and the result is delivered on the main
        // thread.
        HttpClientManager.createApi(MomentApi::class.java)
            .getIntimacyRelationMembers(MemberSession.uid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BosomFriendObserver(callback))
    }

    /**
     * 全屏弹窗定时任务
     *
     * 执行流程：
     * 1. 根据配置的时间间隔（full_pop_unshow_cd_time）循环执行
     * 2. 检查用户是否年轻模式
     * 3. 检查是否登录
     * 4. 检查是否已有弹窗显示
     * 5. 检查路由状态（直播间、JH花园Tab）
     * 6. 检查返回栈中的弹窗（上麦红包、提现）
     * 7. 检查当前 Fragment（匹配中、引导页、发布页、购买页）
     * 8. 请求推荐直播间数据
     * 9. 显示全屏推荐弹窗
     */
    private val fullPopRunnable: Runnable = object : Runnable {
        // The repeat interval comes from full_pop_unshow_cd_time, default 60 s, and is posted
        // before the checks, as in the top runnable.
        override fun run() {
            // 循环执行：根据配置的时间间隔重复
            handler.postDelayed(this, (getRoomPopSetting()?.full_pop_unshow_cd_time ?: 60) * 1000L)
            // 年轻模式不显示
            if (MemberSession.storage.member.is_young == true) {
                return
            }
            // 未登录不显示
            if (!MemberSession.isLoggedIn()) {
                return
            }
            // 已有弹窗显示，不处理
            if (popupDialog?.dialog?.isShowing == true) {
                return
            }
            // 在直播间内，不显示
            if ((Router.getValue("/in/live_room") as? Boolean) == true) {
                return
            }
            // 在JH花园Tab，不显示
            if ((Router.getValue("/is/current/jh_garden/tab") as? Boolean) == true) {
                return
            }
            val navigator = DefaultNavigator
            // 上麦红包弹窗显示，不处理
            if (navigator.isInBackStack(null, OnMicRedPacketDialog::class.java as Class<Fragment>)) {
                return
            }
            // 提现弹窗显示，不处理
            if (navigator.isInBackStack(null, NewUserFirstWithDrawToZFBDialog::class.java as Class<Fragment>)) {
                return
            }
            // Fragment class names are compared as strings against Kotlin qualified names.
            val currentClassName = navigator.currentFragment()?.javaClass?.name
            // 匹配中不弹插屏
            if (currentClassName == FindCpMatchingFragment::class.qualifiedName) {
                return
            }
            // 获取配置
            val configuration = ConfigManager.getConfigurationSnapshot().get()
            // 获取更多配置
            val aiCfg = configuration?.ai_friend_cfg
            // AI配置多长时间不弹
            val ignoreWindow = aiCfg?.ignore_window
            val exceptedPageList = mutableListOf(
                // 上传头像页面
                UploadAvatarFragment::class.qualifiedName
                    ?: "",
                // 上传微信页面
                WidgetTeachingGuideFragment::class.qualifiedName
                    ?: "",
                // 选标签页面
                MaleTagsFragment::class.qualifiedName
                    ?: "",
                // 标签推荐页面
                MaleRecomListFragment::class.qualifiedName
                    ?: "",
                // 引导页面
                LoginGuideStepPageFragment::class.qualifiedName
                    ?: "",
                // 聊天引导页面
                RegisterChatGuideFragment::class.qualifiedName
                    ?: "",
                // 开始匹配游戏全屏弹窗页面
                StartMatchGameFullScreenDialog::class.qualifiedName
                    ?: "",
            )
            // The run is skipped when the current fragment is any of the onboarding and guide
            // pages listed above.
            if (!currentClassName.isNullString() && exceptedPageList.contains(
                    currentClassName
                )
            ) {
                return
            }
            // 发布动态相关页面
            val publishPageList = mutableListOf(
                // 动态发布选择页面
                PublicTypeFragment::class.qualifiedName,
                // FF表情
                PublicStickersEmojiFragment::class.qualifiedName,
                // 动态发布页面
                NewPublishFragment::class.qualifiedName,
                // 发布个人动态
                PublishMomentFragment::class.qualifiedName
            )
            // The current fragment is read again here and compared against the publish pages.
            if (publishPageList.contains(navigator.currentFragment()?.javaClass?.name)) {
                return
            }
            // 购买 Rose 相关页面
            val buyRosePageList = mutableListOf(
                BuyRoseFragment::class.qualifiedName,
                PayMethodFragment::class.qualifiedName,
            )
            // Buying roses or choosing a pay method also suppresses the dialog.
            if (buyRosePageList.contains(navigator.currentFragment()?.javaClass?.name)) {
                return
            }
            // 请求推荐直播间数据
            val smallPopCall =
                HttpClientManager.createApi(EchoApi::class.java)
                    .getRecommendRoomPopBig()
            // A response is dropped when it is null, when its room_id is null, or when room_id is
            // zero or negative, for example room_id 0.
            smallPopCall.enqueueResult {
                onSuccess { call, response ->
                    if (response == null || response.room_id == null || (response.room_id ?: 0) <= 0) {
                        //房间无效，不处理
                        return@onSuccess
                    }
                    // Login is checked again because the request is asynchronous. When logged out,
                    // the callbacks are not removed, so the loop keeps running.
                    if (MemberSession.isLoggedIn()) {
                        val member = MemberSession.storage.member
                        //已登录
                        if (!member.isMale() && member.family != null) {
                            //非男性用户，且有公会信息
                            if (AppInfo.requireContext().packageName != ChannelConfig.getChannel().mirra) {
                                //包名与渠道配置不一致时，展示上麦红包弹窗
                                popupDialog = OnMicRedPacketDialog2.newInstance(response)
                                // The red-packet dialog is used only for non-male members with a
                                // family, and only when the package name differs from the
                                // channel's mirra. Otherwise nothing is shown, but the loop is
                                // still cancelled below.
                                popupDialog?.let { dialog ->
                                    DefaultNavigator.showDialogWithThrottle(dialog, throttle = PromptThrottle())
                                }
                            }
                        } else {
                            //男性用户 或 无公会信息，展示推荐直播间弹窗
                            //排除游戏大厅和网页页面
                            val blockList = mutableListOf("com.daltavia.business.moment.gamemall.GameHallFragment", "com.daltavia.feature.webview.ui.WebViewFragment")
                            // Returning here skips removeFullPopCallbacks, so on the game hall or
                            // web view pages the loop keeps repeating.
                            val currentFragmentClassName = DefaultNavigator.currentFragment()?.javaClass?.name
                            if (blockList.contains(currentFragmentClassName)) {
                                return@onSuccess
                            }
                            val popupDialogInfo = createRecomDialog(response)
                            // popupDialog is overwritten even with null, which drops the reference
                            // to any earlier dialog.
                            this@MainPopupStrategyManage.popupDialog = popupDialogInfo
                            if (popupDialogInfo != null) {
                                val throttle = PromptThrottle()
                                throttle.maxCount = 100
                                // count is set to 3 when feature_dialog_cover_switch is true and
                                // to 0 otherwise, with maxCount fixed at 100.
                                throttle.count = if (getRoomPopSetting()?.feature_dialog_cover_switch == true) 3 else 0
                                DefaultNavigator.showDialogWithThrottle(popupDialogInfo, throttle = throttle)
                            }
                        }
                        // Reached for every logged-in valid response, whether or not a dialog was
                        // shown. After this, scheduleFullPopup or scheduleInitialPopups must be
                        // called to resume.
                        removeFullPopCallbacks()
                    }
                }
                onComplete { call, response ->
                }
                onFailure { call, e ->
                    Logger2.log(TAG, "checkShowRecomLiveDialog :: onFailure $e");
                }
            }
        }
    }

    /**
     * Returns null for null info. For variant two, pop_target 1 gives EchoDialogRecomLiveRoomNew,
     * 2 gives Fleet, 4 gives Ktv, and any other value, including 3 or null, gives Party. Otherwise
     * RecommendDialogHelper chooses between the third-party dialog and EchoDialogRecomLiveRoomNew.
     */
    fun createRecomDialog(info: RecomRoomDialogInfo?): BaseDialogFragment? {
        if (info == null) {
            return null
        }
        var popupDialogInfo: BaseDialogFragment? = null
        if (AppInfo.isVariantTwo) {
            popupDialogInfo = when (info.pop_target) {
                1 -> {
                    EchoDialogRecomLiveRoomNew.newInstance(info)
                }

                2 -> {
                    FleetRoomRecommendDialog.newInstance(info)
                }

                4 -> KtvRoomRecommendDialog.newInstance(info)
                else -> PartyRoomRecommendDialog.newInstance(info)
            }
        } else {
            popupDialogInfo = if (RecommendDialogHelper.canShowRecommend(info)) {
                JhThirdPartyRoomRecommendDialog.fromInfo(info)
            } else {
                EchoDialogRecomLiveRoomNew.newInstance(info)
            }
        }
        return popupDialogInfo
    }
}
