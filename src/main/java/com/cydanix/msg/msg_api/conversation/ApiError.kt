package com.cydanix.msg.msg_api.conversation

/** A failed chat request: the server's (or the network's) code and message. */
class ApiError(val code: Int, val msg: String?) {
    fun getErrorMsg(): String = msg ?: "请求失败($code)"

    override fun toString(): String = "ApiError(code=$code, msg=$msg)"
}
