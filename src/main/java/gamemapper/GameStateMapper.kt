/*
 * Copies each Zego engine state constant's name into the app's own state classes, so the rest of
 * the app never handles the engine's enum types.
 */
package gamemapper

import gamestate.GameLoadStateInfo
import gamestate.GameStateInfo
import gamestate.PlayerStateInfo
import im.zego.minigameengine.ZegoGameLoadState
import im.zego.minigameengine.ZegoGamePlayerState
import im.zego.minigameengine.ZegoGameState

/** The engine's states as the app's; a null state stays null. */
object GameStateMapper {
    /**
     * Callers receive only the constant's name, so renaming a constant in the engine changes the
     * string they compare against.
     */
    fun toGameStateInfo(state: ZegoGameState?) = state?.let { GameStateInfo(it.name) }
    fun toLoadStateInfo(state: ZegoGameLoadState?) = state?.let { GameLoadStateInfo(it.name) }
    fun toPlayerStateInfo(state: ZegoGamePlayerState?) = state?.let { PlayerStateInfo(it.name) }
}
