package com.cydanix.msg.msg_api.view

import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

/**
 * Drops the call and throwable, so a failure triggers nothing here.
 */
internal fun NetworkErrorIgnoreCallback(): (ApiCall<ResponseBaseBean<Any>>, Throwable?) -> Unit = { _, _ -> }
