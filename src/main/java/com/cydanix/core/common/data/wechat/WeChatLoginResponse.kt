package com.cydanix.core.common.data.wechat

/** The WeChat authorization's answer: whether it went through, and its code and state. */
data class WeChatLoginResponse(val success: Boolean, val code: String?, val state: String?)
