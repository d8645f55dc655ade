package chat.ui

import com.cydanix.msg.msg_common.msg.bean.ConversationBean

/**
 * 会话列表 View
 */
interface ConversationListView {
    /**
     * 处理会话列表数据
     *
     * @param datas 会话列表数据
     * @param isFirstPage 是否是第一页
     * @param isSyncData 是否是同步数据
     * @param cursor 分页加载下一页时的游标
     */
    fun loadConversationList(
        datas: MutableList<ConversationBean>,
        isFirstPage: Boolean,
        isSyncData: Boolean,
        cursor: String?
    )

    /**
     * 取消匹配的会话
     *
     * @param position 会话列表序号
     */
    fun unMatchConversation(position: Int)

    /**
     * 通知会话列表变动事件
     */
    fun notifyConversationList()
}
