package storage

import com.telnolio.playlink.models.GamePackage
import java.util.concurrent.ConcurrentHashMap

/** The game packages last fetched from the game list, by gameId. */
class GameCache {
    private val games = ConcurrentHashMap<String, GamePackage>()

    fun cacheGameList(list: List<GamePackage>) {
        list.forEach { games[it.gameId] = it }
    }
}
