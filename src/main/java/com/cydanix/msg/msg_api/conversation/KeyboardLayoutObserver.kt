/*
 * Detects the keyboard showing or hiding from changes in the visible window frame height. The
 * first layout only records a baseline. After that, a drop of more than 200px reports visible and
 * a rise of more than 200px reports hidden, and the baseline moves only when one of these fires.
 */
package com.cydanix.msg.msg_api.conversation

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardLayoutObserver(var rootView: View? = null) : ViewTreeObserver.OnGlobalLayoutListener {

    private val r = Rect()
    private var lastHeight = 0
    private var listener: ((visible: Boolean) -> Unit)? = null

    fun clear() {
        rootView = null
        listener = null
    }

    fun setListener(listener: ((visible: Boolean) -> Unit)?) {
        this.listener = listener
    }

    override fun onGlobalLayout() {
        rootView ?: return
        val rootView = rootView!!
        rootView.getWindowVisibleDisplayFrame(r)
        val height = r.height()
        if (lastHeight == 0) {
            lastHeight = height
            return
        }
        val difHeight = lastHeight - height
        // Example: baseline 2000, new height 1200, difference 800, so the listener gets true and
        // 1200 becomes the baseline.
        if (difHeight > 200) {
            listener?.invoke(true)
            lastHeight = height
        } else if (difHeight < -200) {
            listener?.invoke(false)
            lastHeight = height
        }
    }
}
