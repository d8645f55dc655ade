/*
 * Receives server push messages from the websocket client in two forms, text through an IM
 * listener and raw bytes through an event observer, parses each into a MainImMsgBean and sends
 * both into handleMessage, which branches on msgType. A match notice opens the live room, a
 * wait-reception notice records a timestamp and posts an order event, a log notice schedules an
 * upload check, and a room-pop notice runs a chain of guards before showing one of two dialogs. No
 * message is handled until register has attached both listeners, and unregister detaches the same
 * two objects.
 */
package com.cydanix.im

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import analytics.IdentityManager
import event.AnalyticsEvent
import app.analytics3.AnalysisSdk
import app.apm.TTLogInitializer
import cyvanex.ConfigManager
import app.config2.ChannelConfig
import app.env.AppInfo
import eventbus.EventBusManager
import app.kit.JsonUtils
import app.logs.MainPopupStrategyManage
import app.model.OrderMemberBean
import app.navigation.DefaultNavigator
import observer.ObserverBase
import app.prompt.PromptThrottle
import router.Router
import app.session2.MemberSession
import task.TaskRunner
import app.util.isNullString
import listener.WssMsgListener
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.wss.msg.WssMsgWrapper
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.echo.echo_api.ui.dialog.NewUserFirstWithDrawToZFBDialog
import com.cydanix.feature.echo.echo_api.ui.dialog.OnMicRedPacketDialog
import com.cydanix.feature.echo.echo_api.ui.dialog.OnMicRedPacketDialog2
import com.cydanix.feature.echo.echo_api.ui.dialog.StartMatchGameFullScreenDialog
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
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.wss.bean.WssResponseMessage
import com.daltavia.feature.login.register.ui.RegisterChatGuideFragment
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import wss.client.WssClient
import java.util.concurrent.ConcurrentHashMap

object MainImManager {

    /**
     * Only these event types pass accepts on the text path, and they are the four values
     * handleMessage branches on, so any other type arriving on the byte path is parsed and then
     * ignored.
     */
    private val notifyMsgTypes = setOf(
        "notify_match", "TRYST2_ACTIVITY_WAIT_RECEPTION", "CM_UPLOAD_LOG",
        "POP_BIG_AUDIO_TRYST_TRIADIC_ROOM",
    )

    /**
     * Last arrival time in milliseconds per wait-reception order id; a message without unique_id
     * is stored under key 0, so such messages overwrite one another. It is a concurrent map
     * because handleMessage writes to it from whichever thread runs it, and other code in the
     * module can reach it.
     */
    internal var trystWaitTimes = ConcurrentHashMap<Int, Long>()
    /**
     * Holds the last popup built by the room-pop branch; each new popup replaces it.
     */
    private var currentDialog: BaseDialogFragment? = null

    /**
     * Attaches both listeners to the websocket client; the same instances must be passed to
     * unregister to detach them.
     */
    fun register() {
        WssClient.registerMessageObserver(wssEventListener, imMsgListener)
    }

    fun unregister() {
        WssClient.unregisterMessageObserver(wssEventListener, imMsgListener)
    }

    private val imMsgListener = object : WssMsgListener {
        override fun onMessage(content: String, msg: WssMsgWrapper) {
            // A body that fails to parse yields null and is dropped; a parsed message goes to
            // TaskRunner instead of being handled inline.
            JsonUtils.fromJson(content, MainImMsgBean::class.java)?.let {
                TaskRunner.runDelayed {
                    handleMessage(it)
                }
            }
        }

        override fun accepts(msgType: String, imEventType: String): Boolean {
            // Filters on the IM event type and not on msgType, and rejects everything while logged
            // out; handleMessage checks login again, since the state can change before it runs.
            return MemberSession.isLoggedIn() && notifyMsgTypes.contains(imEventType)
        }

        override fun getName(): String {
            return "MainImManager"
        }
    }

