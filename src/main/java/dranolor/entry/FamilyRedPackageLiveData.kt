package dranolor.entry

import androidx.lifecycle.MutableLiveData

/** The room's game hub: the game an owner or manager started from the play-ways panel, for the room page to open. */
object FamilyRedPackageLiveData {
    /** (room id, game id) of the last game started. */
    val startedGame = MutableLiveData<Pair<String?, String>>()

    fun startGame(roomId: String?, gameId: String) = startedGame.postValue(roomId to gameId)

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
