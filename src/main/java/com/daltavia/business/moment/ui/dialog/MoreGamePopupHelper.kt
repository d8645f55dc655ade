/*
 * Shows a "more games" list as a four-column grid inside a PopupWindow placed below an anchor
 * view, and dims the host activity window while it is open. Each public entry inflates a layout
 * and sets up an adapter whose clicks go through a private wrapper, which forwards the item and
 * then dismisses the popup. It then dims the window to 0.7 and posts the show call to the anchor.
 * Any dismissal, by item click or outside touch, runs the dismiss listener, which sets alpha back
 * to 1.0. The two entries differ only in layout, adapter class and wrapper type.
 */
package com.daltavia.business.moment.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.DimenUtils
import app.ids3.LayoutIds
import app.ids3.ResourceIds
import com.daltavia.business.moment.bean.MomentTopEnterBean
import com.daltavia.business.moment.ui.adapter.MoreGameListAdapter
import com.daltavia.business.moment.ui.adapter.MoreGameListAdapter2

/**
 * 更多游戏弹窗辅助工具
 *
 * "更多游戏"PopupWindow 的弹出逻辑，
 * 包括列表展示、窗口透明度控制、锚点定位等。
 */
object MoreGamePopupHelper {

    /**
     * 显示"更多游戏"弹窗
     *
     * @param context    弹窗所在的 Context
     * @param anthorView 锚点 View
     * @param list       可展示的游戏列表
     * @param listener   游戏条目点击回调
     */
    fun showMoreGameList(
        context: Context,
        anthorView: View,
        list: List<MomentTopEnterBean>,
        listener: MoreGameListAdapter.OnMoreGameClickListener
    ) {
        val view = LayoutInflater.from(context)
            .inflate(LayoutIds.popup_more_game_list, null)
        val mPopupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        val recyclerView = view.findViewById<RecyclerView>(ResourceIds.game_list_recycler)
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        val mGameListAdapter = MoreGameListAdapter()
        mGameListAdapter.setData(list)
        mGameListAdapter.setOnMoreGameClickListener(MoreGameItemClickListener(listener, mPopupWindow))
        recyclerView.adapter = mGameListAdapter
        // 控制是否响应外部点击事件
        mPopupWindow.isOutsideTouchable = true
        // 弹窗可获取焦点
        mPopupWindow.isFocusable = true
        // 设置背景透明度
        setWindowAlpha(0.7f, context)
        // 设置消失监听
        mPopupWindow.setOnDismissListener {
            // Runs on every dismissal, so alpha returns to 1.0 however the popup closes.
            restoreWindowAlpha(context)
        }
        // Deferred to the anchor's message queue, so the show and its measuredWidth read happen
        // after the current pass instead of inside this call.
        anthorView.post {
            showPopupAtAnchor(anthorView, mPopupWindow)
        }
    }

    /**
     * 使用 MoreGameListAdapter2 显示"更多游戏"弹窗
     */
    fun showMoreGameListAdapter2(
        context: Context,
        anthorView: View,
        list: List<MomentTopEnterBean>,
        listener: MoreGameListAdapter.OnMoreGameClickListener
    ) {
        val view = LayoutInflater.from(context)
            .inflate(LayoutIds.popup_more_game_list_2, null)
        val mPopupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        val recyclerView = view.findViewById<RecyclerView>(ResourceIds.game_list_recycler)
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        val mGameListAdapter = MoreGameListAdapter2()
        mGameListAdapter.setData(list)
        mGameListAdapter.setOnMoreGameClickListener(MoreGameItemClickListener2(listener, mPopupWindow))
        recyclerView.adapter = mGameListAdapter
        // 控制是否响应外部点击事件
        mPopupWindow.isOutsideTouchable = true
        // 弹窗可获取焦点
        mPopupWindow.isFocusable = true
        // 设置背景透明度
        setWindowAlpha(0.7f, context)
        // 设置消失监听
        mPopupWindow.setOnDismissListener {
            restoreWindowAlphaAdapter2(context)
        }
        anthorView.post {
            showPopupAtAnchorAdapter2(anthorView, mPopupWindow)
        }
    }

    /**
     * A tap first hands the item to the caller's listener, then dismisses the popup, which in turn
     * restores the window alpha.
     */
    private class MoreGameItemClickListener(
        val listener: MoreGameListAdapter.OnMoreGameClickListener,
        val popupWindow: PopupWindow
    ) : MoreGameListAdapter.OnMoreGameClickListener {
        override fun onItemClick(item: MomentTopEnterBean) {
            listener?.onItemClick(item)
            popupWindow.dismiss()
        }

    }

    /**
     * Same forwarding as MoreGameItemClickListener, typed for MoreGameListAdapter2 but still
     * calling the caller's MoreGameListAdapter listener.
     */
    private class MoreGameItemClickListener2(
        val listener: MoreGameListAdapter.OnMoreGameClickListener,
        val popupWindow: PopupWindow
    ) : MoreGameListAdapter2.OnMoreGameClickListener {
        override fun onItemClick(item: MomentTopEnterBean) {
            listener?.onItemClick(item)
            popupWindow.dismiss()
        }

    }

    private fun showPopupAtAnchor(anthorView: View, mPopupWindow: PopupWindow) {
        val location = intArrayOf(0, 0)
        anthorView.getLocationOnScreen(location)
        // The two location[0] terms cancel, leaving half the anchor width minus half of
        // dp2px(328); for example, a 400 px anchor with dp2px(328) = 984 gives 200 - 492 = -292,
        // and y offset 0 places the popup directly under the anchor.
        mPopupWindow.showAsDropDown(
            anthorView,
            (location[0] + anthorView.measuredWidth / 2 - DimenUtils.dp2px(328) / 2 - location[0]),
            0,
            Gravity.CENTER_HORIZONTAL
        )
    }

    private fun restoreWindowAlpha(context: Context) {
        setWindowAlpha(1.0f, context)
    }

    private fun showPopupAtAnchorAdapter2(anthorView: View, mPopupWindow: PopupWindow) {
        val location = intArrayOf(0, 0)
        anthorView.getLocationOnScreen(location)
        mPopupWindow.showAsDropDown(
            anthorView,
            (location[0] + anthorView.measuredWidth / 2 - DimenUtils.dp2px(328) / 2 - location[0]),
            0,
            Gravity.CENTER_HORIZONTAL
        )
    }

    private fun restoreWindowAlphaAdapter2(context: Context) {
        setWindowAlpha(1.0f, context)
    }

    /**
     * Alpha is written into the window attributes, which are then assigned back so the window
     * applies the change; a non-Activity context leaves everything untouched.
     */
    fun setWindowAlpha(alpha: Float, context: Context) {
        val activity = context as? Activity
        val params = activity?.window?.attributes
        params?.alpha = alpha
        activity?.window?.attributes = params
    }
}
