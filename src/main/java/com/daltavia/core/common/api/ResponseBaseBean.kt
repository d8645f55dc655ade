package com.daltavia.core.common.api

import java.io.Serializable

/** The server's envelope: code 0 is success, error carries the message, data the payload. */
open class ResponseBaseBean<T> : Serializable {
    var code: Int = 0
    var error: String? = null
    var data: T? = null

    val isSuccess: Boolean
        get() = code == SUCCESS

    override fun toString(): String = "ResponseBaseBean(code=$code, error=$error, data=$data)"

    companion object {
        const val SUCCESS = 0
    }
}
