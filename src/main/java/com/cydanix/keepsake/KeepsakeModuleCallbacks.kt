package com.cydanix.keepsake

import app.auth.HttpClientManager
import app.env.ToastUtils
import app.eventbus.EventBus
import app.model.CpGiftActivityEndedEvent
import app.moment.api.MomentApi
import app.navigation.DefaultNavigator
import app.prompt.PromptThrottle
import app.session2.MemberSession
import com.cydanix.core.common.data.bosom.BosomFriendExpendBean
import com.cydanix.core.common.data.pay.FirstPayStatusBean
import com.cydanix.feature.common.bean.bean.ActivityCPGiftPackageBean
import com.cydanix.keepsake.dialog.cpgift.CPGiftPackageActivityCommonDialog
import com.cydanix.keepsake.dialog.cpgift.FindPartnerGiftPackageDialog
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.router.callback.RouterCallback
import com.daltavia.core.uikit.component.HintDialogBuilder
import com.daltavia.core.uikit.component.showCommonDialog
import httpcall.RequestBuilder
import httpcall.enqueueResult
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import logging.Logger2
import router.RouteRequest
import router.Router

private const val TAG = "KeepsakeModule"

/** Offers to buy one more relation position for [price] silver coins: the user's own ([isSelf]) or [targetId]'s. */
internal class QueryRelationCallback(private val isSelf: Boolean, private val targetId: String?) : (Long) -> Unit {
    override fun invoke(price: Long) {
        val target = if (isSelf) "" else targetId ?: ""
        showCommonDialog {
            setContent(if (isSelf) "你的关系位满了，是否花费${price}银币扩位置组关系？" else "ta的关系位满了，是否花费${price}银币帮ta扩位置组关系？")
            setConfirmText("扩位置")
            setCancelText("算了")
            setOnConfirm {
                HttpClientManager.create(MomentApi::class.java).addIntimacyPosition(target)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ if (it.isSuccess) KeepsakeModule.fetchRelationDetailOf(targetId) else ToastUtils.show(it.error) },
                        { ToastUtils.show("扩位失败") })
            }
            setOnCancel { }
        }
    }
}

/** Reports the price of one more relation position, only when one can be bought. */
internal class RelationStatusCallback(private val callback: (Long) -> Unit) : (RequestBuilder<BosomFriendExpendBean?>) -> Unit {
    override fun invoke(builder: RequestBuilder<BosomFriendExpendBean?>) = builder.onSuccess { data: BosomFriendExpendBean? ->
        if (data != null && data.can_unlock && data.unlock_money > 0) callback(data.unlock_money)
    }
}

/** The relations were reloaded after a change: the live room refreshes its relation marks. */
internal class RelationDetailSubscriber : Observer<ResponseBaseBean<BosomFriendExpendBean>> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: ResponseBaseBean<BosomFriendExpendBean>) {
        if (t.isSuccess) Router.build("/live/member/update_relation").navigate()
    }
    override fun onError(e: Throwable) = Logger2.e(TAG, "fetchRelationDetail error: ${e.message}")
    override fun onComplete() {}
}

/** Caches the CP package for the current member and hands it on; a failure passes false and an empty package. */
internal class CpGiftPackageCallback(private val action: (Boolean, ActivityCPGiftPackageBean) -> Unit) :
    (RequestBuilder<ActivityCPGiftPackageBean?>) -> Unit {
    override fun invoke(builder: RequestBuilder<ActivityCPGiftPackageBean?>) {
        builder.onSuccess { data: ActivityCPGiftPackageBean? ->
            val bean = data ?: ActivityCPGiftPackageBean()
            MemberSession.getUid()?.let { KeepsakeModule.cpGiftPackageCache[it] = bean }
            action(data != null, bean)
        }
        builder.onError { _ -> action(false, ActivityCPGiftPackageBean()) }
        builder.onFailure { _: Throwable -> action(false, ActivityCPGiftPackageBean()) }
    }
}

/** Same for the one-yuan package, cached under the current uid ("" when none). */
internal class OneYuanDialogCallback(private val action: (Boolean, ActivityCPGiftPackageBean?) -> Unit) :
    (RequestBuilder<ActivityCPGiftPackageBean?>) -> Unit {
    override fun invoke(builder: RequestBuilder<ActivityCPGiftPackageBean?>) {
        builder.onSuccess { data: ActivityCPGiftPackageBean? ->
            if (data != null) KeepsakeModule.oneYuanGiftCache[MemberSession.getUid() ?: ""] = data
            action(data != null, data)
        }
        builder.onError { _ -> action(false, null) }
        builder.onFailure { _: Throwable -> action(false, null) }
    }
}

/** Completes [result] with a cached value. */
internal open class CachedValueCallback<T>(private val result: RouterCallback<T?>, private val value: T?) : () -> Unit {
    override fun invoke() = result.complete(value)
}

internal class CachedGiftCallback(result: RouterCallback<ActivityCPGiftPackageBean?>, value: ActivityCPGiftPackageBean?) :
    CachedValueCallback<ActivityCPGiftPackageBean>(result, value)

