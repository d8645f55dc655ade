package storage

import game.callbacks.DownloadStatusListener
import game.callbacks.FragmentListener
import game.callbacks.GameDataProvider
import game.callbacks.GameErrorListener
import game.callbacks.GameEventListener
import java.util.concurrent.ConcurrentHashMap

/** Listeners of the running games, keyed by gameId (filled by GameEngine, read by GameFragment). */
object GameCallbackRegistry {
    val providers = ConcurrentHashMap<String, GameDataProvider>()
    val eventListeners = ConcurrentHashMap<String, GameEventListener>()
    val downloadListeners = ConcurrentHashMap<String, DownloadStatusListener>()
    val lifeCycleListeners = ConcurrentHashMap<String, FragmentListener>()
    val errorListeners = ConcurrentHashMap<String, GameErrorListener>()
}
