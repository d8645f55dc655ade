/*
 * Reports a failed chat-message send to the user as the request-error toast; as an object without
 * fields, it can be shared by all requests.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.dranolor.dranolor_api.LiveStringRes
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.daltavia.core.common.api.ResponseBaseBean
import app.env.ToastUtils
import retrofit2.Call
import kotlin.jvm.functions.Function2

object ChatSendFailureReporter : Function2<Call<ResponseBaseBean<PublicLiveChatMsgBean>>, Throwable?, Unit> {

    override fun invoke(
        call: Call<ResponseBaseBean<PublicLiveChatMsgBean>>,
        e: Throwable?
    ) {
        // No detail from the throwable reaches the user; every failure, including a null error,
        // yields the same toast.
        ToastUtils.show(LiveStringRes.requestError)
    }
}
