/*
 * Shows a one-off guide popup that plays a hand-tap SVGA animation centered over a given anchor
 * view. The layout is inflated and the popup built at once, but placement waits until the anchor
 * has been laid out. A tap on the guide closes the popup and passes the tap on to the anchor.
 */
package com.cydanix.guide

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.core.DimenUtils
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import com.mltech.cyrerex.R

object GameHandClickGuidePopup {
    fun show(context: Context, anthorView: View) {
        // 加载布局
        val customView =
            LayoutInflater.from(context).inflate(R.layout.guide_hand_click_layout, null)
        val popupWindow =
            PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        customView.findViewById<UiKitSVGAImageView>(R.id.guideHandSvga).apply {
            setmLoops(-1)
            showEffect("game_guide_hand_click.svga", null)
        }

        // 设置PopupWindow属性
        popupWindow.isOutsideTouchable = true

        popupWindow.isFocusable = true
        // 添加dismiss监听器
        popupWindow.setOnDismissListener {
        }

        // Posting defers placement until the anchor has been laid out, so its measured size and
        // screen position are ready.
        anthorView.post {
            showAtAnchorCenter(anthorView, popupWindow)
        }
        // 设置整个customView的点击事件
        customView.setOnClickListener(object : View.OnClickListener {
            // Tapping anywhere on the guide dismisses it first, then forwards the tap so the
            // anchor's own click action still runs.
            override fun onClick(v: View?) {
                popupWindow.dismiss()
                anthorView.performClick()
            }
        })
    }

    private fun showAtAnchorCenter(anchorView: View, popupWindow: PopupWindow) {
        // Get anchor view's location on screen
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)

        // Calculate position for center alignment
        val anchorX = location[0]
        val anchorWidth = anchorView.measuredWidth
        val anchorHeight = anchorView.measuredHeight

        // Popup's dimensions
        val popupWidth = DimenUtils.dp2px(80)
        val popupHeight = DimenUtils.dp2px(63)

        // Calculate popup position to center align
        val offsetX = (anchorX + anchorWidth / 2) - popupWidth / 2 - anchorX
        // A drop-down starts just below the anchor, so shifting up by half of each height puts the
        // popup's center on the anchor's center.
        val offsetY = -(popupHeight / 2 + anchorHeight / 2)
        // Show popup with calculated position
        popupWindow.showAsDropDown(
            anchorView, offsetX, offsetY,
            Gravity.CENTER_HORIZONTAL
        )
    }

}
