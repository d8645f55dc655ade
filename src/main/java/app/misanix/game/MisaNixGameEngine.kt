/*
 * Hosts a web game inside a host fragment's child fragment manager and reports load state through
 * a WebCenterActionSource. start first unloads any running game through initialize. It then
 * records the ids, builds a TTWebGameFragment wired to the same viewModel, adds or shows it in the
 * container, tracks a loadGame event and dispatches MisaNixActionGameLoad(true). initialize
 * removes the fragment while the host is still added, tracks unLoadGame, clears the four fields
 * and dispatches MisaNixActionGameLoad(false). gameFragment and hostFragment are the shared state:
 * speaking updates reach the game only while gameFragment is set and added.
 */
package app.misanix.game

import android.content.Context
import androidx.fragment.app.Fragment
import app.elnevex.GameActionTracker
import app.gamestart.GameEngineStartBean
import com.core.cocos.game_engine_misanix.ui.TTWebGameFragment
import viewmodel.WebCenterActionSource
import web.center.action.MisaNixActionGameLoad
import webgame.GameAnim
import webgame.gameLog

/**
 * Web中心游戏引擎实现
 *
 * 该类实现了GameEngine2接口，是连接游戏中心和WebView游戏引擎的桥梁，
 * 负责游戏的加载与卸载、语音状态通知等功能。
 */
class MisaNixGameEngine : gameengine.GameEngine2 {
    private val tag = "MisaNixGameEngineImpl"
    
    /**
     * MisaNix Action数据源
     * 用于管理WebCenter相关的Action（如游戏加载等）
     */
    override val viewModel = WebCenterActionSource()
    
    /**
     * 游戏Fragment
     * TTWebGameFragment实例，用于承载WebView游戏内容
     */
    private var gameFragment: TTWebGameFragment? = null
    /**
     * 宿主Fragment引用
     * 用于管理游戏Fragment的生命周期
     */
    private var hostFragment: Fragment? = null
    /**
     * 游戏ID
     */
    private var gameId: String? = null
    /**
     * 房间ID
     */
    private var roomId: String? = null

