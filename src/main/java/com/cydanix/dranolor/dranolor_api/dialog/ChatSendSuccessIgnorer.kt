package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.daltavia.core.common.api.ResponseBaseBean
import hzflvzls.aacurnyljqslusg_2
import kotlin.jvm.functions.Function2

/**
 * As an object, one stateless instance serves every send.
 */
object ChatSendSuccessIgnorer : Function2<aacurnyljqslusg_2<ResponseBaseBean<PublicLiveChatMsgBean>>, PublicLiveChatMsgBean?, Unit> {

    /**
     * Success needs no follow-up here; the response and bean are ignored.
     */
    fun onSendSuccess(
        call: aacurnyljqslusg_2<ResponseBaseBean<PublicLiveChatMsgBean>>,
        bean: PublicLiveChatMsgBean?
    ) {
    }

    override fun invoke(
        p1: aacurnyljqslusg_2<ResponseBaseBean<PublicLiveChatMsgBean>>,
        p2: PublicLiveChatMsgBean?
    ) = onSendSuccess(p1, p2)
}
