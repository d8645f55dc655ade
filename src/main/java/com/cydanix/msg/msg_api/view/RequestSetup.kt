package com.cydanix.msg.msg_api.view

import httpcall.RequestBuilder

/**
 * 催上线请求配置：注册 success / error / result 回调
 */
internal val RequestSetup: RequestBuilder<Any>.() -> Unit = {
    onSuccess(OnNudgeSuccess)
    onFailure(OnNudgeError)
    onResult(OnNudgeResult)
}
