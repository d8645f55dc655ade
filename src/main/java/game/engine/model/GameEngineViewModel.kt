package game.engine.model

import app.engine.ScopeHolder

/**
 * 游戏引擎视图持有的 VM
 *
 * 提供游戏引擎使用的协程作用域。
 */
class GameEngineViewModel : ScopeHolder()
