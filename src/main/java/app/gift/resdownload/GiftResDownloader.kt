package app.gift.resdownload

import com.daltavia.business.gift.common.bean.GiftResCompatDownloadBean

/**
 * 礼物资源下载处理器接口
 */
interface GiftResDownloader {
    /**
     * 检查礼物资源是否需要下载
     * @param gift_id 礼物ID
     * @param url 资源地址（可选）
     * @return true表示需要下载，false表示不需要
     */
    fun needDownload(gift_id: String?, url: String? = null): Boolean

    /**
     * 下载单个礼物资源
     * @param giftId 礼物ID
     * @param forceDownload 是否强制下载
     * @param callback 下载结果回调
     */
    fun downSingleGiftResById(giftId: String, forceDownload: Boolean = false, callback: ((Boolean) -> Unit)? = null)

    /**
     * 获取礼物资源路径
     * @param giftId 礼物ID
     */
    fun getGiftResPath(giftId: String): String?

    /**
     * 检查礼物下载包是否需要下载
     * @param downloadBean 礼物下载Bean
     * @return true表示需要下载，false表示不需要
     */
    fun needDownloadBean(downloadBean: GiftResCompatDownloadBean?): Boolean

    /**
     * 下载单个礼物资源（使用GiftResCompatDownloadBean）
     * @param bean 礼物下载Bean
     * @param forceDownload 是否强制下载
     * @param callback 下载结果回调
     */
    fun downSingleGiftRes(
        bean: GiftResCompatDownloadBean?,
        forceDownload: Boolean = false,
        callback: ((Boolean) -> Unit)? = null
    )

    /**
     * 检查礼物是否已下载
     * @param giftId 礼物ID
     */
    fun isGiftDownloaded(giftId: String): Boolean

    /**
     * 清理下载缓存
     */
    fun clearDownloadCache()

    /**
     * 设置最大并发下载数
     * @param max 最大并发数
     */
    fun setMaxConcurrentDownloads(max: Int)

    companion object {
        @JvmStatic
        fun downSingleGiftResById(downloader: GiftResDownloader, giftId: String, forceDownload: Boolean = false) =
            downloader.downSingleGiftResById(giftId, forceDownload)
    }
}
