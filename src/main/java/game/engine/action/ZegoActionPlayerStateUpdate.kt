/*
 * Event value that holds two non-null flags, isStartPlayer and selfIn.
 */
package game.engine.action

data class ZegoActionPlayerStateUpdate(val isStartPlayer: Boolean, val selfIn: Boolean)
