/*
 * Shows a short text tip in a popup anchored below a given view.
 */
package ui.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import app.resources.main.R

object TipPopup {
    fun showTip(context: Context?, text: String?, view: View) {
        val popupView = LayoutInflater.from(context).inflate(R.layout.popup_tip, null)
        // -2 is WRAP_CONTENT for both width and height, so the popup sizes itself to the inflated
        // tip layout.
        val popupWindow = PopupWindow(popupView, -2, -2)
        popupWindow.contentView = popupView
        (popupView.findViewById<View>(R.id.tv_tip) as TextView).text = text
        // A transparent background, with outside touch and focus enabled, lets a tap outside the
        // popup or the back key dismiss the tip.
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.showAsDropDown(view)
    }
}
