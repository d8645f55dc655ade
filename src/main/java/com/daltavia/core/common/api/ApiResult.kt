package com.daltavia.core.common.api

import java.io.Serializable

/** A failed call's code and message, from an unsuccessful envelope or an error body. */
open class ApiResult : Serializable {
    var code: Int = 0
    var error: String? = null
    /** For a real-name demand (8015): the verification scene and source to start it with. */
    var scene: String? = null
    var source: String? = null

    override fun toString(): String = "ApiResult(code=$code, error=$error)"

    companion object {
        @JvmStatic
        fun of(code: Int, error: String?): ApiResult = ApiResult().also {
            it.code = code
            it.error = error
        }
    }
}
