package app.gift.panel

import com.daltavia.business.gift.common.panel.GiftPanel

/**
 * 守护礼物面板接口
 * 继承 GiftPanel 接口以完成通用面板接口
 */
interface GuardGiftPanelView : GiftPanel {

    /**
     * 设置守护信息
     * @param title 守护标题
     * @param remainTime 剩余时间
     */
    fun setGuardInfo(title: String?, remainTime: Long)
}
