/*
 * Serves the keepsake feature's router entry points as one singleton. Each public method reads
 * parameters from a RouteRequest, applies gates such as young mode, app variant or test build, and
 * then either opens a dialog through DefaultNavigator, routes to a webview page, or calls
 * IntimacyApi or MomentApi. Methods that return a RouterCallback create it synchronously and hand
 * it back at once; a network callback or a task posted on TaskRunner completes it later.
 * Gift-package results are cached per uid, the first-pay status in a single field, and some
 * dialogs are kept in fields so later calls can check them.
 */
package com.cydanix.keepsake

import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.auth.HttpClientManager
import app.env.AppInfo
import app.env.EnvGuard
import app.env.ToastUtils
import app.eventbus.EventBus
import app.intimacy.IntimacyApi
import app.model.CpGiftActivityEndedEvent
import app.moment.api.MomentApi
import app.navigation.DefaultNavigator
import app.prompt.PromptThrottle
import app.session2.MemberSession
import app.util.isNullString
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.pay.FirstPayStatusBean
import com.cydanix.feature.common.bean.bean.ActivityCPGiftPackageBean
import com.cydanix.keepsake.bean.ApplyRelationCustomBody
import com.cydanix.keepsake.dialog.CpSpaceEnterDialog
import com.cydanix.keepsake.dialog.FirstChargeGuideDialog
import com.cydanix.keepsake.dialog.FirstChargeSuccessDialog
import com.cydanix.keepsake.dialog.cpgift.CPGiftPackageActivityCommonDialog
import com.cydanix.keepsake.dialog.cpgift.OneYuanGiftPackageDialog
import com.cydanix.keepsake.dialog.cpgift.OneYuanGiftSuccessDialog
import com.daltavia.core.uikit.component.showTextHintDialog
import task.TaskRunner
import logging.Logger2
import app.clock.Clock
import router.Router
import com.daltavia.core.router.callback.RouterCallback
import router.RouteRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import app.kit.ParseUtils
import httpcall.enqueueResult
import java.lang.ref.WeakReference

object KeepsakeModule {
    private val TAG = "KeepsakeModule"

    internal var cpGiftPackageDialog: CPGiftPackageActivityCommonDialog? = null

    internal var oneYuanGiftPackageDialog: OneYuanGiftPackageDialog? = null

    /**
     * Holds the last success dialog this object opened, so openOneYuanGiftSuccessDialog can skip
     * opening another while that one is still showing.
     */
    private var oneYuanGiftPackageSuccessDialog: OneYuanGiftSuccessDialog? = null

    // 缓存
    internal val cpGiftPackageCache = HashMap<String, ActivityCPGiftPackageBean>()

    // 1元礼包cache
    internal val oneYuanGiftCache = HashMap<String, ActivityCPGiftPackageBean>()

    // 首充礼包缓存
    internal var firstPayStatus: FirstPayStatusBean? = null

    // 首充引导弹窗弱引用
    internal var firstChargeGuideDialogRef: WeakReference<FirstChargeGuideDialog>? = null

