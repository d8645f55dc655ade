/*
 * Checks that both partner ids are present, then shows a confirm dialog. Its right button sends
 * the booking request and toasts the result. A blank id on either side means no dialog is shown.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import app.env.ToastUtils
import com.daltavia.core.uikit.component.showCommonDialog
import httpcall.request
import routecall.Call
import router.AppRouter

/** Handles "/wedding/book/dialog": asks to confirm, then books the wedding of bridegroom_uid and bride_uid at start_timestamp with suit_id. */
@Keep
class DranoLorModuleShowWeddingBookDialogConsumer : AppRouter<Unit>("", "/wedding/book/dialog") {
    override fun consume(call: Call<*>) {
        val request = call.getAppInfo()
        val groom = request.getString("bridegroom_uid")
        val bride = request.getString("bride_uid")
        // groom and bride are local vals, so after this check they are smart-cast to non-null
        // String inside the listener.
        if (groom.isNullOrBlank() || bride.isNullOrBlank()) return
        showCommonDialog {
            setTitle("预约婚礼")
            setDesc(request.getString("content") ?: "确定预约这场婚礼吗？")
            setLeftBtnText("取消")
            setRightBtnText("确定预约")
            setRightBtnListener {
                // start_timestamp and suit_id are read only on tap, from the same captured
                // request, and are not checked here.
                HttpClientManager.create(DranoLorApi::class.java)
                    .bookWedding(groom, bride, request.getLong("start_timestamp"), request.getInt("suit_id")).request {
                        onSuccess { _ -> ToastUtils.show("预约成功") }
                        // Shows the server's error text when it is present, and a fixed failure
                        // message otherwise.
                        onError { result -> ToastUtils.show(result.error ?: "预约失败") }
                    }
            }
        }
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
