package dranolor.entry

import androidx.lifecycle.MutableLiveData
import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import app.env.ToastUtils
import dranolor.state.DranoLorState
import httpcall.request

/** The room's game hub: the game an owner or manager started from the play-ways panel, for the room page to open. */
object FamilyRedPackageLiveData {
    /** (room id, game id) of the last game started. */
    val startedGame = MutableLiveData<Pair<String?, String>>()

    /** Asks the server to enter game [gameId] in room [roomId]; once entered, the room is fetched again and holds the game (its ext.sud_info). */
    fun startGame(roomId: String?, gameId: String) = HttpClientManager.create(DranoLorApi::class.java).enterGame(roomId?.toIntOrNull(), gameId.toLong()).request {
        onSuccess { _ ->
            startedGame.postValue(roomId to gameId)
            DranoLorState.getRoomManager()?.scheduleRoomInfoRefresh(0L, "FamilyRedPackageLiveData.startGame")
        }
        onError { _, result -> ToastUtils.show(result.error) }
    }

    /** The users in the started game's teams, as the web game tells who joins or leaves one. */
    val teamUserIds = MutableLiveData<Set<String>>()
    private val team = LinkedHashSet<String>()

    @Synchronized
    fun joinTeam(userId: String?, isJoin: Boolean) {
        val id = userId?.takeIf { it.isNotBlank() } ?: return
        if (isJoin) team.add(id) else team.remove(id)
        teamUserIds.postValue(team.toSet())
    }
}
