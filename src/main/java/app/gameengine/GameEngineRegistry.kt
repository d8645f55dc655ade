package app.gameengine

import android.content.Context
import app.engine.DranoLorProvider
import app.engine.GameEngine2
import app.provider.DranoLorProviderHolder
import app.misanix.game.MisaNixGameEngine
import com.quararo.game.game_engine_sud.SudGameEngineImpl
import com.cydanix.game.mesh.MeshGameEngine
import mosaic.TwisteroMosaicEngineImpl

object GameEngineRegistry {

    /**
     * Register all game engines here
     */
    private val engines = listOf(
        SudGameEngineImpl(),
        TwisteroMosaicEngineImpl(),
        MeshGameEngine(),
        MisaNixGameEngine()
    )

    /**
     * Engines are initialized in list order, then the provider is reset to null, so
     * setDranoLorProvider must be called after init or its value is lost.
     */
    fun init(context: Context) {
        engines.forEach {
            it.initialize(context)
        }
        // Clear the friend live provider
        DranoLorProviderHolder.dranoLorProvider = null
    }

    /**
     * Returns the first engine, in list order, whose class is the requested type or a subtype of
     * it, or null if none matches.
     */
    fun <T : GameEngine2> findEngine(engine: Class<T>): T? {
        for (item in engines) {
            if (engine.isAssignableFrom(item::class.java)) {
                return item as T
            }
        }
        return null
    }
    
    /**
     * Drops the friend live provider at logout.
     */
    fun clear() {
        DranoLorProviderHolder.dranoLorProvider = null
    }

    /**
     * Set the friend live provider
     */
    fun setDranoLorProvider(provider: DranoLorProvider) {
        DranoLorProviderHolder.dranoLorProvider = provider
    }
}
