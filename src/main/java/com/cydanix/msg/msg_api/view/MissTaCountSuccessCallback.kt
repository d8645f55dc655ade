/*
 * Success callback that ignores both arguments and calls addMissTaCount on the receiving card
 * view.
 */
package com.cydanix.msg.msg_api.view

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal fun ConversationHeaderCardView.MissTaCountSuccessCallback(): (Call<ResponseBaseBean<Any>>, Any?) -> Unit = { _, _ ->
    addMissTaCount()
}
