package meshgame

import kotlinx.coroutines.flow.Flow

/** A room's mesh game as the room page sees it: the game loading or unloading, and the game asking to be closed. */
interface MeshGameProvider {
    fun loadFlow(): Flow<MeshActionGameLoad>
    fun closeFlow(): Flow<MeshActionRequestClose>
}

/** The mesh game [gameId] finished loading (loaded) or was unloaded. */
data class MeshActionGameLoad(val gameId: String?, private val loaded: Boolean) {
    fun isLoaded(): Boolean = loaded
}

/** The mesh game [gameId] asks the room to close it. */
data class MeshActionRequestClose(val gameId: String?)
