package com.cydanix.msg.msg_api.view

import app.env.ToastUtils
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

/**
 * 催上线请求的 success 回调：展示已催上线 Toast
 */
internal val OnNudgeSuccess: (Call<ResponseBaseBean<Any>>, Any?) -> Unit = { _, _ ->
    ToastUtils.show("已催Ta上线")
}
