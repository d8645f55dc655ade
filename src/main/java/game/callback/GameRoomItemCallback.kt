package game.callback

import com.daltavia.business.moment.gamemall.bean.GameRoomItemBean

/**
 * 游戏房间列表回调
 */
interface GameRoomItemCallback {
    /**
     * 当Item显示在屏幕上时回调
     */
    fun onRoomShow(position: Int, room: GameRoomItemBean)

    /**
     * 当Item点击时回调
     */
    fun onRoomClick(position: Int, room: GameRoomItemBean)

    /**
     * 当Item需要更新数据回调
     */
    fun onRoomRefresh(room: GameRoomItemBean)
}
