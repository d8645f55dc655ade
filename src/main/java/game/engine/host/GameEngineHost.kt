package game.engine.host

import app.engine.GameEngine2
import game.engine.zego.ZegoEngineViewModel

/**
 * 游戏引擎宿主接口
 *
 * 扩展自 GameEngine2，
 * 通过 ZegoEngineViewModel 提供引擎 Action Flow 集合。
 */
interface GameEngineHost : GameEngine2 {
    /** Zego 引擎的 VM */
    val viewModel: ZegoEngineViewModel
}
