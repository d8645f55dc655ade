/*
 * Turns incoming route requests into member-related actions. Each public handler reads its
 * parameters from a RouteRequest, then either builds a Router path directly or first calls
 * MemberRelationApi and navigates, shows a dialog or shows a toast based on the response. Several
 * handlers fall back to fixed main-tab routes when no member id is supplied. The chat-opening
 * handlers share sendGiftRequest, which fetches a conversation id and opens the conversation
 * detail page, passing gift options only for the send-gift source. The object keeps no state, and
 * every API call creates its own proxy through HttpClientManager.
 */
package app.layout

import android.text.TextUtils
import app.auth.HttpClientManager
import app.config2.ChannelConfig
import app.core.AppLogger
import app.env.AppInfo
import app.env.ToastUtils
import app.event.FollowEvent
import app.eventbus.EventBus
import app.model2.TimeFormatter
import app.member.api.MemberRelationApi
import app.navigation.DefaultNavigator
import app.relation.MemberIdProvider
import router.RouteRequest
import router.Router
import app.session2.MemberSession
import task.TaskRunner.runOnMainThread
import app.util.isNullString
import com.cydanix.member.info.bean.ChatId
import com.cydanix.member.info.dialog.MemberTitleShowDialog
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import com.daltavia.core.uikit.component.showTextHintDialog
import httpcall.ChatLogger
import httpcall.async
import httpcall.request
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

/**
 * 会员路由处理器
 * 提供会员相关的路由跳转和API功能
 */
object MemberRoutes {

    /**
     * 打开会员信息
     *
     * 功能: 根据渠道配置打开对应的会员信息页面
     */
    fun openMemberInfo(request: RouteRequest) {
        // These five values are forwarded under the same keys, so the target page reads exactly
        // what this request carried.
        val id = request.getString("id")
        val tabPosition = request.getInt("tab_position")
        val from = request.getString("from")
        val source = request.getString("source")
        val hideSayHi = request.getBoolean("hide_say_hi")

        // Only a running package name equal to the channel config's cyrerex value selects
        // /member/info_jh. Any other package gets the /noclick path, which is the only difference
        // from openMemberDetail.
        val routerPath = if (AppInfo.context().packageName == ChannelConfig.getInstance().cyrerex) {
            "/member/info_jh"
        } else {
            "/noclick/member/info_old"
        }

        Router.build(routerPath)
            .put("id", id)
            .put("tab_position", tabPosition)
            .put("source", source)
            .put("from", from)
            .put("hide_say_hi", hideSayHi)
            .navigate()
    }

    /**
     * 打开会员信息
     *
     * 功能: 根据渠道配置打开对应的会员信息页面（非聚合渠道打开 /member/info_old）
     */
    fun openMemberDetail(request: RouteRequest) {
        val id = request.getString("id")
        val tabPosition = request.getInt("tab_position")
        val from = request.getString("from")
        val source = request.getString("source")
        val hideSayHi = request.getBoolean("hide_say_hi")

        // Same package check as openMemberInfo, but the fallback here is /member/info_old rather
        // than the /noclick path.
        val routerPath = if (AppInfo.context().packageName == ChannelConfig.getInstance().cyrerex) {
            "/member/info_jh"
        } else {
            "/member/info_old"
        }

        Router.build(routerPath)
            .put("id", id)
            .put("tab_position", tabPosition)
            .put("source", source)
            .put("from", from)
            .put("hide_say_hi", hideSayHi)
            .navigate()
    }

    /**
     * 关注会员
     *
     * 功能: 关注指定成员，type=1表示关注
     */
    fun followMember(request: RouteRequest) {
        val targetId = request.getString("member_id")
        // The type travels as the string "1", which applyFollow inserts into the request JSON as
        // the number 1.
        applyFollow(targetId, "1")
    }

