package app.logs

import app.api.EncounterApi
import app.auth.HttpClientManager
import app.env.AppInfo
import eventbus.EventBusManager
import app.events.EncounterResultEvent
import app.events.ShowNotifyEvent
import app.navigation.DefaultNavigator
import app.notify.TopNotifyBean
import router.Router
import app.session2.MemberSession
import app.util.isNullString
import com.cydanix.dranolor.dranolor_api.match.FindCpMatchingFragment
import com.cydanix.pay.api.ui.pay.PayMethodFragment
import com.cydanix.pay.api.ui.rose.BuyRoseFragment
import com.daltavia.business.moment.publish.ui.publish.NewPublishFragment
import com.daltavia.business.moment.publish.ui.publish.PublicStickersEmojiFragment
import com.daltavia.business.moment.publish.ui.publish.PublicTypeFragment
import com.daltavia.business.moment.publish.ui.publish.PublishMomentFragment
import httpcall.enqueueResult

/**
 * 相遇通知栏管理
 * */
object EncounterNotifyManager {

    /**
     * The notification currently marked as showing (state 1). It is set only by showNotify and
     * cleared by a matching onNotifyDismiss or by clearCurrentBean. While it is null,
     * requestShowDialog lets every type through.
     */
    private var currentBean: TopNotifyBean? = null

    /**
     * A single slot for one deferred type-2 bean, so a newer deferred encounter overwrites an
     * older one.
     */
    private var pendingBean: TopNotifyBean? = null

    /**
     * Nothing resets this flag, so startSecondEncounter runs at most once for the lifetime of this
     * object.
     */
    private var secondEncounterStarted = false

    fun canShowTopNotify(bean: TopNotifyBean?) : Boolean {
        val isLoggedIn = MemberSession.isLoggedIn
        if (!isLoggedIn) return false
        val isOpenFindCp = DefaultNavigator.currentFragment?.javaClass?.name == FindCpMatchingFragment::class.qualifiedName
        if (isOpenFindCp) return false
        // The safe cast makes a null or non-Boolean router value count as not being in a live
        // room.
        val isInLiveRoom = Router.get("/in/live_room") as? Boolean == true
        if (isInLiveRoom) return false
        val cpNotifyNoShowIds = listOf(
            PublicTypeFragment::class.qualifiedName,
            PublicStickersEmojiFragment::class.qualifiedName,
            NewPublishFragment::class.qualifiedName,
            PublishMomentFragment::class.qualifiedName
        )
        // The check compares the runtime class name of the current fragment, so only these exact
        // classes block display, not subclasses of them.
        val isInNoShowNotifyIds = cpNotifyNoShowIds.contains(DefaultNavigator.currentFragment?.javaClass?.name)
        if (isInNoShowNotifyIds) return false


        val purchaseNoShowIds = listOf(
            BuyRoseFragment::class.qualifiedName,
            PayMethodFragment::class.qualifiedName
        )
        val isInNoPurchaseNotifyIds = purchaseNoShowIds.contains(DefaultNavigator.currentFragment?.javaClass?.name)
        return !isInNoPurchaseNotifyIds
    }


    /**
     * 发起查询相遇
     * */
    private fun requestEncounter(bean: TopNotifyBean) {
        // In variant two no request is made, and the bean is neither shown nor kept as pending.
        if (AppInfo.isVariantTwo) return
        HttpClientManager.create(EncounterApi::class.java).requestEncounter()
            .enqueueResult {
                // A null result or a blank id only logs, and the bean is dropped. A valid result
                // is posted together with the original notifyId so receivers can match it to this
                // request.
                onSuccess { _, result ->
                    if (result != null && !result.id.isNullString()) {
                        EventBusManager.post(
                            EncounterResultEvent(
                                result,
                                bean.notifyId
                            )
                        )

                    } else {
                        logDebug("requestEncounter result, empty")
                    }
                }
                onFailure { _, e ->
                    logDebug("requestEncounter failed $e")
                }
            }
    }

