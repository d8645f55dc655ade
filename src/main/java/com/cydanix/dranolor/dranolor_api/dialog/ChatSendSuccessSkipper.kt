/*
 * Serves as a no-op success handler for chat-message send requests, with invoke delegating to
 * onSendSuccess and that method left empty.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import kotlin.jvm.functions.Function2

object ChatSendSuccessSkipper : Function2<Call<ResponseBaseBean<PublicLiveChatMsgBean>>, PublicLiveChatMsgBean?, Unit> {

    /**
     * The returned bean, null or not, is discarded because the body has no statements.
     */
    fun onSendSuccess(
        call: Call<ResponseBaseBean<PublicLiveChatMsgBean>>,
        bean: PublicLiveChatMsgBean?
    ) {
    }

    override fun invoke(
        call: Call<ResponseBaseBean<PublicLiveChatMsgBean>>,
        bean: PublicLiveChatMsgBean?
    ) = onSendSuccess(call, bean)
}
