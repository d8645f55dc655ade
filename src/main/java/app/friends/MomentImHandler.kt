/*
 * Routes moment, friend and game push messages from the WebSocket client to event-bus posts,
 * dialogs or a webview. Messages arrive by two paths: imListener filters on msgType and parses the
 * raw string later via TaskRunner, while wssObserver parses a WssResponseMessage through
 * parseMomentBean and filters on msgType itself. Both paths send CLOSE_FRIEND_NEW_MOMENT to
 * dispatchCloseFriendMoment and every other accepted type to handleMomentMessage. Nothing arrives
 * until registerObserver attaches both. The HOT_GAME_PLAYER_POWER branch chains a confirmation
 * dialog, postStateRequest, showAwardDialog and finally a webview route.
 */
package app.friends

import aicontent.AiPicContentEvent
import aicontent.AiTextContentEvent
import cyvanex.ConfigManager
import com.cydanix.ChannelRiskHelper
import com.cydanix.core.wss.msg.WssMsgWrapper
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.business.moment.bean.MomentIMBean
import com.daltavia.business.moment.gamemall.dialog.GameAwardAcceptDialog
import com.daltavia.business.moment.gamemall.dialog.GameAwardTaskDialog
import com.daltavia.business.moment.gamemall.dialog.GameGuideToHall
import com.daltavia.business.moment.gamemall.dialog.GameGuideToHallJoin
import com.daltavia.business.moment.gamemall.dialog.GameWaringDialog
import com.daltavia.business.moment.view.dialog.GenerateShareImageDialog
import com.daltavia.core.wss.bean.WssResponseMessage
import app.eventbus.EventBus
import events.CloseFriendMomentEvent
import events.EmoticonPushEvent
import events.FollowMeEvent
import events.GameRoomEvent
import events.MakeFriendsEvent
import events.MomentGameEvent
import events.MomentStateEvent
import valmebex.GameApi
import httpcall.enqueueBaseResult
import app.kit.JsonUtils
import logging.Logger2
import app.model.DialogEventInfo
import app.model.FriendRecommendEvent
import app.navigation.DefaultNavigator
import app.auth.HttpClientManager
import observer.ObserverBase
import app.prompt.PromptThrottle
import router.Router
import router.withParam
import app.session2.MemberSession
import task.TaskRunner
import wss.client.WssClient
import listener.WssMsgListener

object MomentImHandler {
    /**
     * Used both as the log tag and as the listener name that getName reports.
     */
    private val TAG: String = MomentImHandler::class.java.simpleName

    // Message types handled by this object
    private val IM_PUSH_TYPES: Set<String>
    private val imListener: WssMsgListener = object : WssMsgListener {
        // The decision uses msgType alone; the type argument is not consulted.
        override fun accepts(type: String?, msgType: String?): Boolean {
            return IM_PUSH_TYPES.contains(msgType)
        }

        override fun onMessage(data: String?, msg: WssMsgWrapper?) {
            // A payload that fails to parse returns here and is dropped. Handling is deferred
            // through TaskRunner.runDelayed, so it does not run inside this callback.
            val bean: MomentIMBean = JsonUtils.fromJson(data, MomentIMBean::class.java) ?: return
            TaskRunner.runDelayed {
                if ("CLOSE_FRIEND_NEW_MOMENT" == bean.msgType) {
                    dispatchCloseFriendMoment(bean, "ds")
                } else {
                    handleMomentMessage(bean, "ds")
                }
            }
        }

        override fun getName(): String = TAG
    }

    private val wssObserver: ObserverBase<WssResponseMessage> =
        object : ObserverBase<WssResponseMessage>() {
            override fun onEvent(message: WssResponseMessage) {
                // A null bean gives contains(null), which is false, so an unparseable message does
                // nothing.
                val bean: MomentIMBean? = parseMomentBean(message)
                if (IM_PUSH_TYPES.contains(bean?.msgType)) {
                    if (bean?.msgType == "CLOSE_FRIEND_NEW_MOMENT") {
                        dispatchCloseFriendMoment(bean, "ds")
                    } else {
                        handleMomentMessage(bean, "ds")
                    }
                }
            }
        }

    /**
     * Sends 1 when state is true and 2 otherwise, always with 11 as the second argument. The
     * callback gets true only from onSuccess. onFailure and onError both report false, so callers
     * cannot tell them apart.
     */
    private fun postStateRequest(state: Boolean, callback: (Boolean) -> Unit) {
        HttpClientManager.getApi(GameApi::class.java).requestPlayerRole(if (state) 1 else 2, 11)
            .enqueueBaseResult {
                onSuccess { _, _ ->
                    callback(true)
                }
                onFailure { _, _ ->
                    callback(false)
                }
                onError { _, _ ->
                    callback(false)
                }
            }
    }

