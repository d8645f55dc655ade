/*
 * Drives the guide dialog from the session member and a fetched RegChatBean. initData asks
 * RegisterChatRepository for the bean asynchronously, stores it and tells the view which layout to
 * show. Avatar, greeting and animations are pushed at once from the member. gotoRoom reads the
 * stored bean, so before the fetch returns it takes the tab-switch path.
 */
package com.daltavia.feature.login.register.ui

import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.member.Member
import com.daltavia.feature.login.register.RegChatBean
import eventbus.EventBusManager
import inject.InjectMode
import app.model.TabIndexEvent
import repository.RegisterChatRepository
import router.Router
import app.session2.MemberSession
import threads.runOnActivityThread
import app.util.isNullString
import java.io.File

class RegisterChatGuidePresenterImpl(
    var view: RegisterChatGuideView
) : RegisterChatGuidePresenter {

    private var model: RegisterChatRepository = RegisterChatRepository()
    private var chatBean: RegChatBean? = null
    /**
     * Read once when the presenter is built, so later session changes are not reflected.
     */
    private val member: Member = MemberSession.getStorage().getMember()
    override fun initData() {
        model.getRegChat { target ->
            if (target != null) {
                chatBean = target
                runOnActivityThread {
                    view.showAbTestUi(chatBean?.version, chatBean?.source)
                }
            }
        }
        // A non-blank path to an existing file shows the local image; a blank, missing or null
        // path falls back to the server avatar URL.
        member.reg_local_avatar_path?.let {
            if (!isNullString(it)) {
                val file = File(it)
                if (file.exists()) {
                    view.showLocalAvatar(file)
                } else {
                    view.showAvatar(member.avatar)
                }
            } else {
                view.showAvatar(member.avatar)
            }
        } ?: kotlin.run {
            view.showAvatar(member.avatar)
        }
        if (member.isMale()) {
            view.showHiInfo("嗨咯小哥哥，一起玩游戏组CP嘛")
        } else {
            view.showHiInfo("嗨咯小姐姐，一起玩游戏组CP嘛")
        }
        view.showHeartAndOtherView(member.isMale())
    }

    override fun gotoRoom() {
        // Closes first, then tries in order: a non-blank chat_id opens that conversation,
        // otherwise a usable room_id opens a room.
        view.closePage()
        if (!isNullString(chatBean?.chat_id)) {
            Router.build("/msg/conversation_detail")
                .withString("conversation_id", chatBean?.chat_id)
                .navigate()
        } else {
            // A null or zero room_id posts TabIndexEvent(1, 0) and stops without routing.
            if (chatBean?.room_id == null || chatBean?.room_id == 0) {
                EventBusManager.post(TabIndexEvent(1, 0))
                return
            }
            // Mode 100 routes to the friend live page; any other mode, including null, routes to
            // /live/join.
            val RouterPath = if (chatBean?.mode == 100) "/friend/live" else "/live/join"
            Router.build(RouterPath)
                .withParam("live_params", LiveParamsBean().apply {
                    room_id = chatBean?.room_id
                    n_type = 1
                    ensure_join = true
                    room_type = chatBean?.room_type
                    come_from = "register_invite_to_video"
                    enter_type = "register_invite_to_video"
                }, InjectMode.JSON)
                .navigate()
        }
    }

    override fun isMale(): Boolean {
        return member.isMale()
    }
}