    /**
     * 外部调用 请求显示dialog
     * */
    fun requestShowDialog(bean: TopNotifyBean) {
        logDebug("request show dialog,  --  $bean")
        // While another notification is showing, types 0 and 1 are dropped and type 2 is parked
        // for replay after dismissal. Any other type skips this check, so a type 3 bean shows even
        // over a current one.
        when (bean.type) {
            0 -> {
                if (currentBean?.state == 1) {
                    logDebug("has showing dialog,ignore --  $currentBean")
                    return
                }
            }
            1 -> {
                if (currentBean?.state == 1) {
                    logDebug("has showing dialog,ignore -- $currentBean")
                    return
                }
            }
            2 -> {
                if (currentBean?.state == 1) {
                    logDebug("has showing dialog, save encounter -- $currentBean")
                    pendingBean = bean
                    return
                }
            }

        }
        showNotify(bean)
    }

    /**
     * 当前通知栏消失时需要回调该方法
     * @param id 当前通知栏关联id，为了确保dismiss的id是当前正在显示的id
     * */
    fun onNotifyDismiss(id: String) {
        // Dismissals for a replaced or already-cleared notification return here, so they cannot
        // clear a newer current bean or replay the pending one. When currentBean is null, the
        // non-null id never matches.
        if (currentBean?.notifyId != id) {
            logDebug("current show id != dismiss id, dismiss id:$id, current id: ${currentBean?.notifyId ?: -1}")
            return
        }
        // The first dismissal of an encounter notification starts the second encounter task.
        if (currentBean?.type == 2 && !secondEncounterStarted) {
            logDebug("start second encounter task")
            MainPopupStrategyManage.startSecondEncounter()
            secondEncounterStarted = true
        }
        logDebug("onNotifyDismiss:$id")
        // State 2 is written to the shared bean object itself, so other code holding that object
        // sees it as dismissed.
        currentBean?.state = 2//已消失
        currentBean = null

        // 尝试显示还没显示的
        showPending()
    }

    /**
     * 显示待显示的弹窗
     * */
    private fun showPending() {
        pendingBean?.run {
            logDebug("start show pendingEncounterNotify")
            // The replay goes back through requestShowDialog, so the busy checks and display
            // checks apply again.
            requestShowDialog(this)

            pendingBean = null
        }
    }

    /**
     * 消失后可以显示待显示的弹窗
     * 便于回调的时候接下去处理弹窗显示
     * */
    fun resumePending() {
        // Callers use this to retry a parked encounter, for example once a blocking screen has
        // closed.
        showPending()
    }

    /**
     * 清空当前正在显示的
     * */
    fun clearCurrentBean() {
        // Unlike onNotifyDismiss, this only drops the reference: it sets no state, starts no
        // second encounter and does not replay the pending bean.
        currentBean = null
    }

    /**
     * 展示通知栏
     * */
    private fun showNotify(bean: TopNotifyBean) {
        if (canShowTopNotify(bean)) {
            if (bean.type == 2) {
                // 如果是相遇刷新相遇数据
                if (bean.encounterBean == null) {
                    // Nothing is shown on this path and currentBean stays unchanged, because the
                    // encounter data has to be fetched first.
                    logDebug("start request encounter, $bean")
                    requestEncounter(bean)
                } else {
                    // 展示相遇弹窗
                    bean.state = 1
                    // The show time is taken in epoch milliseconds.
                    bean.showTs = System.currentTimeMillis()
                    EventBusManager.post(ShowNotifyEvent(bean))
                    currentBean = bean
                    logDebug("realShow , encounter notify $bean")
                }
            } else {
                // 这里只处理展示 不处理后续回调
                bean.state = 1
                bean.showTs = System.currentTimeMillis()
                EventBusManager.post(ShowNotifyEvent(bean))
                currentBean = bean
                logDebug("realShow , $bean")
            }
        } else {
            if (bean.type == 2) {
                //相遇需要做一些特别的处理 如果当前不能显示 需要缓存一个 方便恢复的时候继续展示
                logDebug("can not show notify, save encounter -- $currentBean")
                // Only encounters are kept when display is blocked; other types are lost.
                pendingBean = bean
            }
            logDebug("realShow , canShowTopNotify == false，ignore")
        }
    }

    /**
     * The body is empty, so every message is discarded, although callers still build their string
     * templates.
     */
    fun logDebug(msg: String) {
    }
}
