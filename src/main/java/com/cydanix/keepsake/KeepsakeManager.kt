/*
 * Turns keepsake and relationship push messages from the WSS client into dialogs, event-bus posts,
 * top-of-screen banners and router navigations. Messages arrive by two paths. One is a
 * byte-payload observer that decodes UTF-8 JSON on the IO scheduler and handles it on the main
 * thread. The other is a string listener, filtered by the handler map's keys, that parses JSON and
 * hands off through TaskRunner. Both paths end in dispatchKeepsakeMsg. It turns participant-scoped
 * certification messages into a NamingEvent and routes everything else through msgHandlers by
 * msgType. registerWssListener must run before any messages flow. fetchReceiveRelations pulls
 * pending relation requests over HTTP and shows them with the same dialog used by the bind-request
 * pushes.
 */
package com.cydanix.keepsake

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.annotation.SuppressLint
import com.cydanix.core.common.data.event.EventPetChanged
import com.cydanix.core.common.data.keepsake.CpAchievementBean
import com.cydanix.core.common.data.keepsake.KeepsakeDialogSendCpEvent
import com.cydanix.core.common.data.keepsake.KeepsakeMsgBean
import com.cydanix.core.common.data.keepsake.ReceiveRelationListBean
import com.cydanix.core.common.data.keepsake.ReceiveRelationResultBean
import com.cydanix.core.wss.msg.WssMsgWrapper
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.keepsake.dialog.CpTopDialogData
import com.cydanix.keepsake.dialog.GuanpeiliangyuanDialog
import com.cydanix.keepsake.dialog.KeepsakeApplyRelationDialog
import com.cydanix.keepsake.dialog.MemberPromoteHostDialog
import com.cydanix.keepsake.dialog.ReachRelationBigDialog
import com.cydanix.keepsake.dialog.ReachRelationFailDialog
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.wss.bean.WssResponseMessage
import app.intimacy.IntimacyApi
import cyvanex.ConfigManager
import app.env.AppInfo
import app.env.ToastUtils
import errors.getErrorMessage
import eventbus.EventBusManager
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import app.auth.HttpClientManager
import app.kit.JsonUtils
import listener.WssMsgListener
import logging.Logger2
import app.model.CpAchievementEvent
import model.FriendAnnounceInfo
import app.model.MemberPairInfo
import model.OfficialAnnounceInfo
import app.model.RelationInfo
import app.model.RoomMessageInfo
import app.model.RoomPopupEvent
import app.naming.NamingEvent
import app.navigation.DefaultNavigator
import observer.ObserverBase
import app.prompt.PromptThrottle
import router.Router
import app.session2.MemberSession
import task.TaskRunner
import wss.client.WssClient

/**
 * 处理信物相关的 WSS 消息
 */
object KeepsakeManager {

