package app.gift.panel

import com.daltavia.business.gift.common.bean.GiftBannerBean

/**
 * 礼物Banner展示接口
 */
interface GiftBannerView {
    /**
     * 监听器接口
     */
    interface BannerListener {
        /**
         * 当Banner列表项被选中时回调
         * @param data 选中的数据
         */
        fun <T : GiftBannerBean?> onBannerSelected(data: T?)
    }

    /**
     * 设置监听器
     */
    fun setListener(listener: BannerListener?)

    /**
     * 设置Banner数据
     * @param data 数据列表
     */
    fun <T : GiftBannerBean?> setData(data: List<T>?)

    /**
     * 隐藏Banner
     */
    fun hide()
}
