package game.engine.view

import android.content.Context
import app.engine.GameEngine2
import game.engine.model.GameEngineViewModel

/**
 * 游戏引擎视图接口
 *
 * 扩展自 GameEngine2，增加了视图相关能力：
 * - attach/detach：挂载/分离游戏引擎视图
 * - viewModel：持有游戏引擎的 ViewModel（协程作用域持有者）
 */
interface GameEngineView : GameEngine2 {
    /**
     * 将游戏引擎视图挂载到 UI 层级中
     *
     * @param context UI 上下文
     */
    fun attach(context: Context)

    /**
     * 从 UI 层级中分离游戏引擎视图
     */
    fun detach()

    /**
     * 获取引擎持有的 ViewModel
     */
    val viewModel: GameEngineViewModel
}
