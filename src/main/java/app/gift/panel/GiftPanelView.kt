package app.gift.panel

import com.daltavia.business.gift.common.panel.GiftPanel

/**
 * 礼物面板接口
 * 继承GiftPanel接口以完成通用面板接口
 */
interface GiftPanelView : GiftPanel