    /**
     * 加载游戏
     * 该方法负责将游戏Fragment添加到指定的容器中
     *
     * @param gameStartBean 游戏启动参数，包含游戏ID、房间ID、Fragment引用等信息
     */
    override fun start(gameStartBean: GameEngineStartBean) {
        // 记录游戏加载日志
        gameLog().i(tag, "loadGame::gameId=${gameStartBean.gameId}, roomId=${gameStartBean.roomId}" +
                "，mTTWebGameFragment != null ${gameFragment != null}")
        
        // 如果游戏Fragment已存在，则先移除它
        if (gameFragment != null) {
            // This unloads the previous game: it removes the old fragment and dispatches
            // MisaNixActionGameLoad(false) before this load later dispatches true. It also
            // clears gameId, roomId and hostFragment, so it must run before they are reassigned
            // below.
            initialize(null)
        }

        // 保存游戏ID和房间ID
        gameId = gameStartBean.gameId
        // The ids are stored before the null checks below. If any check returns early, gameId and
        // roomId stay set while gameFragment stays null, and no tracking or load action follows.
        roomId = gameStartBean.roomId
        
        // 获取宿主Fragment
        val fragment = gameStartBean.fragment ?: return
        // Kept so that initialize can reach the same child fragment manager later to remove the
        // game; it is set even if the container check below returns early.
        hostFragment = fragment
        
        // 获取子Fragment管理器
        val fragmentManager = fragment.childFragmentManager ?: return
        
        // 获取游戏容器视图
        val container = gameStartBean.gameContainer ?: return
       
        // 创建新的游戏Fragment实例
        gameFragment = TTWebGameFragment.newInstance(
            gameStartBean.gameId ?: "",
            gameStartBean.roomId ?: ""
        )
        
        // 将当前viewModel传递给游戏Fragment
        gameFragment?.setViewModel(viewModel)
        
        // 状态变量，用于上报埋点
        var isFirstAdd = false;
        
        // 根据Fragment是否已添加来决定执行显示还是添加操作
        val frag = gameFragment
        // Reading the property into a local gives a stable non-null reference for both
        // transactions.
        if (frag != null) {
            // The show branch runs only when the instance from newInstance is already added to a
            // manager. Only the add branch sets isFirstAdd, which the loadGame event reports.
            if (frag.isAdded) {
                // Fragment已添加，执行显示操作
                gameLog().i(tag, " loadGame: isAdd show")
                // commitAllowingStateLoss commits even after the host has saved its state, so this
                // change may not be restored if the host is recreated.
                fragmentManager.beginTransaction()
                    .setCustomAnimations(GameAnim.enter, GameAnim.exit)  // 设置进入和退出动画
                    .show(frag)
                    .commitAllowingStateLoss()
            } else {
                // Fragment未添加，执行添加操作
                isFirstAdd = true
                gameLog().i(tag, " loadGame: isNotAdd add")
                // The fragment goes into the view whose id comes from gameContainer, under the tag
                // tt_web_game in this child manager.
                fragmentManager.beginTransaction()
                    .setCustomAnimations(GameAnim.enter, GameAnim.exit)  // 设置进入和退出动画
                    .add(container.id, frag, "tt_web_game")  // 添加到指定容器
                    .commitAllowingStateLoss()
            }
        }

        // 上报游戏行为埋点：loadGame
        GameActionTracker.instance.apmCommonGameAction(
            streamId = "web_center",
            gameId = gameStartBean.gameId,
            action = "loadGame",
            apmExt = {
                put("isFirstAdd", isFirstAdd.toString())
            }
        )

        // 分发游戏加载Action到ViewModel
        viewModel.dispatch(MisaNixActionGameLoad(true))
    }

    /**
     * 卸载游戏
     * 从容器中移除游戏Fragment，并通知游戏加载结束
     */
    override fun initialize(context: Context?) {
        // context is not used. start calls this with null to tear down a previous game, and the
        // cleanup and the false load action run even when nothing was loaded.
        gameLog().i(tag, "unloadGame")
        // 检查宿主Fragment是否已添加且当前游戏Fragment不为空
        if (hostFragment?.isAdded == true && gameFragment != null) {
            // 获取子Fragment管理器
            val fragmentManager = hostFragment!!.childFragmentManager
            // 移除游戏Fragment
            fragmentManager.beginTransaction()
                ?.remove(gameFragment!!)
                ?.commitAllowingStateLoss()

            // 上报游戏行为埋点：unLoadGame
            GameActionTracker.instance.apmCommonGameAction(
                streamId = "web_center",
                gameId = gameId,
                action = "unLoadGame"
            )
        }
        
        // 清空相关引用
        gameFragment = null
        // References are dropped even when the remove above was skipped because the host was no
        // longer added, so a later start sees no previous game.
        hostFragment = null
        // gameId is cleared only after the unLoadGame event above has read it.
        gameId = null
        roomId = null

        // 分发游戏加载结束Action到ViewModel
        viewModel.dispatch(MisaNixActionGameLoad(false))
    }

    /**
     * 通知用户语音状态变化
     * 将语音状态变化通知到游戏Fragment，用于更新游戏内语音状态显示
     *
     * @param speakIds 正在说话的用户ID列表
     */
    override fun notifyUserSpeakChanged(speakIds: ArrayList<String>) {
        // 如果游戏Fragment存在且已被添加，则通知语音状态变化
        val frag = gameFragment
        // Updates are dropped while no game is loaded or while the add transaction from start has
        // not yet executed, since a commit only schedules it.
        if (frag != null && frag.isAdded) {
            frag.notifyUserSpeakChanged(speakIds)
        }
    }
}
