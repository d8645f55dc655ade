package gamewss

import gamemessage.Envelope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import wssflow.WssMessageManager

/** The wss messages the mining game takes (its room state and session results, the room's info and mic changes), as one flow. */
object GameMessageSource {
    private val types = listOf("JH_MINING_ROOM_STATE", "JH_MINING_SESSION_RESULT", "ROOM_INFO_CHANGE", "MIC_CHANGE")

    val messageFlow: Flow<Envelope<Any?>> =
        types.map { type -> WssMessageManager.subscribe(type).map { Envelope<Any?>(type, it.json, it.data) } }.merge()
}
