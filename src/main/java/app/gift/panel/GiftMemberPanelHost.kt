package app.gift.panel

/**
 * 礼物面板成员选择Host接口
 * 提供成员选择功能所需的配置
 */
interface GiftMemberPanelHost {

    /**
     * 设置是否使用新的成员面板
     * @param useNew true使用新面板，false使用旧面板
     */
    fun setUseNewMemberPanel(useNew: Boolean)

    /**
     * 设置成员面板监听器
     */
    fun setMemberListener(memberListener: GiftMemberPanel.MemberListener?)

    /**
     * 设置礼物成员列表提供者
     * @param provider 成员列表提供者
     */
    fun setGiftMemberListProvider(provider: GiftMemberListProvider?)
}
