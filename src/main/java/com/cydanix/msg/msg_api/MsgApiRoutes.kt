package com.cydanix.msg.msg_api

import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import app.env.ToastUtils
import app.navigation.DefaultNavigator
import app.session2.MemberSession
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.msg.msg_common.bean.CPHouse
import com.daltavia.core.uikit.component.hintDialog
import httpcall.request
import network.service.ChatMemberApi
import router.RouteRequest
import router.Router

/** The route actions of the msg module, handed over by its consumers. */
object MsgApiRoutes {

    /** "/chat/check/love_notice": rose gold the member's CP gave them is announced once the server reports it. */
    @JvmStatic
    fun checkHasLoveNotice(route: RouteRequest) {
        HttpClientManager.create(ChatMemberApi::class.java).checkCoupleAchieve().request(showError = false) {
            onSuccess { data ->
                val gold = data?.gold_num ?: 0
                if (gold > 0) DefaultNavigator.showDialog(hintDialog {
                    title("CP的心意")
                    message("你的CP赠予你${gold}玫瑰金")
                    singleButton("知道了", null)
                })
            }
        }
    }

    /** "/cp_house/enter": joins the CP house room the route's cp_house names. */
    @JvmStatic
    fun enterCpHouse(route: RouteRequest) {
        val house = route.getParcelable("cp_house", CPHouse::class.java)
        val roomId = house?.id?.toIntOrNull()
        if (roomId == null || roomId <= 0) return
        Router.build("/live/join").withParam("live_params", LiveParamsBean().apply {
            room_id = roomId
            n_type = 1
            enter_type = "cp_house"
        }).navigate()
    }

    /** "/chat/send_miss_you": after the member confirms, tells their CP they are missed. */
    @JvmStatic
    fun sendMissYouWithDialog(route: RouteRequest) {
        val cp = MemberSession.member.cp?.member
        val cpId = cp?.id
        if (cpId.isNullOrBlank()) {
            ToastUtils.showToast("还没有CP哦")
            return
        }
        DefaultNavigator.showDialog(hintDialog {
            title("想Ta")
            message("告诉${cp?.nickname ?: "Ta"}你在想Ta？")
            positiveButton("发送") {
                HttpClientManager.create(ChatMemberApi::class.java).missCp(cpId).request {
                    onSuccess { _ -> ToastUtils.showToast("已告诉Ta你在想Ta") }
                }
            }
            negativeButton("取消", null)
        })
    }

    /** "/chat/integral/show_rule": the private-chat reward rules the server gives for the member. */
    @JvmStatic
    fun showIntegralRuleDialog(route: RouteRequest) {
        val uid = MemberSession.getUid() ?: return
        HttpClientManager.create(DranoLorApi::class.java).getAwardMarkV2(uid).request {
            onSuccess { data ->
                val rules = data?.chat_integral?.rule_text
                if (!rules.isNullOrBlank()) DefaultNavigator.showDialog(hintDialog {
                    title("私信有礼规则")
                    message(rules)
                    singleButton("知道了", null)
                })
            }
        }
    }
}
