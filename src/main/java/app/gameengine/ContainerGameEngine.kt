package app.gameengine

import android.content.Context
import androidx.fragment.app.Fragment
import app.engine.GameEngine2
import app.gamestart.GameEngineStartBean

/**
 * An engine that shows its game as a fragment, added to the start bean's container under its host fragment;
 * [initialize] unloads it (removes the fragment).
 */
abstract class ContainerGameEngine(private val fragmentTag: String) : GameEngine2 {
    private var host: Fragment? = null
    private var game: Fragment? = null

    protected abstract fun createGame(gameId: String, roomId: String): Fragment

    /** Whether a game may start now. */
    protected open fun canStart() = true

    override fun start(engineStartBean: GameEngineStartBean) {
        if (!canStart()) return
        // A new start replaces the game shown before.
        initialize(null)
        val fragment = engineStartBean.fragment ?: return
        val container = engineStartBean.gameContainer ?: return
        val gameId = engineStartBean.gameId ?: return
        if (!fragment.isAdded) return
        val gameFragment = createGame(gameId, engineStartBean.roomId.orEmpty())
        fragment.childFragmentManager.beginTransaction()
            .add(container.id, gameFragment, fragmentTag)
            .commitAllowingStateLoss()
        host = fragment
        game = gameFragment
    }

    override fun initialize(context: Context?) {
        val hostFragment = host
        val gameFragment = game
        if (hostFragment != null && gameFragment != null && hostFragment.isAdded) {
            hostFragment.childFragmentManager.beginTransaction().remove(gameFragment).commitAllowingStateLoss()
        }
        host = null
        game = null
    }
}
