/*
 * Supplies a network failure callback that ignores the call and the error.
 */
package com.cydanix.msg.msg_api.view

import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal fun NetworkErrorIgnoreCallback(): (Call<ResponseBaseBean<Any>>, Throwable?) -> Unit = { _, _ -> }
