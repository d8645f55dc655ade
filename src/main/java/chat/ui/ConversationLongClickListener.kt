package chat.ui

import android.view.View

/**
 * 会话项目长按监听接口
 */
interface ConversationLongClickListener {
    /**
     * 会话项目长按事件
     * @param position 会话位置
     * @param view 点击的视图
     */
    fun onConversationListLongClick(position: Int, view: View)
}
