package game.callbacks

import com.telnolio.playlink.models.DownloadStatus

/**
 * 游戏下载状态接口
 */
interface DownloadStatusListener {
    /**
     * 游戏下载状态变更回调
     *
     * @param downloadStatus 下载状态
     */
    fun onDownloadStatusChanged(downloadStatus: DownloadStatus)
}
