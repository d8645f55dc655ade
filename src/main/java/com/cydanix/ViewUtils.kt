/*
 * Null-tolerant helpers for visibility, enabled state, dp and screen width; a null view makes each
 * view call do nothing. Several names are aliases: showView and visible go through show, while
 * hideView and gone go through hide. setVisible picks between show and hide, so false means GONE,
 * not INVISIBLE.
 */
package com.cydanix

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.kit.ScreenUtils2

/** Null-safe view helpers: hide/gone = GONE, show/visible = VISIBLE. */
object ViewUtils {
    @JvmStatic fun show(view: View?) { view?.visibility = View.VISIBLE }
    @JvmStatic fun showView(view: View?) = show(view)
    @JvmStatic fun visible(view: View?) = show(view)
    @JvmStatic fun hide(view: View?) { view?.visibility = View.GONE }
    @JvmStatic fun hideView(view: View?) = hide(view)
    @JvmStatic fun gone(view: View?) = hide(view)
    @JvmStatic fun invisible(view: View?) { view?.visibility = View.INVISIBLE }
    @JvmStatic fun setVisible(view: View?, visible: Boolean) { if (visible) show(view) else hide(view) }
    @JvmStatic fun enable(view: View?) { view?.isEnabled = true }
    @JvmStatic fun disable(view: View?) { view?.isEnabled = false }
    @JvmStatic fun dp(dp: Number): Int = ScreenUtils2.dp2px(dp)
    /**
     * Reads the context's display metrics, and falls back to ScreenUtils2.screenWidth when the
     * context or any link in that chain is null.
     */
    @JvmStatic fun screenWidth(context: Context?): Int =
        context?.resources?.displayMetrics?.widthPixels ?: ScreenUtils2.screenWidth

    /** Takes the view out of its parent. */
    @JvmStatic fun dismiss(view: View?) { (view?.parent as? ViewGroup)?.removeView(view) }

    /** Stops the view's animation and drops an image view's picture. */
    @JvmStatic fun clear(view: View?) {
        // Works on any view; a view that is not an ImageView only loses its animation.
        view?.clearAnimation()
        (view as? ImageView)?.setImageDrawable(null)
    }
}
