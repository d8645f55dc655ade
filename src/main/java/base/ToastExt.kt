package base

import app.env.ToastUtils

/** Shows this text as a short toast. */
fun String.toast() = ToastUtils.show(this)
