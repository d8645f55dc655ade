package com.cydanix.msg.msg_api.view

import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

/**
 * Ignores both arguments; every successful call just runs addMissTaCount.
 */
internal fun ConversationHeaderCardView.MissTaCountSuccessCallback(): (ApiCall<ResponseBaseBean<Any>>, Any?) -> Unit = { _, _ ->
    addMissTaCount()
}
