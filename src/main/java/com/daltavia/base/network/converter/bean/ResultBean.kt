package com.daltavia.base.network.converter.bean

/** An error body as the server sends it: the envelope's code, message and optional data. */
open class ResultBean<T> {
    var code: Int = 0
    var error: String? = null
    var data: T? = null

    override fun toString(): String = "ResultBean(code=$code, error=$error)"
}
