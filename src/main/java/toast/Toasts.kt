/*
 * Calls ToastUtils.showToast, as a function or as an extension.
 */
package toast

import app.env.ToastUtils

fun showToast(text: CharSequence?) = ToastUtils.showToast(text)

/**
 * Avoids a JVM signature clash with showToast above.
 */
@JvmName("showToastOf")
fun CharSequence?.showToast() = ToastUtils.showToast(this)
