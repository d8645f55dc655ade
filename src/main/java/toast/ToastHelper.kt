/*
 * An object wrapper that passes text to ToastUtils.show.
 */
package toast

import app.env.ToastUtils

object ToastHelper {
    fun showToast(text: CharSequence?) = ToastUtils.show(text)
}
