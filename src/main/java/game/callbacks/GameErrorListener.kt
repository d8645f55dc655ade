package game.callbacks

import com.telnolio.playlink.exceptions.PlayLinkException

/**
 * 游戏错误接口
 */
interface GameErrorListener {
    /**
     * 游戏错误回调
     *
     * @param errorCode   错误码
     * @param errorMsg    错误信息
     * @param e      异常
     */
    fun onGameError(errorCode: Int, errorMsg: String, e: PlayLinkException)
}
