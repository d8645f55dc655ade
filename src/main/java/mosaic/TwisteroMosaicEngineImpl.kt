package mosaic

import android.content.Context
import androidx.fragment.app.Fragment
import app.gameengine.ContainerGameEngine
import com.core.cocos.game_engine_misanix.ui.TTWebGameFragment
import game.engine.model.GameEngineViewModel
import game.engine.view.GameEngineView

/**
 * The signed-in user's game engine view: attached at sign-in, detached (its game unloaded) at sign-out;
 * games start only while attached and keep their loaded state across view recreation.
 */
class TwisteroMosaicEngineImpl : ContainerGameEngine("mosaic_game"), GameEngineView {
    override val viewModel = GameEngineViewModel()
    private var appContext: Context? = null

    override fun attach(context: Context) {
        appContext = context.applicationContext ?: context
    }

    override fun detach() {
        initialize(null)
        appContext = null
    }

    override fun canStart() = appContext != null

    override fun createGame(gameId: String, roomId: String): Fragment =
        TTWebGameFragment.newInstance(gameId, roomId, enableCacheLoadState = true)
}
