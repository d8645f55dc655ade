/*
 * Event value that holds one non-null flag, isLoad.
 */
package game.engine.action

data class ZegoActionGameLoad(val isLoad: Boolean)