internal class OneYuanCachedCallback(result: RouterCallback<ActivityCPGiftPackageBean?>, value: ActivityCPGiftPackageBean?) :
    CachedValueCallback<ActivityCPGiftPackageBean>(result, value)

/** Completes [result] with a fetched package, or null when the fetch failed. */
internal class CpGiftFetchCallback(private val result: RouterCallback<ActivityCPGiftPackageBean?>) :
    (Boolean, ActivityCPGiftPackageBean) -> Unit {
    override fun invoke(success: Boolean, data: ActivityCPGiftPackageBean) = result.complete(if (success) data else null)
}

internal class OneYuanFetchCallback(private val result: RouterCallback<ActivityCPGiftPackageBean?>) :
    (Boolean, ActivityCPGiftPackageBean?) -> Unit {
    override fun invoke(success: Boolean, data: ActivityCPGiftPackageBean?) = result.complete(if (success) data else null)
}

/**
 * Shows the CP package dialog for a package still on offer, once at a time. An ended offer tapped by the user
 * ([from] "click") posts CpGiftActivityEndedEvent and says so; other triggers stay silent.
 */
internal class ShowCpGiftPackageCallback(private val from: String) : (Boolean, ActivityCPGiftPackageBean) -> Unit {
    override fun invoke(success: Boolean, data: ActivityCPGiftPackageBean) {
        val activity = data.activity
        if (!success || activity == null || !data.canShowActivity()) {
            if (from == "click") {
                EventBus.post(CpGiftActivityEndedEvent())
                ToastUtils.show("活动已经结束啦～")
            }
            return
        }
        if (KeepsakeModule.cpGiftPackageDialog?.dialog?.isShowing == true) return
        val product = activity.progress_list?.firstOrNull()
        val gifts = product?.gift_list.orEmpty()
        val dialog = FindPartnerGiftPackageDialog()
        dialog.bindData(CPGiftPackageActivityCommonDialog.ViewData(
            firstGift = gifts.getOrNull(0), secondGift = gifts.getOrNull(1),
            thirdGift = gifts.getOrNull(2), fourthGift = gifts.getOrNull(3),
            currentPrice = product?.price, originalPrice = product?.original_price,
            discountText = product?.discount_text, endTime = activity.end_at ?: 0L,
        ))
        KeepsakeModule.cpGiftPackageDialog = dialog
        DefaultNavigator.showDialog(dialog, throttle = PromptThrottle())
    }
}

/** A fresh package fetch: shows the dialog when the offer is on, without the ended-offer toast. */
internal class CpGiftRefreshAction : (Boolean, ActivityCPGiftPackageBean) -> Unit by ShowCpGiftPackageCallback("refresh")

/** Outside variant two there is no first-charge offer: the status request fails. */
internal class FirstPayFailCallback(private val result: RouterCallback<FirstPayStatusBean?>) : () -> Unit {
    override fun invoke() = result.complete(null)
}

/** Caches the fetched first-pay status and completes [result] with it (null on failure). */
internal class FirstPayFetchCallback(private val result: RouterCallback<FirstPayStatusBean?>) :
    (RequestBuilder<FirstPayStatusBean?>) -> Unit {
    override fun invoke(builder: RequestBuilder<FirstPayStatusBean?>) {
        builder.onSuccess { data: FirstPayStatusBean? ->
            KeepsakeModule.firstPayStatus = data
            result.complete(data)
        }
        builder.onError { _ -> result.complete(null) }
        builder.onFailure { _: Throwable -> result.complete(null) }
    }
}

internal class FirstPayCachedCallback(private val result: RouterCallback<FirstPayStatusBean?>) : () -> Unit {
    override fun invoke() = result.complete(KeepsakeModule.firstPayStatus)
}

/** Closes a first-charge guide dialog still open before a new one is shown. */
internal class FirstChargeGuideEnvAction : () -> Unit {
    override fun invoke() {
        KeepsakeModule.firstChargeGuideDialogRef?.get()?.dismissAllowingStateLoss()
    }
}

/** The CP space entry dialog was closed. */
internal class CpSpaceEnterCloseAction : () -> Unit {
    override fun invoke() = Logger2.d(TAG, "cp space enter dialog closed")
}

/** Asks before turning the relation into CP; yes sends the application, no completes [result] with false. */
internal class BindRelationCallback(
    private val request: RouteRequest,
    private val type: Int,
    private val result: RouterCallback<Boolean>,
) : (HintDialogBuilder) -> Unit {
    override fun invoke(builder: HintDialogBuilder) {
        builder.title("变更关系")
        builder.message("确定要和ta的关系变更为CP吗？")
        builder.positiveButton("确定") { KeepsakeModule.sendRelationApply(request, type, result) }
        builder.negativeButton("取消") { result.complete(false) }
    }
}

/** Completes [result] with whether the relation application went through; a refusal is shown. */
internal class ApplyRelationCallback(private val result: RouterCallback<Boolean>) : (RequestBuilder<Any?>) -> Unit {
    override fun invoke(builder: RequestBuilder<Any?>) {
        builder.onSuccess { _: Any? -> result.complete(true) }
        builder.onError { r -> ToastUtils.show(r.error); result.complete(false) }
        builder.onFailure { _: Throwable -> result.complete(false) }
    }
}
