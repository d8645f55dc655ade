/*
 * Shows a confirm dialog, and only the right button's listener sends the league PK punishment
 * waiver for the current room. consume itself sends nothing. Each outcome ends in a toast: a fixed
 * success text, or the server's error.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.auth.HttpClientManager
import app.env.ToastUtils
import app.pk.api.DranoLorPkApi
import com.cydanix.dranolor.dranolor_api.pk.bean.PKLeagueNonPunishRequestBody
import com.daltavia.core.uikit.component.showCommonDialog
import dranolor.state.DranoLorState
import httpcall.request
import routecall.Call
import router.AppRouter

/** Handles "/league/pk/non_punish_dialog": asks to confirm, then waives the punishment of the current room's league PK. */
@Keep
class DranoLorModuleShowLeaguePkNonPunishDialogConsumer : AppRouter<Unit>("", "/league/pk/non_punish_dialog") {
    override fun consume(call: Call<*>) {
        showCommonDialog {
            setTitle("免除惩罚")
            // Uses the caller's "content" text when it is given, and a fixed question otherwise.
            setDesc(call.getAppInfo().getString("content") ?: "确定免除本次联盟PK的业绩惩罚吗？")
            setLeftBtnText("取消")
            setRightBtnText("确定")
            setRightBtnListener {
                // The room id and pk_id are read when the button is tapped, not when the route is
                // called. They follow whichever room is current at that moment.
                HttpClientManager.create(DranoLorPkApi::class.java).exemptLeaguePkPunish(DranoLorState.currentRoom.let { PKLeagueNonPunishRequestBody(it?.id, it?.ext?.pk_id) }).request {
                    onSuccess { _ -> ToastUtils.show("已免除惩罚") }
                    onError { result -> ToastUtils.show(result.error ?: "免除失败") }
                }
            }
        }
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