    /**
     * Handles raw WSS responses. Only a ByteArray payload is processed; any other payload type is
     * ignored here.
     */
    private val wssEventListener = object : ObserverBase<WssResponseMessage>() {

        @SuppressLint("CheckResult")
        override fun onEvent(t: WssResponseMessage) {
            if (t.data is ByteArray) {
                Observable.create<KeepsakeMsgBean> { emitter ->
                    try {
                        // Parsing happens on the IO scheduler because of subscribeOn, so the JSON
                        // work stays off the main thread.
                        val data = String(t.data as ByteArray, Charsets.UTF_8)
                        val jsonObj = JsonUtils.fromJson(data, KeepsakeMsgBean::class.java)
                        // A null parse result emits nothing but still completes, so no dispatch
                        // happens for that message.
                        jsonObj?.let {
                            emitter.onNext(it)
                        }
                        emitter.onComplete()
                    } catch (e: Exception) {

                    }
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { bean ->
                        if (bean != null) {
                            // observeOn moves this call to the main thread, so handlers can show
                            // dialogs directly.
                            dispatchKeepsakeMsg(bean)
                        }
                    }
            }
        }
    }

    private val wssMessageHandler = object : WssMsgListener {
        override fun getName(): String = "KeepsakeManager"

        // The JSON is parsed on the calling thread, and dispatch is deferred through
        // TaskRunner.post. A message that parses to null is dropped.
        override fun onMessage(s: String?, wrapper: WssMsgWrapper?) {
            JsonUtils.fromJson(s, KeepsakeMsgBean::class.java)?.let {
                TaskRunner.post {
                    dispatchKeepsakeMsg(it)
                }
            }
        }

        override fun accepts(
            type: String, msgType: String?,
        ): Boolean {
            // Only msgType decides acceptance; the type argument is not read. A null or unknown
            // msgType is rejected, so a new message type needs an entry in msgHandlers before this
            // listener accepts it.
            return msgHandlers.keys.contains(msgType)
        }

    }

    /**
     * Keyed by msgType. This map is both the routing table for dispatchKeepsakeMsg and the filter
     * used by accepts. The two announcement types still get entries even though
     * dispatchKeepsakeMsg intercepts their participant-scoped variants first.
     */
    private val msgHandlers: Map<String, (KeepsakeMsgBean) -> Unit> =
        mapOf(

            // 改名通知
            "MEMBER_NAMING_CHANGED" to { msg: KeepsakeMsgBean ->
                if (msg.member_id != null) {
                    // The session's member_id string is converted to Long for the comparison, so a
                    // non-numeric session id yields null and never matches. On a match, the stored
                    // member is cleared.
                    if (msg.member_id == MemberSession.storage.member.member_id?.toLongOrNull()) {
                        MemberSession.storage.saveMember(null)
                    }
                }
            },

            // IMY 绑定-触达用户
            "SEND_IMY_BIND_REQ" to { msg: KeepsakeMsgBean ->
                showRelationDialog(toRelationResult(msg))
            },

            // IMY 绑定-触达用户回应
            "SEND_IMY_BIND_RES" to { msg: KeepsakeMsgBean ->
                when (msg.data?.status) {
                    0 -> {
                        //绑定成功
                        msg.data?.let {
                            // The throttle raises maxCount to 100 for the success dialog.
                            DefaultNavigator.show(
                                ReachRelationBigDialog.newInstance(it),
                                throttle = PromptThrottle().apply { maxCount = 100 }
                            )
                        }
                    }

                    1 -> {
                        // 绑定失败
                        msg.data?.let {
                            DefaultNavigator.show(ReachRelationFailDialog.newInstance(it))
                        }
                    }

                    else -> {
                        // nothing
                    }
                }
                // Only status 0 counts as success. Status 1, any other status, or missing data all
                // give false, and the event below is posted in every case.
                val success = msg.data?.status == 0
                val keepSakeDialogSendCpEventBenchmark = KeepsakeDialogSendCpEvent(
                        1,
                        success,
                        member_id = msg.data?.member?.id)

                // Room fields are copied only when the message carries a room, and mode only when
                // it is non-null, so the event's own defaults remain otherwise.
                msg.room?.apply {
                    keepSakeDialogSendCpEventBenchmark.room_id = id
                    keepSakeDialogSendCpEventBenchmark.room_type = room_type
                    mode?.let { keepSakeDialogSendCpEventBenchmark.mode = it }
                }
                EventBusManager.post(keepSakeDialogSendCpEventBenchmark)
                // Both sides of the binding are compared against the session uid. The
                // update_relation route runs only when the current user is the requester or the
                // target.
                if ( msg.data?.member?.id == MemberSession.uid ||  msg.data?.target?.id == MemberSession.uid) {
                    Router.build("/live/member/update_relation").navigate()
                }
            },

            // IMY 绑定-触达用户在房间内多发一个内容
            "SEND_IMY_BIND_REQ_ROOM" to { msg: KeepsakeMsgBean ->
                showRelationDialog(toRelationResult(msg))
            },

            // 已绑定
            "RelationBindNotify" to { msg: KeepsakeMsgBean ->
                val bean = RelationInfo(msg.relationBindMsg?.member1, msg.relationBindMsg?.member2, msg.relationBindMsg?.relation_type, msg.relationBindMsg?.lv, msg.gift_id)
                // A missing relationBindMsg still posts a RelationInfo, with all its member and
                // relation fields null.
                TopGlobalViewDispatcher.post(bean)
            },

            // 官宣通知
            "OFFICIAL_ANNOUNCEMENT_NOTIFY_GLOBAL" to { msg: KeepsakeMsgBean ->
                val bean = msg.official_announcement_data
                // The banner is posted even when official_announcement_data is absent, with every
                // field null.
                TopGlobalViewDispatcher.post(OfficialAnnounceInfo(bean?.member, bean?.target, bean?.room_id, bean?.wall_type))
            },

            // 好友认证通知
            "FRIEND_ANNOUNCEMENT_NOTIFY" to { msg: KeepsakeMsgBean ->
                val data = msg.friend_announcement_data
                TopGlobalViewDispatcher.post(FriendAnnounceInfo(data?.member, data?.target, data?.cert_label))
            },

            // 送礼浮窗
            "SEND_GIFT_FLOAT_WINDOW" to { msg: KeepsakeMsgBean ->
                if (msg.send_gift_data?.window_type == 5) {
                    // Window type 5 goes to the event bus and the room popup flow. Every other
                    // value, including null, goes to the global top view with room_title_theme and
                    // room_spent_million added. Missing values default to window_type -1,
                    // make_type -1 and duration 7000. For example, a null window_type takes the
                    // else branch and posts window_type -1.
                    msg.send_gift_data?.also {
                        EventBusManager.post(
                                RoomPopupEvent(
                                        it.member,
                                        it.target,
                                        it.content,
                                        window_type = it.window_type ?: -1,
                                        bg_url = it.bg_url,
                                        btn_url = it.btn_url,
                                        jump_path = it.jump_path,
                                        single_avatar_bg = it.single_avatar_bg,
                                        make_type = it.make_type ?: -1,
                                        gift = it.gift,
                                        bg_url_new = it.bg_url_new,
                                        duration = it.duration ?: 7000
                                )
                        )
                    }
                } else {
                    // Unlike the type-5 branch, this branch posts even when send_gift_data is
                    // null, yielding a popup built entirely from nulls and defaults.
                    msg.send_gift_data.also {
                        TopGlobalViewDispatcher.post(
                                RoomPopupEvent(
                                        it?.member, it?.target, it?.content, it?.room_title_theme,
                                        it?.room_spent_million ?: false, it?.window_type ?: -1,
                                        it?.bg_url, it?.btn_url, it?.jump_path, it?.single_avatar_bg,
                                        it?.make_type ?: -1, it?.gift, it?.bg_url_new,  it?.duration ?: 7000)
                        )
                    }
                }
            },

            // 群事件升级房管通知
            "MEMBER_GROUP_EVENT_UPGRADE_HOST" to { msg: KeepsakeMsgBean ->
                if (MemberSession.isLoggedIn()) {
                    // The host-promotion dialog is shown only when logged in and in the foreground.
                    if (AppInfo.isDebugMode()) {
                        // The dialog is reached only when MemberSession.isLoggedIn() and
                        // AppInfo.isDebugMode() both return true. It receives the whole message
                        // bean.
                        DefaultNavigator.show(MemberPromoteHostDialog.newInstance(msg))
                    }
                }
            },

            // 家族召唤
            "FAMILY_SUMMON_MEMBERS" to { msg: KeepsakeMsgBean ->
                val isInFamilyRoom = Router.build("/in/specify_live_room")
                    .withParam("room_id", msg.room?.id)
                    .navigate() as? Boolean ?: false
                // The router call above runs before the login check, so the in-room query happens
                // even for a logged-out session. A non-Boolean result is treated as not in the
                // room.
                Logger2.i(
                    "KeepsakeManager",
                    "isInFamilyRoom::${isInFamilyRoom}"
                )
                if (MemberSession.isLoggedIn()) {
                    // The RoomMessageInfo post needs login, AppInfo.isDebugMode() returning true,
                    // and the user not already being in the summoned room.
                    if (AppInfo.isDebugMode() && !isInFamilyRoom) {
                        EventBusManager.post(
                            RoomMessageInfo(
                                msg.room?.id,
                                msg.room?.room_type,
                                msg.member,
                                msg.family_callback_content
                            )
                        )
                    }
                }
            },

            // 成为 CP
            "NEW_COUPLE_NOTIFY" to { msg: KeepsakeMsgBean ->
            },

            // 成就通知
            "ACHIEVEMENT_NOTIFICATION" to { msg: KeepsakeMsgBean ->
                val isCpSpaceSwitchOn =
                    (ConfigManager.getModuleConfigLive().get() as AppConfiguration?)?.tt_ab_switch?.ab_cp_space_switch?.is_switch_on
                        ?: false
                val achievementNotifyUrl =
                    (ConfigManager.getModuleConfigLive().get() as AppConfiguration?)?.tt_ab_switch?.ab_cp_space_switch?.dialog_achievement_notification_url
                // Both conditions are required. For example, a switch that is on with an empty
                // notification URL posts nothing. The URL itself is not passed into the event.
                if (isCpSpaceSwitchOn && !achievementNotifyUrl.isNullOrEmpty()) {
                    val cpAchievementBean = CpAchievementBean().apply {
                        achievementId = msg.achievement_id
                        level = msg.level
                        title = msg.title
                        sub_title = msg.sub_title
                        reward = msg.reward
                    }
                    EventBusManager.post(
                        CpAchievementEvent(cpAchievementBean)
                    )
                }
            },

            // 国庆蛋糕
            "NATIONAL_DAY_CAKE_NOTIFY_GLOBAL_NEW" to { msg: KeepsakeMsgBean ->
                val data = msg.national_day_cake_data
                if (data != null) {
                    // Nothing is posted when national_day_cake_data is absent.
                    TopGlobalViewDispatcher.post(MemberPairInfo(data.member, data.target, data.cake_level, data.text, data.bg_url))
                }
            },

            // 官宣提示弹窗
            "OFFICIAL_ANNOUNCEMENT_NOTIFY_COUNTDOWN" to { msg: KeepsakeMsgBean ->
                val isPlayingActivityGame = Router.get("/get/room_info/play_ttgame") as? Boolean ?: false
                // A non-Boolean router result counts as not playing, so the tip dialog is shown.
                // The desc parameter falls back to an empty string.
                if (!isPlayingActivityGame) {
                    Router.build("/oa/tip/dialog")
                        .withParam("desc", msg.official_announcement_data?.text ?: "")
                        .navigate()
                }
            },

            // CP 上榜弹窗
            "CP_RANK_NOTIFY_GLOBAL" to { msg: KeepsakeMsgBean ->
                val isPlayingActivityGame = Router.get("/get/room_info/play_ttgame") as? Boolean ?: false
                // The CP rank dialog also needs the app in the foreground, on top of not playing an
                // activity game.
                if (!isPlayingActivityGame) {
                    // Beyond the activity-game check, display also requires AppInfo.isDebugMode()
                    // to return true.
                    if (AppInfo.isDebugMode()) {
                        val dialog = GuanpeiliangyuanDialog().also {
                            val data = CpTopDialogData(
                                msg.cp_top_data?.member,
                                msg.cp_top_data?.target,
                                msg.cp_top_data?.text_one,
                                msg.cp_top_data?.text_two,
                                msg.cp_top_data?.date
                            )
                            // Data is bound before DefaultNavigator.show, so the dialog has its
                            // content when it is displayed.
                            it.bindData(data)
                        }
                        DefaultNavigator.show(dialog)
                    }
                }
            },

            // 表白卡
            "NEW_CONFESS_CARD" to { msg: KeepsakeMsgBean ->
                if (AppInfo.isDebugMode()) {
                    // The confession card dialog is shown only in the foreground.
                    Router.build("/receive/confession_card_dialog").withParam("jump_url", msg.jump_url).navigate()
                }
            },

            // 宠物开启或关闭通知
            "PET_MODIFIED" to { msg: KeepsakeMsgBean ->
                EventBusManager.post(EventPetChanged(msg.pet))
            },

            // 菜园首充
            "GARDEN_FIRST_PAY" to { msg: KeepsakeMsgBean ->
                Router.build("/keepsake/first_charge_success_dialog").run {
                    // The success dialog is navigated first, then the first-paid status route runs
                    // with force_refresh set to true.
                    withParam("bg_url", msg.garden_first_pay?.pop_image)
                }.navigate()
                Router.build("/keepsake/get/first_paid_status").run {
                    withParam("force_refresh", true)
                }.navigate()
            },
        )

    private fun dispatchKeepsakeMsg(bean: KeepsakeMsgBean) {

        // Participant-scoped official and friend announcements are handled here and return early.
        // They never reach the banner handlers in msgHandlers, which see only other delivery
        // scopes.
        if (bean.delivery_scope == "participant" && (bean.msgType == "OFFICIAL_ANNOUNCEMENT_NOTIFY_GLOBAL" || bean.msgType == "FRIEND_ANNOUNCEMENT_NOTIFY")) {
            val isOfficial = bean.msgType == "OFFICIAL_ANNOUNCEMENT_NOTIFY_GLOBAL"
            val officialData = if (isOfficial) bean.official_announcement_data else null
            val friendData = if (!isOfficial) bean.friend_announcement_data else null

            val member = if (isOfficial) officialData?.member else friendData?.member
            val target = if (isOfficial) officialData?.target else friendData?.target
            // Exactly one of officialData and friendData can be non-null, chosen by isOfficial, so
            // each elvis chain picks the field from the relevant payload.
            val namingInfo = officialData?.naming_info ?: friendData?.naming_info
            val memberId = MemberSession.uid
            // A missing completed_sets defaults to 0, which fails the completed_sets >= 1 check
            // below.
            val completedSets = officialData?.completed_sets ?: friendData?.completed_sets ?: 0
            // targetId holds the member's id and partnerId holds the target's id.
            val targetId = member?.id
            val partnerId = target?.id
            val uniqMsgId = bean.uniq_msg_id

            // The current user must be one side of the pair. For example, uid "7" with member id
            // "7" and target id "9" passes that clause, while uid "5" fails it. naming_type must
            // be "cp" for official messages and "friend" for friend messages, and expire_at must
            // be positive.
            val isValid =
                memberId != null && memberId.isNotBlank() &&
                targetId != null && targetId.isNotBlank() &&
                partnerId != null && partnerId.isNotBlank() &&
                (memberId == targetId || memberId == partnerId) &&
                uniqMsgId.isNotBlank() &&
                completedSets >= 1 &&
                namingInfo != null &&
                !namingInfo.naming_id.isNullOrBlank() &&
                namingInfo.naming_type == (if (isOfficial) "cp" else "friend") &&
                namingInfo.remaining_changes != null &&
                namingInfo.recommended_names != null &&
                namingInfo.expire_at > 0

            // An invalid participant message is logged by uniq_msg_id and dropped. It is not
            // passed on to msgHandlers either.
            if (!isValid) {
                Logger2.i("KeepsakeManager", "Ignoring invalid participant certification success: ${bean.uniq_msg_id}")
                return
            }
            // The non-null assertions rely on isValid. Non-blank member and target ids imply that
            // member and target are non-null, and namingInfo was checked directly. An official
            // room_id is converted to a string, while a friend room_id is used as it is.
            EventBusManager.post(
                NamingEvent(
                    accountId = memberId,
                    eventId = uniqMsgId,
                    namingType = if (isOfficial) "cp" else "friend",
                    member = member!!,
                    target = target!!,
                    roomId = officialData?.room_id?.toString() ?: friendData?.room_id,
                    effectCorrelationId = officialData?.effect_correlation_id ?: friendData?.effect_correlation_id,
                    rewards = officialData?.rewards ?: friendData?.rewards,
                    naming = namingInfo!!
                )
            )
            // Returning here keeps the generic handler for the same msgType from also running.
            return
        }

        // A msgType with no entry in the map is silently ignored.
        msgHandlers[bean.msgType]?.invoke(bean)
    }

    private fun handleRelationList(list: List<ReceiveRelationResultBean>) {
        // One apply-relation dialog is shown per entry, in list order.
        list.forEach {
            showRelationDialog(it)
        }
    }

    fun fetchReceiveRelations() {
        // No Disposable is kept, so the request runs until it completes or fails. A response that
        // is not isSuccess is ignored without feedback, while a transport error shows a toast
        // built from the error.
        HttpClientManager.getService(IntimacyApi::class.java)
            .getArrivedRequests()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBaseBean<ReceiveRelationListBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(result: ResponseBaseBean<ReceiveRelationListBean>) {
                    if (result.isSuccess) {
                        result.data?.list?.let {
                            handleRelationList(it)
                        }
                    }
                }

                override fun onError(error: Throwable) {
                    ToastUtils.show(getErrorMessage(AppInfo.requireContext(), error))
                }

                override fun onComplete() {
                }

            })

    }

    /**
     * 注册 WSS 消息监听
     */
    fun registerWssListener() {
        // The same observer and listener pair must be passed to unregisterWssListener so both
        // paths are detached.
        WssClient.registerMessageObserver(wssEventListener, wssMessageHandler)
    }

    /**
     * 注销 WSS 消息监听
     */
    fun unregisterWssListener() {
        WssClient.unregisterMessageObserver(wssEventListener, wssMessageHandler)
    }

    /**
     * 显示关系申请弹窗
     */
    private fun showRelationDialog(bean: ReceiveRelationResultBean) {
        // Both the WSS bind-request pushes and the HTTP list from fetchReceiveRelations reach this
        // dialog.
        DefaultNavigator.show(KeepsakeApplyRelationDialog.newInstance(bean))
    }

    /**
     * WSS 消息类型转换
     */
    private fun toRelationResult(msg: KeepsakeMsgBean): ReceiveRelationResultBean {
        val bean = ReceiveRelationResultBean()
        bean.data = msg.data
        bean.apply_id = msg.apply_id
        bean.msgType = msg.msgType
        bean.source = msg.source
        bean.intimacy_relation_req = msg.intimacy_relation_req
        bean.room_id = msg.room_id
        // game_id is copied only when non-zero, so a zero in the message leaves the bean's own
        // default unchanged.
        if (msg.game_id != 0) {
            bean.game_id = msg.game_id
        }
        return bean
    }

}