    private fun handleMomentMessage(bean: MomentIMBean?, fromPage: String?) {
        if (bean == null) {
            return
        }
        // One branch per msgType. Most branches only post an event that wraps a field of the bean.
        // The dialog branches show UI directly.
        when (bean.msgType) {
            "friends_recommend_someone" -> {
                EventBus.post(FriendRecommendEvent(bean.data))
            }

            "FollowedMsg" -> {
                EventBus.post(FollowMeEvent(bean.followed_msg))
            }

            "MOMENT_LABELS_SNAPSHOT_SHARE_PIC" -> {
                // The current fragment is compared by fully qualified class name. Renaming or
                // moving that class silently disables this suppression.
                val topClassNames: List<String> =
                    listOf("com.daltavia.business.moment.gamemall.GameHallFragment")
                if (topClassNames.contains(
                        DefaultNavigator.getCurrentFragment()?.javaClass?.getName()
                    )
                ) {
                    return
                }
                // Calling equals on Boolean.TRUE makes a null or non-Boolean route value count as
                // not showing, so the share dialog appears unless the route value is exactly true.
                if (!java.lang.Boolean.TRUE.equals(Router.getRouteValue("/showing/live_room"))) {
                    val dialog: GenerateShareImageDialog = GenerateShareImageDialog()
                    dialog.bindData(bean.show_event)
                    // The throttle is created fresh for each message with a maximum count of 100.
                    DefaultNavigator.showDialog(
                        dialog,
                        throttle = PromptThrottle().apply { setMaxCount(100) }
                    )
                }
            }

            "ReceiveRecom" -> EventBus.post(
                DialogEventInfo(
                    pushBody = bean.pushBody,
                    source = "notify_from_im"
                )
            )

            "MAKE_FRIENDS_PUSH" -> {
                EventBus.post(
                    MakeFriendsEvent(
                        bean.make_friends_push,
                        bean.push_emoticon
                    )
                )
            }

            "USER_MOMENT_STATE_PUSH" -> EventBus.post(MomentStateEvent(bean.push_state))
            "EMOTICON_PUSH" -> EventBus.post(EmoticonPushEvent(bean.push_emoticon))
            "agree_make_friends_push" -> {
                // The agreement push fills only the third argument with the friend's user data.
                // The first two are null, unlike the MAKE_FRIENDS_PUSH branch.
                EventBus.post(
                    MakeFriendsEvent(
                        null,
                        null,
                        bean.data?.make_friend_user_data
                    )
                )
            }

            "AI_MOMENT_TEMPLATE_TEXT_CONTENT" -> EventBus.post(
                AiTextContentEvent(
                    bean.show_event_ai_text
                )
            )

            "AI_MOMENT_TEMPLATE_PIC_CONTENT" -> EventBus.post(
                AiPicContentEvent(
                    bean.show_event_ai_pic
                )
            )

            "GAME_NEGATIVE_PUNISHMENT" -> {
                val gameWaringDialog: GameWaringDialog = GameWaringDialog()
                // Missing title or content becomes an empty string, and the dismiss callback does
                // nothing.
                gameWaringDialog.bindData(
                    bean.game_punish_title ?: "",
                    bean.game_punish_content ?: "",
                    { })
                DefaultNavigator.showDialog(gameWaringDialog)
            }

            "LOBBY_MODIFIED", "LOBBY_ENTER_GAME", "LOBBY_STOP_GAME" -> EventBus.post(
                MomentGameEvent(
                    bean
                )
            )

            "GAME_ROOM_MODIFY", "VIRTUAL_ENTER_GAME" -> EventBus.post(
                GameRoomEvent(
                    bean
                )
            )

            "HOT_GAME_PLAYER_POWER" -> {
                val dialog: GameAwardAcceptDialog = GameAwardAcceptDialog()
                // Accepting sends state true and shows the award dialog with the request's
                // outcome. Declining sends state false and ignores the result.
                dialog.bindData(
                    "由于您游戏表现优异，恭喜您获得了头号玩家内部资格，是否接受？",
                    {
                        postStateRequest(true) { res: Boolean -> showAwardDialog(res) }
                    },
                    {
                        postStateRequest(false) { }
                    })
                DefaultNavigator.showDialog(dialog)
            }

            "GOTO_LOBBY" -> {
                // GOTO_LOBBY is suppressed when the channel risk setting's game_enable switch is
                // true. It is also suppressed when the live-room route value equals true.
                if (ChannelRiskHelper.getChannelRiskSetting()?.game_enable?.switch == true) {
                    return
                }
                if (Router.getRouteValue("/in/live_room") == true) {
                    return
                }

                // Scene 1 shows the hall guide for any game type, with a missing type passed as 0.
                // Scene 2 shows the join guide only for game types 4 or 6. Any other scene value
                // shows nothing.
                if (bean.goto_lobby_scene == 1) {
                    val dialog: GameGuideToHall = GameGuideToHall()
                    dialog.bindData(
                        bean.game_lobby?.game_type ?: 0,
                        bean.auto_sit
                    )
                    DefaultNavigator.showDialog(dialog)
                } else if (bean.goto_lobby_scene == 2) {
                    if (bean.game_lobby?.game_type == 4 || bean.game_lobby?.game_type == 6) {
                        val dialog: GameGuideToHallJoin = GameGuideToHallJoin()
                        dialog.bindData(
                            bean.game_lobby?.game_type ?: 0,
                            bean.auto_sit
                        )
                        DefaultNavigator.showDialog(dialog)
                    }
                }
            }

            else -> {}
        }
    }

