package gamewss

import gamemessage.Envelope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import wssflow.WssMessageManager

/** The live room's wss messages that an in-room game takes (room info and mic changes), as one flow. */
object GameWssHub {
    private val types = listOf("ROOM_INFO_CHANGE", "MIC_CHANGE")

    fun messageFlow(): Flow<Envelope<Any?>> =
        types.map { type -> WssMessageManager.subscribe(type).map { Envelope<Any?>(type, it.json, it.data) } }.merge()
}
