package com.cydanix.member.info.bean

/** A failed relation request the page reacts to: the server code, its message and the page to open. */
data class ErrorInfo(val code: Int, val msg: String, val url: String)
