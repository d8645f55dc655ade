package com.cydanix.msg.msg_api.view

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

/**
 * Discards the call and result, including a null ApiResult.
 */
internal fun ApiResultIgnoreCallback(): (ApiCall<ResponseBaseBean<Any>>, ApiResult?) -> Unit = { _, _ -> }
