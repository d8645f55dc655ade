/*
 * Writes the outcome of a chat-message send request to the log, tagged with the dialog's TAG; the
 * dialog is read only for that tag.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import logging.Logger2
import retrofit2.Call
import kotlin.jvm.functions.Function2

class ChatSendResultLogger(
    private val dialog: PublicLiveInputDialog
) : Function2<Call<ResponseBaseBean<PublicLiveChatMsgBean>>, ApiResult?, Unit> {

    override fun invoke(
        call: Call<ResponseBaseBean<PublicLiveChatMsgBean>>,
        result: ApiResult?
    ) {
        // A null result still logs, shown as "null", and nothing from the call reaches the entry.
        Logger2.log(dialog.TAG, "sendChatMessage ::\nresult = $result")
    }
}
