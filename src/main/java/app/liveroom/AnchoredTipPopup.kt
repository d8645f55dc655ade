/*
 * Shows a tip bubble with the given text, placed by screen coordinates over the anchor view and
 * dismissed automatically two seconds later. Each call inflates a new layout and builds its own
 * PopupWindow, so calls share no state.
 */
package app.liveroom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import app.ids.LayoutIds
import app.kit.dpToPx
import task.TaskRunner

/**
 * 贴在 [anchor] 上方的两秒自动消失提示气泡
 * */
object AnchoredTipPopup {
    fun show(context: Context, desc: String, anchor: View) {
        val view =
            LayoutInflater.from(context).inflate(LayoutIds.layout_anchored_tip, null)
        val contentWidth = 215.dpToPx()
        val contentHeight = 68.5.dpToPx()
        val popupWindow = PopupWindow(view, contentWidth, contentHeight)
        popupWindow.setContentView(view)
        val tipsName: TextView? = view.findViewById(DranolorApiConstants.tv_tip_desc)
        tipsName?.setText(desc)

        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With a background drawable set, touches outside the bubble close it early, and being
        // focusable it also receives keys such as back.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true

        // 获取锚点坐标
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val anchorX = location[0]
        val anchorY = location[1]
        val anchorWidth = anchor.width

        // 计算水平偏移，使提示框居中对齐在锚点上方
        // 提示框宽度 215dp，锚点宽度 anchorWidth，居中偏移 = anchorWidth/2 - 提示框宽度/2
        val offsetX = anchorX - (215.dpToPx() / 2 - anchorWidth / 2)
        // 计算垂直偏移，把提示框放到锚点上方
        val offsetY = anchorY - 48.5.dpToPx()
        // 用 showAtLocation 精确定位到 (offsetX, offsetY)，不跟随页面滚动
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, offsetX, offsetY)

        // 两秒后自动消失
        TaskRunner.runDelayed(2000) {
            // If the bubble was already closed, this dismiss does nothing.
            popupWindow.dismiss()
        }
    }
}