    private val wssEventListener = object : ObserverBase<WssResponseMessage>() {
        @SuppressLint("CheckResult")
        override fun onEvent(data: WssResponseMessage) {
            // Only byte payloads are handled here; any other data type is ignored.
            if (data.data is ByteArray) {
                // Decoding and parsing run on the io scheduler and the result is delivered on the
                // main thread, where login is checked again before handling.
                Observable.create<MainImMsgBean> { emitter ->
                    emitMessage(data, emitter)
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
                    if (!MemberSession.isLoggedIn()) return@subscribe
                    handleMessage(result)
                }
            }
        }

        // Decodes the bytes as UTF-8 and parses them; a null parse completes the stream with no
        // item, and a thrown exception is printed and nothing is emitted, so the subscriber gets
        // no message in either case.
        private fun emitMessage(data: WssResponseMessage, emitter: ObservableEmitter<MainImMsgBean>) {
            try {
                JsonUtils.fromJson(String(data.data as ByteArray, Charsets.UTF_8), MainImMsgBean::class.java)
                    ?.let {
                        emitter.onNext(it)
                    }
                emitter.onComplete()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun handleMessage(result: MainImMsgBean) {
        if (!MemberSession.isLoggedIn()) return
        if (result.msgType == "notify_match") {
            // While the game room flag is true, the match notice is dropped entirely, with no
            // navigation and no analytics.
            if (Router.getParam<Boolean>("/in/gameroom") == true) return
            DefaultNavigator.popBackStack(FindCpMatchingFragment::class.java.name) // the match is found: its page goes
            Router.build("/friend/live").putParcelable(
                "live_params", LiveParamsBean().apply {
                    mode = 100
                    room_id = result.room?.room_id
                    n_type = 1
                    room_type = 20001
                    come_from = "matched_tryst2"
                    // enter_type is set only when event_source passes the isNullString check;
                    // otherwise it is left unset here.
                    if (result.event_source.isNullString().not()) {
                        enter_type = result.event_source
                    }
                    // Both values are read from static state on FindCpMatchingFragment after its
                    // page was popped above.
                    game_try = FindCpMatchingFragment.findCpGameTry
                    clickTopRecommendTimeStamp = FindCpMatchingFragment.findCpClickTopRecommendTimeStamp
                }
            ).navigate()
            // The order event is tracked only for an online_contending scene with a non-null
            // unique_id and a non-zero anchor_role; for example unique_id 42, scene
            // online_contending and anchor_role 1 track order_id 42 with status success.
            if (result.unique_id != null && result.scene_type == "online_contending" && MemberSession.storage.member.anchor_role != 0) {
                val orderMsgEvent = AnalyticsEvent("order_msg")
                orderMsgEvent.put("order_id", result.unique_id ?: 0)
                orderMsgEvent.put("status", "success")
                AnalysisSdk.getService(IdentityManager::class.java)?.track(orderMsgEvent)
            }
        } else if (result.msgType == "TRYST2_ACTIVITY_WAIT_RECEPTION") {
            // The timestamp is written before the null check below, so a message without unique_id
            // still updates key 0 but posts no event.
            trystWaitTimes[result.unique_id ?: 0] = System.currentTimeMillis()
            result.unique_id?.let {
                EventBusManager.post(
                    OrderMemberBean(
                        order_id = it,
                        member = result.member,
                        show = true,
                    )
                )
            }
        } else if (result.msgType == "CM_UPLOAD_LOG") {
            TTLogInitializer.scheduleUploadCheck()
        } else if (result.msgType == "POP_BIG_AUDIO_TRYST_TRIADIC_ROOM") {
            // The popup branch is a chain of early returns, and any one of these role, flag or
            // page checks cancels the popup.
            if (MemberSession.storage.member.is_young == true) {
                return
            }
            if (!MemberSession.isLoggedIn()) {
                return
            }
            // The route parameter is cast with as?, so a missing or non-Boolean value counts as
            // not in the room.
            val inLiveRoom: Boolean? = Router.getParam<Any>("/in/live_room") as? Boolean
            if (inLiveRoom == true) return
            val inJhGarden: Boolean? = Router.getParam<Any>("/is/current/jh_garden/tab") as? Boolean
            if (inJhGarden == true) return

            val navigator = DefaultNavigator
            // A red packet dialog or the first-withdraw dialog already on the back stack blocks a
            // second popup.
            if (navigator.isInBackStack(null, OnMicRedPacketDialog::class.java as Class<Fragment>)) return
            if (navigator.isInBackStack(null, NewUserFirstWithDrawToZFBDialog::class.java as Class<Fragment>)) return

            val currentStateName = navigator.getCurrentFragment()?.javaClass?.name
            if (currentStateName == FindCpMatchingFragment::class.qualifiedName) return

            val aiFriendCfg =
                ConfigManager.getConfigurationSnapshot().get()?.ai_friend_cfg
            val ignoreWindow = aiFriendCfg?.ignore_window
            //如果没有忽略过这些界面，就直接行展示抢红包的弹窗
            val ignorePages = listOf(
                UploadAvatarFragment::class.qualifiedName.orEmpty(),
                WidgetTeachingGuideFragment::class.qualifiedName.orEmpty(),
                MaleTagsFragment::class.qualifiedName.orEmpty(),
                MaleRecomListFragment::class.qualifiedName.orEmpty(),
                LoginGuideStepPageFragment::class.qualifiedName.orEmpty(),
                RegisterChatGuideFragment::class.qualifiedName.orEmpty(),
                StartMatchGameFullScreenDialog::class.qualifiedName.orEmpty(),
            )
            // A null current fragment name skips this check and falls through to the later ones.
            if (!currentStateName.isNullString() && ignorePages.contains(currentStateName)) {
                return
            }
            val publishingIgnore = listOf(
                PublicTypeFragment::class.qualifiedName,
                PublicStickersEmojiFragment::class.qualifiedName,
                NewPublishFragment::class.qualifiedName,
                PublishMomentFragment::class.qualifiedName
            )
            if (publishingIgnore.contains(navigator.getCurrentFragment()?.javaClass?.name)) return

            val rosePage = listOf(
                BuyRoseFragment::class.qualifiedName,
                PayMethodFragment::class.qualifiedName,
            )
            if (rosePage.contains(navigator.getCurrentFragment()?.javaClass?.name)) return

            // A missing popBigInfo or a missing room_id gives 0 here, and 0 or a negative id shows
            // nothing.
            val roomId = result.popBigInfo?.room_id ?: 0
            if (roomId > 0 && MemberSession.isLoggedIn()) {
                val member = MemberSession.storage.member
                // Male members, and members without a family, get the recommendation dialog and
                // never reach the red packet dialog below; a female member with a family skips
                // this block.
                if (member.isMale() || member.family == null) {
                    val onMicRedList = listOf(
                        "com.daltavia.business.moment.gamemall.GameHallFragment",
                        "com.daltavia.feature.webview.ui.WebViewFragment"
                    )
                    if (onMicRedList.contains(navigator.getCurrentFragment()?.javaClass?.name)) return
                    currentDialog = MainPopupStrategyManage.createRecomDialog(result.popBigInfo)
                    currentDialog?.let {
                        val setting = MainPopupStrategyManage.getRoomPopSetting()
                        navigator.showDialog(
                            dialog = it,
                            throttle = PromptThrottle().apply {
                                priority = 100
                                // coverType is 3 when the room pop setting's cover switch is true
                                // and 0 otherwise, including when no setting is returned.
                                coverType = if (setting?.feature_dialog_cover_switch == true) 3 else 0
                            }
                        )
                    }
                    return
                }

                // When the running package name equals the channel's mirra value, no red packet
                // dialog is shown.
                if (AppInfo.requireContext().packageName == ChannelConfig.getChannel().mirra) {
                    return
                }
                // The red packet dialog uses a default PromptThrottle, while the recommendation
                // dialog above sets priority and cover type.
                currentDialog =
                    OnMicRedPacketDialog2.newInstance(result.popBigInfo)
                currentDialog?.let {
                    navigator.showDialog(
                        dialog = it,
                        throttle = PromptThrottle()
                    )
                }
            }
        }
    }
}