    private fun dispatchCloseFriendMoment(bean: MomentIMBean?, fromPage: String?) {
        // The msgType is checked again, so a bean of another type posts nothing. The posted event
        // carries no data from the bean.
        if (bean?.msgType == "CLOSE_FRIEND_NEW_MOMENT") {
            EventBus.post(CloseFriendMomentEvent())
        }
    }

    fun registerObserver() {
        // Safe to call more than once, because each call detaches the pair before attaching it
        // again.
        Logger2.i(TAG, "ImObserver :: register")
        // Unregister first so repeated calls do not add the observer twice
        WssClient.unregisterMessageObserver(wssObserver, imListener)
        WssClient.registerMessageObserver(wssObserver, imListener)
    }

    /**
     * Bytes become a String with the platform default charset. Any other payload is serialized to
     * JSON and parsed back into MomentIMBean. Any exception is logged and turned into null, which
     * the observer then ignores.
     */
    private fun parseMomentBean(message: WssResponseMessage): MomentIMBean? {
        try {
            val body: MomentIMBean? =
                if (message.data is ByteArray) JsonUtils.fromJson(
                    String(message.data as ByteArray),
                    MomentIMBean::class.java
                ) else JsonUtils.fromJson<MomentIMBean?>(
                    JsonUtils.toJson(message.data), MomentIMBean::class.java
                )
            return body
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.e(TAG, ("wssMsgToCustom:" + e.message))
            return null
        }
    }

    private fun showAwardDialog(isAccept: Boolean) {
        // A false result, from rejection, failure or error, shows nothing.
        if (isAccept) {
            val dialog: GameAwardTaskDialog = GameAwardTaskDialog()
            dialog.bindData("恭喜您获得头号玩家资格，快去任务中心查看", {
                // The reward URL is read from the live module configuration. Any null step in that
                // chain leaves familyTaskUrl null.
                val configuration: AppConfiguration? =
                    ConfigManager.getModuleConfigLive().get() as AppConfiguration?
                val familyTaskUrl: String? = configuration?.tt_ab_switch
                    ?.anchor_settlement_set?.family_task_reward_url
                // The URL gets "&" if it already has a query and "?" otherwise. For example, "a/b"
                // with uid 42 becomes "a/b?member_id=42", and "a/b?k=1" becomes
                // "a/b?k=1&member_id=42". A null URL yields "?member_id=42".
                val link: String = ((if (familyTaskUrl == null) "" else familyTaskUrl) +
                        (if (familyTaskUrl?.contains("?") == true) "&" else "?"))
                val Url: String = link + "member_id=" + MemberSession.getUid()
                Router.route("/webview").withParam(
                    "url",
                    Url
                ).navigate()
            })
            DefaultNavigator.showDialog(dialog)
        }
    }

    init {
        // This block runs after the property initializers above it. The set is only read inside
        // the listener and observer callbacks, which fire after registration, by which time it is
        // assigned.
        IM_PUSH_TYPES = setOf(
            "EMOTICON_PUSH",
            "USER_MOMENT_STATE_PUSH",
            "MAKE_FRIENDS_PUSH",
            "PullWidgetDataControl",
            "ReceiveRecom",
            "friends_recommend_someone",
            "agree_make_friends_push",
            "FollowedMsg",
            "CLOSE_FRIEND_NEW_MOMENT",
            "MOMENT_LABELS_SNAPSHOT_SHARE_PIC",
            "AI_MOMENT_TEMPLATE_TEXT_CONTENT",
            "AI_MOMENT_TEMPLATE_PIC_CONTENT",
            "LOBBY_MODIFIED",
            "LOBBY_ENTER_GAME",
            "LOBBY_STOP_GAME",
            "GAME_ROOM_MODIFY",
            "GOTO_LOBBY",
            "GAME_NEGATIVE_PUNISHMENT",
            "HOT_GAME_PLAYER_POWER",
            "VIRTUAL_ENTER_GAME"
        )
    }
}
