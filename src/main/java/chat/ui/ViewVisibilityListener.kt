package chat.ui

import android.view.View

/**
 * View 显示变动事件监听接口
 */
interface ViewVisibilityListener {
    /**
     * View 显示事件
     * @param v View
     */
    fun onViewShown(v: View)

    /**
     * View 隐藏事件
     * @param v View
     */
    fun onViewHidden(v: View)
}