    /**
     * cp解除限制提示
     *
     * 功能: 查询cp解除限制时间，未到可解除时刻时弹窗提示
     */
    fun openMemberCpGuard(request: RouteRequest) {
        val peopleData = MemberSession.instance.getMember()
        // This is null when there is no current member, no cp or no cp member; the isNullString
        // guard below then skips the request.
        val cpUserId = peopleData?.cp?.member?.id

        // 只有男用户且cp用户id不为空时，才请求接口获取限制时间
        if (MemberSession.instance.getMember().isMale() && !cpUserId.isNullString()) {
            val api = HttpClientManager.create(MemberRelationApi::class.java)
            // orEmpty only satisfies the String parameter, because the guard above has already
            // checked cpUserId.
            api.getCancelLimit(cpUserId.orEmpty()).request {
                onSuccess { call, result ->
                    val canCancelWithoutGiftAt = result?.can_cancel_without_gift_at ?: 0L
                    // A null result or a missing timestamp becomes 0, so the dialog appears only
                    // when the server sends a positive value.
                    if (canCancelWithoutGiftAt > 0L) {
                        // 显示限制时间对话框
                        DefaultNavigator.showDialog(
                            showTextHintDialog {
                                // When the server sends no description, the message uses the fixed
                                // fallback text.
                                val limitTimeDesc = result?.limit_time_desc ?: "48小时"
                                // The server value is treated as epoch seconds and converted to
                                // milliseconds for Date; for example, 1000 becomes 1,000,000 ms.
                                val time = Date(canCancelWithoutGiftAt.times(1000))
                                message(
                                    "很抱歉！结成CP后$limitTimeDesc" +
                                            "内无法解除，可成功解除时刻为${TimeFormatter.format(time, "yyyy-MM-dd HH:mm:ss")}"
                                )
                                cancelable(true)

                                singleButton("知道了")
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * 打开称号展示对话框
     *
     * 功能: 获取称号列表并打开称号对话框
     */
    fun openMemberSelect(request: RouteRequest) {
        // 选中的id
        val selectId = request.getInt("select_id", -1)
        // selectId is -1 when select_id is absent and is passed unchanged to the dialog's
        // bindData.
        val api = HttpClientManager.create(MemberRelationApi::class.java)
        api.getTitleList().async {
            onResult { success, response ->
                if (success) {
                    val dialog = MemberTitleShowDialog()
                    // If data() yields null, bindData receives a null title list instead of the
                    // dialog being skipped.
                    val title = response.data()
                    dialog.bindData(title?.title_list, selectId)
                    // 显示称号选择对话框
                    DefaultNavigator.showDialog(dialog)
                } else {
                    // A non-success result and a thrown error show the same toast, but only the
                    // error path is also logged through ChatLogger.
                    ToastUtils.show("获取称号信息失败")
                }
            }
            onError {
                ToastUtils.show("获取称号信息失败")
                ChatLogger.log(AppInfo.context(), it)
            }
        }
    }

    /**
     * 打开与成员的会话
     *
     * 功能: 有成员ID则打开会话页面，否则打开主页 first_tab_index 为3的Tab
     */
    fun openChatRoute(request: RouteRequest) {
        val id = request.getString("member_id")
        // A null, empty or whitespace-only member_id opens main tab index 3 instead of a chat.
        if (id.isNullOrBlank()) {
            openMainTabThird()
        } else {
            // The relation_go_to_chat source is not relation_send_gift, so the conversation opens
            // without the gift panel.
            sendGiftRequest(id, "relation_go_to_chat")
        }
    }

    /**
     * 打开成员信息
     *
     * 功能: 如果有成员ID则打开成员信息，否则打开密友Tab
     */
    fun openMemberInfoOrGift(request: RouteRequest) {
        val id = request.getString("member_id")
        // The same blank check as openChatRoute applies, but the fallback here is the close-friend
        // tab route.
        if (id.isNullOrBlank()) {
            // 没有成员ID时跳转密友Tab
            openCloseFriendTab()
        } else {
            openMemberProfile(id)
        }
    }

    /**
     * 发送礼物
     *
     * 功能: 打开对话页面并显示礼物面板
     */
    fun sendGiftRoute(request: RouteRequest) {
        val id = request.getString("member_id")
        // Values of 0 or below, including the 0 default for a missing key, become null. For
        // example, gift_id=-5 is dropped, while gift_id=12 is forwarded.
        val giftId = request.getInt("gift_id", 0).takeIf { it > 0 }
        // A missing or blank sub_panel becomes null, so sendGiftRequest leaves it out of the
        // route.
        val subPanel = request.getString("sub_panel")?.takeIf { it.isNotBlank() }

        // When the request has no id, MemberIdProvider is asked for one asynchronously, and its
        // callback chooses between main tab 1 and the gift flow.
        if (id.isNullOrBlank()) {
            // 没有成员ID时先获取对方ID，获取不到则跳转主页Tab
            MemberIdProvider.requestMemberId { memberId ->
                if (memberId.isNullString()) {
                    openMainTabOne()
                } else {
                    sendGiftRequest(memberId, "relation_send_gift", giftId, subPanel)
                }
            }
        } else {
            sendGiftRequest(id, "relation_send_gift", giftId, subPanel)
        }
    }

    /**
     * 打开朋友Live
     *
     * 功能: 打开朋友Live页面
     */
    fun openJoinDranoLorRoute(request: RouteRequest) {
        val id = request.getString("member_id")
        // A blank id opens main tab 1; otherwise the id is forwarded to /join/friend_live under
        // the key id.
        if (id.isNullOrBlank()) {
            // 没有成员ID时跳转主页Tab
            openMainTabOne()
        } else {
            openDranoLor(id)
        }
    }

    /**
     * 打开朋友Live或随机
     *
     * 功能: 打开朋友Live或随机匹配页面
     */
    fun openDranoLorOrRandom(request: RouteRequest) {
        val id = request.getString("member_id")
        if (id.isNullOrBlank()) {
            // 没有成员ID时跳转主页Tab
            openMainTabOne()
        } else {
            // This route receives the id under member_id, unlike openDranoLor, which uses the key
            // id.
            Router.build("/join/friend_live_or_random")
                .put("member_id", id)
                .navigate()
        }
    }

    /**
     * 推送召回
     *
     * 功能: 发送打招呼消息并跳转到对话页面
     */
    fun pushRecall(request: RouteRequest) {
        val memberId = request.getString("member_id")
        // TextUtils.isEmpty treats both null and "" as empty, so such requests do nothing. A
        // whitespace-only id passes this check, unlike the isNullOrBlank checks in the other
        // handlers.
        if (TextUtils.isEmpty(memberId)) {
            return
        }
        val app = HttpClientManager.create(MemberRelationApi::class.java)
        // PushRecall is sent as the say-hi source label alongside the member id.
        val api = app.sayHiResponse(memberId.orEmpty(), "PushRecall")
        api.enqueue(object : Callback<ResponseWrapper<ChatId>> {
            // Network failures produce no toast, log or navigation.
            override fun onFailure(call: Call<ResponseWrapper<ChatId>>, t: Throwable) {
            }

            override fun onResponse(call: Call<ResponseWrapper<ChatId>>, response: Response<ResponseWrapper<ChatId>>) {
                // Navigation happens only for an HTTP success whose body carries a non-empty
                // conversation_id; every other response is silently dropped.
                if (response.isSuccessful) {
                    val resultData = response.body()
                    if (!TextUtils.isEmpty(resultData?.data?.conversation_id)) {
                        Router.build("/msg/conversation_detail")
                            .put("conversation_id", resultData?.data?.conversation_id)
                            .put("conversation_sync", true)
                            .navigate()
                    }
                }

            }
        })
    }

    /**
     * 打开会员资料
     */
    fun openMemberProfile(memberId: String?) {
        // Opens /member/info directly, without the package check that openMemberInfo applies.
        Router.build("/member/info")
            .put("id", memberId)
            .navigate()
    }

    /**
     * 打开主页 first_tab_index 为1的Tab
     */
    private fun openMainTabOne() {
        // Used by the gift and friend-live handlers as their fallback when no member id is
        // available.
        Router.build("/main/main_tab")
            .put("first_tab_index", 1)
            .put("second_tab_index", 0)
            .navigate()
    }

    /**
     * 打开主页 first_tab_index 为3的Tab
     */
    private fun openMainTabThird() {
        // Used only by openChatRoute as its fallback when member_id is blank.
        Router.build("/main/main_tab")
            .put("first_tab_index", 3)
            .put("second_tab_index", 0)
            .navigate()
    }

    /**
     * 打开密友Tab
     */
    private fun openCloseFriendTab() {
        Router.build("/member/jump_to_close_friend_tab").navigate()
    }

    /**
     * 打开朋友Live
     */
    private fun openDranoLor(memberId: String?) {
        Router.build("/join/friend_live")
            .put("id", memberId)
            .navigate()
    }

    /**
     * 获取会话并打开会话页面，source为relation_send_gift时显示礼物面板
     */
    private fun sendGiftRequest(
        memberId: String?,
        source: String? = "",
        giftId: Int? = null,
        subPanel: String? = null
    ) {
        val app = HttpClientManager.create(MemberRelationApi::class.java)
        // A null memberId is sent to getChatInfo as an empty string rather than skipping the
        // request.
        val id = memberId ?: ""
        val api = app.getChatInfo(id, source.orEmpty())
        api.async {
            // Result handling is posted to the main thread before any toast or navigation takes
            // place.
            onResult { success, response ->
                runOnMainThread {
                    if (success) {
                        val bean = response.data()
                        val conversationId = bean?.conversation_id
                        // A success response without a usable conversation id shows a retry toast
                        // instead of opening the page.
                        if (conversationId.isNullOrBlank()) {
                            ToastUtils.show("获取对话信息失败，请重试")
                        } else {
                            // show_gift_panel is true only for the relation_send_gift source. For
                            // example, openChatRoute passes relation_go_to_chat, so the flag is
                            // false.
                            val routerBuilder = Router.build("/msg/conversation_detail")
                                .put("conversation_id", conversationId)
                                .put("conversation_sync", true)
                                .put("show_gift_panel", source == "relation_send_gift") // 是否显示礼物面板

                            // 如果传入了礼物ID，传递给详情页
                            if (giftId != null && giftId > 0) {
                                // A null or non-positive giftId leaves gift_id out of the route,
                                // so the detail page gets the key only for a real id.
                                routerBuilder.put("gift_id", giftId)
                            }

                            // 如果传入了子面板ID，传递给详情页
                            if (!subPanel.isNullOrBlank()) {
                                routerBuilder.put("sub_panel", subPanel)
                            }

                            routerBuilder.navigate()
                        }
                    } else {
                        // On failure, the toast shows whatever response.error() returns.
                        ToastUtils.show(response.error())
                    }
                }
            }
            onError {
                // The thrown error is converted to toast text by ChatLogger.format.
                ToastUtils.show(ChatLogger.format(AppInfo.context(), it))
            }
        }
    }

    /**
     * 关注功能
     *
     * @param targetId 对方ID
     * @param type 关注类型，1为关注
     * @param onSuccess runs once the server has applied it
     */
    fun applyFollow(targetId: String?, type: String?, onSuccess: () -> Unit = {}) {
        // A null or blank target shows a toast and logs an error, and no request is sent.
        if (targetId.isNullOrBlank()) {
            ToastUtils.show("操作失败，未获取到对方信息！")
            AppLogger.getInstance().e("MemberApiModule", "applyFollow failed, targetId id empty,return!")
            return
        }
        // targetId is escaped and quoted by JSONObject.quote, but type is inserted raw, so it must
        // be numeric text. For example, abc and "1" give {"target_id":"abc", "type":1}, and a null
        // type becomes the JSON literal null.
        val jsonString = "{\"target_id\":" + JSONObject.quote(targetId) + ", \"type\":" + type + "}"
        val requestBody: RequestBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(), jsonString
        )
        val api = HttpClientManager.create(MemberRelationApi::class.java)
        api.followMember(requestBody).async {
            onResult { success, response ->
                if (success) {
                    ToastUtils.show("关注成功")
                    // On success the order is toast, then the FollowEvent post, then the caller's
                    // onSuccess callback.
                    EventBus.post(FollowEvent())
                    onSuccess()
                } else if (response.error() != null) {
                    ToastUtils.show(response.error())
                }
            }
            onError { error ->
                val errorString = ChatLogger.format(AppInfo.context(), error)
                // The formatted error is shown only when it is not blank.
                if (errorString.isNotBlank()) {
                    ToastUtils.show(errorString)
                }
            }
        }
    }
}