    /**
     * 监听应用切换前后台事件
     */
    init {
        // Runs once, on first access to this object; the Lifecycle library expects observers to be
        // added on the main thread, so the first access should happen there.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                // The refresh only happens when a status was fetched earlier and its activate flag
                // is true; a null status or a false flag causes no request when the app returns to
                // the foreground.
                if (firstPayStatus?.activate == true) {
                    // 重新获取最新首充状态
                    Router.build("/keepsake/get/first_paid_status")
                        .withParam("force_refresh", true)
                        .navigate()
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
            }
        })
    }

    /**
     * Empties both gift-package caches, so the next cached lookup for any uid goes to the network;
     * firstPayStatus and the dialog fields are left as they are.
     */
    fun clearCpGiftCaches() {
        cpGiftPackageCache.clear()
        oneYuanGiftCache.clear()
        TopGlobalViewDispatcher.stopDispatchThread()
    }

    /**
     * A missing target_id is sent to the query as "", while QueryRelationCallback still receives
     * the original nullable value.
     */
    fun routeRelationTarget(requireRoute: RouteRequest) {
        val isSelfGift = requireRoute.getBoolean("is_self")
        val relationId = requireRoute.getString("target_id")

        queryRelationStatus(relationId ?: "", QueryRelationCallback(isSelfGift, relationId))
    }

    /**
     * observeOn moves delivery to the main thread, so RelationDetailSubscriber receives results
     * there whatever thread the request ran on.
     */
    fun fetchRelationDetailOf(relationId: String?) {
        HttpClientManager.create(MomentApi::class.java)
            .getIntimacyRelationMembers(relationId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RelationDetailSubscriber())
    }

    private fun fetchCpGiftPackage(action: (Boolean, ActivityCPGiftPackageBean) -> Unit) {
        val call = HttpClientManager.create(IntimacyApi::class.java).getActivityGiftPackage(1)
        call.enqueueResult(callback = CpGiftPackageCallback(action))
    }

    /**
     * The cache is keyed by the current uid, so switching accounts never serves another member's
     * entry. With a cached value and no force_refresh, the value is posted 100 ms later, which
     * means the caller gets the RouterCallback before it completes; otherwise a fresh fetch fills
     * it.
     */
    fun fetchCachedCpGiftPackage(requireRoute: RouteRequest): RouterCallback<ActivityCPGiftPackageBean?> {
        val forceRefresh: Boolean = requireRoute.getBoolean("force_refresh", false)
        Logger2.d(TAG, "getCachedCPGiftPackageActivity")
        val result = RouterCallback<ActivityCPGiftPackageBean?>()
        val cachedValue = cpGiftPackageCache[MemberSession.getUid()]
        if (cachedValue != null && !forceRefresh) {
            TaskRunner.postDelayed(100L, CachedGiftCallback(result, cachedValue))
        } else {
            fetchCpGiftPackage(CpGiftFetchCallback(result))
        }
        return result
    }

    /**
     * Same flow as fetchCachedCpGiftPackage but on oneYuanGiftCache. A null uid is looked up under
     * the key "" instead of null.
     */
    fun getCachedOneYuanGift(requireRoute: RouteRequest): RouterCallback<ActivityCPGiftPackageBean?> {
        val forceRefresh = requireRoute.getBoolean("force_refresh", false)
        Logger2.d(TAG, "getCachedOneYuanGiftActivity forceRefresh=$forceRefresh")
        val result = RouterCallback<ActivityCPGiftPackageBean?>()
        val uid = MemberSession.getUid() ?: ""
        val cachedValue = oneYuanGiftCache[uid]
        if (cachedValue != null && !forceRefresh) {
            TaskRunner.postDelayed(100, OneYuanCachedCallback(result, cachedValue))
        } else {
            fetchOneYuanGiftPackage(OneYuanFetchCallback(result))
        }
        return result
    }

    /**
     * Young-mode members return at once. Members registered more than 8 days ago (variant two) or
     * 4 days ago (other variants) are also turned away. When the request came from a click, that
     * rejection posts CpGiftActivityEndedEvent and shows a toast.
     */
    fun openCpGiftPackageDialog(requireRoute: RouteRequest) {
        if (MemberSession.storage.member.is_young == true) {
            return
        }

        var from: String = requireRoute.getString("from", "");

        // Seconds since registration, so parseTimestamp's result is treated as seconds. If
        // created_at is null, 0 is subtracted and diff becomes the whole epoch time, far above
        // either limit, so the dialog never opens. Example: registered 5 days ago gives diff =
        // 432000, below 691200 (8 days) but above 345600 (4 days).
        val diff = Clock.currentTimeMillis() / 1000 -
            (MemberSession.storage.member.created_at?.let { ParseUtils.parseTimestamp(it) } ?: 0L)
        val duration = if (AppInfo.isVariantTwo) {
            8 * 24 * 60 * 60 // 注册时间超过8天不弹窗
        } else {
            4 * 24 * 60 * 60 // 注册时间超过4天不弹窗
        }
        if (diff > duration) {
            Logger2.d(TAG, "showCpGiftPackageDialog::注册时间大余X小时,duration=$duration：createTimeDiff=$diff")
            if (from == "click") {
                EventBus.post(CpGiftActivityEndedEvent())
                ToastUtils.show("活动已经结束啦～")
            }
            return
        }
        fetchCpGiftPackage(ShowCpGiftPackageCallback(from))
    }

    fun fetchAndShowCpGiftPackage(requireRoute: RouteRequest) {
        fetchCpGiftPackage(CpGiftRefreshAction())
    }

    fun getFirstChargeRulesUrl(requireRoute: RouteRequest): String {
        return if (AppInfo.isTestEnv()) {
            "https://h5-test.app.example/webview/page/social/view/rules/shouchong/index.html?showTopBar=0"
        } else {
            "https://h5.app.example/webview/page/social/view/rules/shouchong/index.html?showTopBar=0"
        }
    }

    fun getChongjinbiRulesUrl(requireRoute: RouteRequest): String {
        return if (AppInfo.isTestEnv()) {
            "https://h5-test.app.example/webview/page/social/view/rules/chongjinbi/index.html"
        } else {
            "https://h5.app.example/webview/page/social/view/rules/chongjinbi/index.html"
        }
    }

    /**
     * Outside variant two the fail callback is posted after 100 ms and no request is made. Inside
     * it, a null cache or force_refresh triggers the network call; otherwise the cached status is
     * posted after the same delay.
     */
    fun fetchFirstPayStatus(requireRoute: RouteRequest): RouterCallback<FirstPayStatusBean?> {
        val result = RouterCallback<FirstPayStatusBean?>()

        if (!AppInfo.isVariantTwo) {
            TaskRunner.postDelayed(100L, FirstPayFailCallback(result))
            return result
        }

        val forceRefresh = requireRoute.getBoolean("force_refresh", false)
        if (forceRefresh || firstPayStatus == null) {
            val call = HttpClientManager.create(IntimacyApi::class.java).getGardenFirstPayStatus()
            call.enqueueResult(callback = FirstPayFetchCallback(result))
        } else {
            TaskRunner.postDelayed(100L, FirstPayCachedCallback(result))
        }

        return result
    }

    fun openFirstChargeGuideDialog(requireRoute: RouteRequest) {
        if (!AppInfo.isVariantTwo) {
            return
        }

        val scene = requireRoute.getString("scene")
        val popupSource = requireRoute.getString("popup_source")
        // The check runs before the dialog is built and does not stop the method; the dialog is
        // created and navigated to whatever it does.
        EnvGuard.check(on1Variant = FirstChargeGuideEnvAction())
        val dialog = FirstChargeGuideDialog()
        // A weak reference lets other code reach the open guide dialog without this singleton
        // keeping it alive after it is dismissed.
        firstChargeGuideDialogRef = WeakReference<FirstChargeGuideDialog>(dialog)
        dialog.bindData(
            scene = scene,
            popupSource = popupSource,
        )
        DefaultNavigator.navigateDialog(dialog = dialog)
    }

    fun openFirstChargeSuccessDialog(requireRoute: RouteRequest) {
        if (!AppInfo.isVariantTwo) {
            return
        }

        val bgUrl = requireRoute.getString("bg_url")
        val dialog = FirstChargeSuccessDialog()
        dialog.bindData(bgUrl = bgUrl)
        // A new throttle is built on every call, so its counter starts from the same values each
        // time.
        val throttle = PromptThrottle().apply {
            count = 1 // 计数器 = 1
            maxCount = 100 // 最大显示次数 = 100
            intervalMillis = 10 * 60 * 1000L // 时间间隔 = 10分钟
        }
        DefaultNavigator.navigateDialog(dialog = dialog, promptThrottle = throttle)
    }

    private fun fetchOneYuanGiftPackage(action: (Boolean, ActivityCPGiftPackageBean?) -> Unit) {
        val call = HttpClientManager.create(IntimacyApi::class.java).getActivityGiftPackage(12)
        call.enqueueResult(callback = OneYuanDialogCallback(action))
    }

    /**
     * Wraps the plain lambda in RelationStatusCallback, so callers only ever see a Long from the
     * relation-member request.
     */
    fun queryRelationStatus(targetId: String, callback: (Long) -> Unit) {
        val call = HttpClientManager.create(IntimacyApi::class.java).getRelationMembers(targetId)
        call.enqueueResult(callback = RelationStatusCallback(callback))
    }

    fun openCloseFriendH5(requireRoute: RouteRequest) {
        val memberId = requireRoute.getString("member_id") ?: ""
        val targetId = requireRoute.getString("target_id") ?: ""
        val currentId = MemberSession.getUid() ?: ""
        // The current uid and both route ids must all pass isNullString; otherwise a toast is
        // shown and no page opens.
        if (isNullString(currentId) || isNullString(memberId) || isNullString(targetId)) {
            ToastUtils.show("参数错误")
            return
        }

        // Example: current "A", member_id "B", target_id "A" gives ("A", "A", "B"), so the query
        // becomes member_id=A&target_id=A&peer_id=B.
        val ids = resolveRelationIds(memberId, targetId, currentId)
        var resolvedMemberId = ids.first
        var resolvedTargetId = ids.second
        var resolvedPeerId = ids.third

        val h5Url = if (AppInfo.isTestEnv()) {
            "https://h5-test.app.example/webview/page/social/view/close_friend/index.html"
        } else {
            "https://h5.app.example/webview/page/social/view/close_friend/index.html"
        }
        // The default of -1 keeps is_visitor out of the URL; 0 and above are appended as given.
        val isVisitor = requireRoute.getInt("is_visitor", -1)

        val paramsBuilder = StringBuilder()
        // Each id goes through Uri.encode, so characters such as & or = in an id cannot split or
        // add query parameters.
        paramsBuilder.append("member_id=").append(Uri.encode(resolvedMemberId))
        paramsBuilder.append("&target_id=").append(Uri.encode(resolvedTargetId))
        paramsBuilder.append("&peer_id=").append(Uri.encode(resolvedPeerId))
        if (isVisitor >= 0) {
            paramsBuilder.append("&is_visitor=").append(isVisitor)
        }

        val fullUrl = "$h5Url?${paramsBuilder}"
        Logger2.d(TAG, "openCloseFriendH5::url=$fullUrl")
        Router.build("/webview")
            .withParam("url", fullUrl)
            .withParam("show_title_bar", false)
            .navigate()
    }

    fun openIntimateSpaceH5(requireRoute: RouteRequest) {
        if (MemberSession.storage.member.is_young == true) {
            ToastUtils.show("未成年人模式下，该功能禁用")
            return
        }

        val memberId = requireRoute.getString("member_id") ?: ""
        val targetId = requireRoute.getString("target_id") ?: ""
        // relation is always appended, as 0 when the route gives none; tab, like is_visitor in
        // openCloseFriendH5, only appears when it is 0 or above. This page is opened without the
        // show_title_bar=false parameter used for the close-friend page.
        val intimacyRelation = requireRoute.getInt("intimacy_relation", 0)
        val currentId = MemberSession.getUid() ?: ""
        if (isNullString(currentId) || isNullString(memberId) || isNullString(targetId)) {
            ToastUtils.show("参数错误")
            return
        }

        val ids = resolveRelationIds(memberId, targetId, currentId)
        var resolvedMemberId = ids.first
        var resolvedTargetId = ids.second
        var resolvedPeerId = ids.third

        val h5Url = if (AppInfo.isTestEnv()) {
            "https://h5-test.app.example/webview/page/social/view/cyrerex_intimate_space/index.html"
        } else {
            "https://h5.app.example/webview/page/social/view/cyrerex_intimate_space/index.html"
        }
        val tab = requireRoute.getInt("tab", -1)

        val paramsBuilder = StringBuilder()
        paramsBuilder.append("member_id=").append(Uri.encode(resolvedMemberId))
        paramsBuilder.append("&target_id=").append(Uri.encode(resolvedTargetId))
        paramsBuilder.append("&peer_id=").append(Uri.encode(resolvedPeerId))
        paramsBuilder.append("&relation=").append(Uri.encode(intimacyRelation.toString()))
        if (tab >= 0) {
            paramsBuilder.append("&tab=").append(tab)
        }

        val fullUrl = "$h5Url?${paramsBuilder}"
        Logger2.d(TAG, "openDialogCpSpace::cyrerex intimate space url=${fullUrl}")
        Router.build("/webview").withParam("url", fullUrl).navigate()
    }

    /**
     * Returns early unless AppInfo.isTest is set. The member parameters use safe casts, so a
     * missing or wrongly typed value reaches bindData as null rather than throwing.
     */
    fun openCpSpaceEnterDialog(requireRoute: RouteRequest) {
        if (!AppInfo.isTest) {
            return
        }
        val fromMember = requireRoute.get("member") as? Member
        val cpMember = requireRoute.get("target") as? Member
        val isAppStartUse = requireRoute.getBoolean("isAppStartUse")
        val dialog = CpSpaceEnterDialog()
        dialog.bindData(
            fromMember = fromMember,
            cpMember = cpMember,
            isAppStartUse = isAppStartUse,
            closeListener = CpSpaceEnterCloseAction()
        )
        DefaultNavigator.navigateDialog(dialog = dialog, promptThrottle = PromptThrottle())
    }

    fun openBindRelationDialog(requireRoute: RouteRequest) {
        val target = requireRoute.get("target_member") as? Member
        val gift = requireRoute.get("keepsake_gift") as? Gift
        val roomId = requireRoute.getInt("room_id")
        val sceneType = requireRoute.getString("scene_type")
        DefaultNavigator.navigateDialog(
            dialog = KeepsakeGotoBindRelationDialog.newInstance(
                target,
                gift,
                roomId,
                sceneType
            )
        )
    }

    /**
     * The from and scene values travel with KeepsakeModuleShowGiftPackage to the fetch result.
     * Young-mode members are stopped before any request is made.
     */
    fun openCpGiftPackageFrom(requireRoute: RouteRequest) {
        if (MemberSession.storage.member.is_young == true) {
            return
        }

        val from = requireRoute.getString("from", "")
        val scene = requireRoute.getString("scene", "")
        fetchOneYuanGiftPackage(KeepsakeModuleShowGiftPackage(from, scene))
    }

    fun openOneYuanGiftSuccessDialog(requireRoute: RouteRequest) {
        val dialog = oneYuanGiftPackageSuccessDialog
        // Only the dialog stored by an earlier call is checked; once it is no longer showing, a
        // new one replaces it in the field.
        if (dialog?.dialog?.isShowing == true) {
            return
        }

        val scene = requireRoute.getString("scene", "")
        val successDialog = OneYuanGiftSuccessDialog()
        successDialog.bindScene(scene)
        oneYuanGiftPackageSuccessDialog = successDialog
        DefaultNavigator.navigateDialog(dialog = successDialog, promptThrottle = PromptThrottle())
    }

    /**
     * With change_to_cp the type is forced to 1 and a text hint dialog is shown first, its builder
     * given the request, type and result. Without it, the route's type goes straight to
     * sendRelationApply.
     */
    fun sendKeepsakeGift(requireRoute: RouteRequest): RouterCallback<Boolean> {
        val result = RouterCallback<Boolean>()
        val shouldBind = requireRoute.getBoolean("change_to_cp")
        val type = if (shouldBind) {
            1
        } else {
            requireRoute.getInt("type")
        }
        if (shouldBind) {
            DefaultNavigator.navigateDialog(
                dialog = showTextHintDialog(
                    builder = BindRelationCallback(requireRoute, type, result)
                )
            )
        } else {
            sendRelationApply(requireRoute, type, result)
        }
        return result
    }

    internal fun sendRelationApply(
        request: RouteRequest,
        type: Int,
        result: RouterCallback<Boolean>
    ) {
        // A safe cast is used, so a target_id stored under a non-String type is sent as null.
        val targetId = request.get("target_id") as? String
        val gift: Gift? = request.get("keepsake_gift") as? Gift
        val roomId = request.getInt("room_id")
        val sceneType = request.getString("scene_type")
        val gameId = request.getInt("game_id", 0)
        // Example: a gift with cost type 1 gives sku_type "piglet"; a null gift or any type other
        // than 0 or 1 gives "", and gift_id is then null.
        val skuType = when (gift?.getCost_type()) {
            0 -> "rose"
            1 -> "piglet"
            else -> ""
        }
        val body = ApplyRelationCustomBody().apply {
            target_id = targetId
            action = 1
            this.type = type
            gift_id = gift?.id
            gift_count = 1
            sku_type = skuType
            source = 1
            scene_type = sceneType
            // room_id, game_id and package_gift_id are set only when non-zero, so a zero from the
            // route leaves the body's own default in place.
            if (roomId != 0) {
                room_id = roomId
            }
            if (gameId != 0) {
                game_id = gameId
            }
            if (gift != null && gift.getPackage_gift_id() != 0) {
                package_gift_id = gift.getPackage_gift_id()
            }
        }
        HttpClientManager.create(IntimacyApi::class.java).applyRelation(body).enqueueResult(callback = ApplyRelationCallback(result))
    }

    // 当前用户始终放在首位，其余两个按是否与当前用户相同排序
    private fun resolveRelationIds(
        memberId: String,
        targetId: String,
        currentId: String
    ): Triple<String, String, String> {
        // The member_id branch is tested first, so when the current user equals both ids the
        // result is (current, memberId, targetId). When neither matches, the route order is kept
        // with the current user prepended.
        return when (currentId) {
            memberId -> Triple(currentId, memberId, targetId)
            targetId -> Triple(currentId, targetId, memberId)
            else -> Triple(currentId, memberId, targetId)
        }
    }
}
