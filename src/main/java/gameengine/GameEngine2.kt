package gameengine

import gameservice.GameViewModelProvider
import viewmodel.WebCenterActionSource

/**
 * 游戏引擎接口
 * 定义游戏中心游戏引擎的基本操作规范，所有游戏引擎实现都应遵循此接口
 * 包含Action数据源和语音状态通知等功能
 */
interface GameEngine2 : GameViewModelProvider {
    /**
     * Web中心Action数据源
     * 用于在游戏引擎中处理各种Action，如游戏加载、游戏交互等
     */
    override val viewModel: WebCenterActionSource
    
    /**
     * 通知用户语音状态变化
     * 当用户开始/停止说话时，通知游戏侧更新相应的UI展示
     *
     * @param speakIds 当前正在说话的用户ID列表
     */
    fun notifyUserSpeakChanged(speakIds: ArrayList<String>)
}
