package dranolor.entry

import androidx.lifecycle.MutableLiveData

/** The room's game hub: the game an owner or manager started from the play-ways panel, for the room page to open. */
object FamilyRedPackageLiveData {
    /** (room id, game id) of the last game started. */
    val startedGame = MutableLiveData<Pair<String?, String>>()

    fun startGame(roomId: String?, gameId: String) = startedGame.postValue(roomId to gameId)
}
