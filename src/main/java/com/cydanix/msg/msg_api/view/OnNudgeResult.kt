package com.cydanix.msg.msg_api.view

import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * 催上线请求的 result 回调：无额外处理
 */
internal val OnNudgeResult: (Call<ResponseBaseBean<Any>>, ApiResult) -> Unit = { _, _ -> }
