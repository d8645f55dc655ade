package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import logging.Logger2
import hzflvzls.aacurnyljqslusg_2
import kotlin.jvm.functions.Function2

/**
 * Logs each chat send result under the dialog's TAG.
 */
class ChatSendResultReporter(
    private val dialog: PublicLiveInputDialog
) : Function2<aacurnyljqslusg_2<ResponseBaseBean<PublicLiveChatMsgBean>>, ApiResult?, Unit> {

    override fun invoke(
        call: aacurnyljqslusg_2<ResponseBaseBean<PublicLiveChatMsgBean>>,
        result: ApiResult?
    ) {
        // A null result is written as the text "null" by the string template.
        Logger2.log(dialog.TAG, "sendChatMessage ::\nresult = $result")
    }
}
