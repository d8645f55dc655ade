package app.gift.panel

import com.daltavia.business.gift.common.panel.GiftPanel

/**
 * 信物面板视图接口
 *
 */
interface KeepsakePanelView : GiftPanel {
    /**
     * 刷新钓鱼票数量
     */
    fun refreshJhFishingTicketCount()

    /**
     * 刷新礼物面板的盲盒Tab数据
     */
    fun refreshGiftPanelBlindBoxTabData()

    /**
     * 刷新信物面板数据
     */
    fun refreshKeepSakePanel()
}
