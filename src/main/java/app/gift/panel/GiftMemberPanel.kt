package app.gift.panel

import com.cydanix.core.common.data.member.Member

/**
 * 礼物成员选择面板接口
 *
 * 独立的成员选择面板，用于礼物送礼时选择接收的成员
 *
 */
interface GiftMemberPanel {

    /**
     * 设置数据
     * @param member 成员信息
     */
    fun <T : Member?> setData(member: T?)

    /**
     * 隐藏面板
     */
    fun hide()

    /**
     * 成员选择监听器
     */
    interface MemberListener {
        /**
         * 成员选择回调
         * @param member 选中的成员
         */
        fun <T : Member?> onMemberSelected(member: T?)

        /**
         * 成员长按回调
         * @param member 长按的成员
         */
        fun <T : Member?> onMemberLongPressed(member: T?)

        /**
         * 成员列表加载完成回调
         * @param members 加载的成员列表
         */
        fun onMembersLoaded(members: List<Member?>?)
    }
}
