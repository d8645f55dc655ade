package com.cydanix.msg.msg_api.view

import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

/**
 * 催上线请求的 error 回调：无额外处理
 */
internal val OnNudgeError: (ApiCall<ResponseBaseBean<Any>>, Throwable) -> Unit = { _, _ -> }
