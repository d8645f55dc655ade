package game.callback

import com.daltavia.business.moment.gamemall.bean.GameHallItemBean

/**
 * 游戏大厅 Item 回调
 */
interface GameHallItemCallback {
    /**
     * 点击 Item 回调
     */
    fun onItemClick(position: Int, item: GameHallItemBean)

    /**
     * Item 显示回调
     */
    fun onItemShow(position: Int, item: GameHallItemBean)

    /**
     * Item 变化回调
     */
    fun onItemChange(position: Int, item: GameHallItemBean)
}
