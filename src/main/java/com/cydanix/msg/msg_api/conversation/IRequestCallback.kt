package com.cydanix.msg.msg_api.conversation

/** The result of one chat request: the body on success, or the [ApiError] it failed with. */
interface IRequestCallback<T> {
    fun onSuccess(result: T?)

    fun onError(error: ApiError?)
}
